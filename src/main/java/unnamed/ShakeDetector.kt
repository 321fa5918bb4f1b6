/*
 * Turns gyroscope readings into three rotation angles and reports large changes to a listener.
 * Each angle is built by adding rate times elapsed time and is clamped to plus or minus maxAngle.
 * Each angle is then scaled by 100 and floored, and the result is compared with the previous
 * event's value. Registering in init means that building the object starts event delivery, and
 * getInstance keeps one shared object.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

class ShakeDetector(
    context: Context,
    val listener: MotionListener?
) : SensorEventListener {

    /**
     * The context is read only once, in init, to get the SensorManager.
     */
    private val contextRef: WeakReference<Context>?
    private var sensorManager: SensorManager? = null

    //三个维度上的旋转角度
    var angleX = 0.0
    var angleY = 0.0
    var angleZ = 0.0
    //记录最大的旋转角度，这里设置60度
    private val maxAngle = Math.PI / 3
    /**
     * These hold the previous event's angles in hundredths of a radian, so a threshold of 5 is
     * about 0.05 rad.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var lastZ: Int = 0
    //最后一次更新事件的时间戳
    private var lastTimestamp: Long = 0L

    companion object {
        private var instance: ShakeDetector? = null

        @JvmStatic
        fun getInstance(context: Context, listener: MotionListener): ShakeDetector? {
            if (instance == null) {
                synchronized(ShakeDetector::class.java, fun(): ShakeDetector? {
                    if (instance == null) {
                        instance = ShakeDetector(context, listener)
                    }
                    return instance
                })
            }
            return instance
        }
    }
    /**
     * 系统回调方法，传入的位移量单位不是度数
     */
    override fun onSensorChanged(event: SensorEvent) {
        // The first event only records its timestamp, because there is no earlier time to measure
        // an interval from.
        if (lastTimestamp != 0L) {
            val dT = event.timestamp - lastTimestamp
            // Rates arrive in rad/s and timestamps in nanoseconds, so 1e-9 converts dT to seconds;
            // for example, 1.0 rad/s over 20,000,000 ns adds 0.02 rad.
            angleX += event.values[0] * dT * 1e-9f
            if (angleX > maxAngle) {
                angleX = maxAngle
            }
            if (angleX < -maxAngle) {
                angleX = -maxAngle
            }

            angleY += event.values[1] * dT * 1e-9f
            if (angleY > maxAngle) {
                angleY = maxAngle
            }
            if (angleY < -maxAngle) {
                angleY = -maxAngle
            }

            angleZ += event.values[2] * dT * 1e-9f
            if (angleZ> maxAngle) {
                angleZ = maxAngle
            }
            if (angleZ < -maxAngle) {
                angleZ = -maxAngle
            }
            // Floor rounds toward negative infinity, so 0.123 becomes 12 and -0.123 becomes -13.
            val nextX = Math.floor(100.0 * angleX).toInt()
            val nextY = Math.floor(100.0 * angleY).toInt()
            val nextZ = Math.floor(100.0 * angleZ).toInt()

            val dX = Math.abs(nextX - lastX)
            val dY = Math.abs(nextY - lastY)
            val dZ = Math.abs(nextZ - lastZ)

            // For example, lastX 10 and nextX 16 give dX 6, which fires; slow drift stays silent
            // because each event is compared only with the one before it.
            if (dX > 5 || dY > 5 || dZ > 5) {
                listener?.onRotationChanged(dX, dY, dZ)
            }
            lastX = nextX
            lastY = nextY
            lastZ = nextZ
        }
        lastTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    init {
        this.contextRef = WeakReference<Context>(context)
        sensorManager = contextRef.get()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)
    }
}

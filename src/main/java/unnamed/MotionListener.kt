/*
 * A one-method callback that takes three integer rotation steps per report.
 */
package unnamed

/** Receives the rotation steps that [ShakeDetector] reports, in hundredths of a radian per axis. */
interface MotionListener {
    fun onRotationChanged(dx: Int, dy: Int, dz: Int)
}

/*
 * Covers small helpers under Robolectric: OptionalValue with and without a value, ShakeDetector
 * fed by a shadow gyroscope, ModeChecker reading a stored mode code, ToolScreenServiceImpl
 * starting a capture screen, and ViewRemovalUtil's removal callbacks. The gyroscope tests add a
 * sensor to the shadow SensorManager before creating the detector, then send two timed events
 * through rotate. The SPUtils-based tests call Utils.init first, since SPUtils works from the
 * application that Utils holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void optionalValueHoldsAPresentValue() {
        OptionalValue<String> value = OptionalValue.of("a");
        List<String> seen = new ArrayList<>();
        value.ifPresent(seen::add);
        value.ifPresentOrElse(seen::add, () -> seen.add("empty"));
        assertEquals("a", value.orElse("b"));
        assertEquals(List.of("a", "a"), seen);
        // Equality goes by value: of and ofNullable with the same value are equal, and hashCode is
        // the value's own.
        assertEquals(OptionalValue.ofNullable("a"), value);
        assertEquals("a".hashCode(), value.hashCode());
        // toString follows java.util.Optional's format, both here and in the empty case.
        assertEquals("Optional[a]", value.toString());
    }

    @Test
    public void optionalValueWithoutAValue() {
        OptionalValue<String> value = OptionalValue.ofNullable(null);
        List<String> seen = new ArrayList<>();
        value.ifPresent(seen::add);
        value.ifPresentOrElse(seen::add, () -> seen.add("empty"));
        assertEquals("b", value.orElse("b"));
        assertEquals(List.of("empty"), seen);
        assertEquals(OptionalValue.empty(), value);
        assertEquals("Optional.empty", value.toString());
        // of rejects null with a NullPointerException, while ofNullable maps null to the empty
        // value.
        assertThrows(() -> OptionalValue.of(null));
    }

    /**
     * Each call adds one more gyroscope to the shadow SensorManager and returns it, so that rotate
     * can address its events to that sensor.
     */
    private static Sensor addGyroscope() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = SensorBuilder.newBuilder().setType(Sensor.TYPE_GYROSCOPE).build();
        shadowOf(manager).addSensor(gyroscope);
        return gyroscope;
    }

    /** Sends a gyroscope event at 1 s, then one at 1.1 s with the given rates (rad/s). */
    private static void rotate(Sensor gyroscope, float x, float y, float z) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The zero-rate event at 1 s gives a start time. The second event comes 1e8 ns (0.1 s)
        // later, so its rates cover 0.1 s of turning.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[]{0, 0, 0}).setTimestamp(1_000_000_000L).build());
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[]{x, y, z}).setTimestamp(1_100_000_000L).build());
    }

    @Test
    public void shakeDetectorReportsRotationFromTheGyroscope() {
        Sensor gyroscope = addGyroscope();
        List<int[]> steps = new ArrayList<>();
        ShakeDetector.getInstance(RuntimeEnvironment.getApplication(), (dx, dy, dz) -> steps.add(new int[]{dx, dy, dz}));
        // The rates × 0.1 s give 0.105, −0.105 and 0.02 rad. The expected steps are 10, 10 and 2,
        // within 1, so the y step comes out positive although its rate is negative.
        rotate(gyroscope, 1.05f, -1.05f, 0.2f);
        assertEquals(1, steps.size());
        assertEquals(10, steps.get(0)[0], 1);
        assertEquals(10, steps.get(0)[1], 1);
        assertEquals(2, steps.get(0)[2], 1);
    }

    @Test
    public void shakeDetectorIgnoresSmallStepsAndClampsAngles() {
        Sensor gyroscope = addGyroscope();
        List<int[]> steps = new ArrayList<>();
        ShakeDetector small = new ShakeDetector(RuntimeEnvironment.getApplication(), (dx, dy, dz) -> steps.add(new int[]{dx, dy, dz}));
        // 0.5 rad/s over 0.1 s is 0.05 rad on each axis, and no step is reported.
        rotate(gyroscope, 0.5f, 0.5f, -0.5f);
        assertTrue(steps.isEmpty());
        // 100 rad/s over 0.1 s is 10 rad, well past π/3. The angles stop at +π/3 and −π/3, and
        // exactly one step is reported.
        rotate(gyroscope, 100f, -100f, 0f);
        assertEquals(Math.PI / 3, small.getAngleX(), 1e-9);
        assertEquals(-Math.PI / 3, small.getAngleY(), 1e-9);
        assertEquals(1, steps.size());
    }

    @Test
    public void modeCheckerReadsTheStoredCode() {
        Utils.init(RuntimeEnvironment.getApplication());
        // When the cleared storage holds no code, isCode1500 and isLegacyMode are both true.
        SPUtils.getInstance().clear();
        assertTrue(ModeChecker.INSTANCE.isCode1500());
        assertTrue(ModeChecker.INSTANCE.isLegacyMode());
        // Stores 1504 under the key from LegacyModeUtils.INSTANCE.decode; 1504 falls within
        // 1503..1505 but is neither 1500 nor 1505.
        SPUtils.getInstance().put(LegacyModeUtils.INSTANCE.decode(""), 1504);
        assertEquals(1504, ModeChecker.INSTANCE.readModeCode());
        assertTrue(ModeChecker.INSTANCE.isCode1503To1505());
        assertFalse(ModeChecker.INSTANCE.isCode1505OrCode1500());
    }

    @Test
    public void toolScreenServiceStartsAScreenCapture() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ToolScreenServiceImpl service = new ToolScreenServiceImpl();
        service.init(app);
        assertTrue(service.isCaptureEnabled());
        service.startCapture(app);
        assertTrue(service.isCapturing());
        // startCapture has launched an activity with an explicit component, which is read through
        // the shadow application.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertNotNull(started.getComponent());
    }

    @Test
    public void viewRemovalCallsTheListenerForItsTargetOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        View target = new View(activity);
        View other = new View(activity);
        group.addView(target);
        group.addView(other);
        List<String> removed = new ArrayList<>();
        ViewRemovalUtil.observeViewRemoval(group, target, () -> removed.add("target"));
        // Removing a sibling leaves the listener uncalled; removing the target then calls it once.
        group.removeView(other);
        assertTrue(removed.isEmpty());
        group.removeView(target);
        assertEquals(List.of("target"), removed);
    }

    @Test
    public void viewRemovalWithoutTargetWatchesAMarker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = activity.findViewById(android.R.id.content);
        FrameLayout group = new FrameLayout(activity);
        root.addView(group);
        List<String> removed = new ArrayList<>();
        // With neither a group nor a target, the listener never runs: only 'marker' is expected
        // below.
        ViewRemovalUtil.observeViewRemoval(null, null, () -> removed.add("none"));
        ViewRemovalUtil.observeViewRemoval(group, null, () -> {
            removed.add("marker");
            // The exception doesn't reach this test: removeView returns and the group is gone from
            // the root.
            throw new IllegalStateException("listener fails");
        });
        // With a group but no target, one zero-width child is added to the group, and the listener
        // runs when the group itself leaves its parent.
        assertEquals(1, group.getChildCount());
        assertEquals(0, group.getChildAt(0).getLayoutParams().width);
        root.removeView(group);
        assertEquals(List.of("marker"), removed);
        assertEquals(0, root.getChildCount());
    }

    /**
     * Passes only on a NullPointerException; any other exception propagates, and a normal return
     * fails.
     */
    private static void assertThrows(Runnable call) {
        try {
            call.run();
        } catch (NullPointerException expected) {
            return;
        }
        throw new AssertionError("expected a NullPointerException");
    }
}

/*
 * Builds the project's ad loaders with fixed placement configs for the tests, and drives their
 * loads to completion. Loading works by starting a load and then running everything queued on the
 * Robolectric main looper, after which the loader's success flag is checked. Per-test ids, the
 * test application and a listener that records events in order round it out.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The project's own loaders on the SDK stand-ins, and the main looper that their answers come on. */
final class AdTestSupport {
    /**
     * One counter shared by all tests, so no two newId calls in the JVM return the same id.
     */
    private static final AtomicInteger IDS = new AtomicInteger();

    private AdTestSupport() {
    }

    /** Caches and configs live as long as the test JVM: each test takes positions of its own. */
    static String newId(String prefix) {
        return prefix + "-" + IDS.incrementAndGet();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static PositionConfigBean.PositionConfigItem item(String placementId, AdSourceType type, double ecpm, boolean bidding) {
        // The final argument is always 0 here.
        return new PositionConfigBean.PositionConfigItem(placementId, type, ecpm, bidding, 0);
    }

    static BaiduFeedAd feed(String posId, double ecpm, boolean bidding, AdListener listener) {
        // Every feed uses placement "1001", so a price level set for that placement in
        // BaiduAdaptersTest applies to every feed() loader.
        return new BaiduFeedAd(app(), new AdConfig(), item("1001", AdSourceType.FEED, ecpm, bidding), listener, null, posId);
    }

    static ShowAdController express(String posId, AdSourceType type, double ecpm, boolean bidding) {
        // No listener and no container; callers that need a container build ShowAdController
        // themselves.
        return new ShowAdController(app(), new AdConfig(), item("9001", type, ecpm, bidding), null, null, posId);
    }

    static <T extends AdLoader> T loaded(T loader) {
        loader.startLoad();
        // Load results are delivered on the main looper, so they must be run before loadSucceeded
        // is read.
        idle();
        // The failure message carries the loader's summary.
        if (!loader.loadSucceeded) throw new AssertionError("not loaded: " + loader.getSummary());
        return loader;
    }

    static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done}, for answers that come from a worker thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, roughly five seconds, draining the looper each round so
        // main-thread callbacks can land.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // A last check after the loop, because the condition may turn true during the final sleep.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Keeps what a listener heard, in order. */
    static class Recorder implements AdListener {
        /**
         * A copy-on-write list because events may be added from a worker thread while the test
         * thread reads them.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override public void onAdLoaded() {
            events.add("loaded");
        }

        @Override public void onAdFailed(String message) {
            // The message follows "failed " directly, so tests match on a prefix plus the message
            // text.
            events.add("failed " + message);
        }

        @Override public void onAdShowFailed(AdError error) {
            // Only the error code is kept, e.g. "showFailed -100".
            events.add("showFailed " + error.code);
        }

        @Override public void onAdShowed() {
            events.add("showed");
        }

        @Override public void onAdClicked() {
            events.add("clicked");
        }

        @Override public void onAdClosed() {
            events.add("closed");
        }
    }
}

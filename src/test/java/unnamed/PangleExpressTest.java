/*
 * Drives ShowAdController and ExpressAdLoader through the TTAdSdk classes under Robolectric. It
 * covers a load, render and show in a container inside a live activity, clicks and a dislike,
 * destroy, three kinds of failed load, and the 45 s load timeout. Listener callbacks land as
 * strings in an AdTestSupport.Recorder, so each test checks the order and text of the events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdTestSupport.app;
import static unnamed.AdTestSupport.idle;
import static unnamed.AdTestSupport.item;
import static unnamed.AdTestSupport.loaded;
import static unnamed.AdTestSupport.newId;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangleExpressTest {
    private final String pos = newId("pangle");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdTestSupport.Recorder listener = new AdTestSupport.Recorder();

    /**
     * Puts the container in the activity's content view, so that a shown ad joins a live view
     * hierarchy.
     */
    @Before
    public void addContainer() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    private ShowAdController controller(String codeId) {
        return new ShowAdController(app(), new AdConfig(), item(codeId, AdSourceType.FEED, 1, false), listener, new AdContainer(container, null), pos);
    }

    @Test
    public void expressAdLoadsRendersAndShowsInItsContainer() {
        ShowAdController ad = loaded(controller("9001"));
        // The loaded size is 320 × 160 dp, converted to pixels.
        assertEquals(DisplayUtils.dpToPx(320), ad.adWidth);
        assertEquals(DisplayUtils.dpToPx(160), ad.adHeight);
        assertNotNull(ad.getBiddingToken());
        // A null activity shows nothing, and the container stays empty.
        ad.showAd(null);
        assertEquals(0, container.getChildCount());

        ad.showAd(activity);
        FrameLayout frame = (FrameLayout) container.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        assertEquals(ad.adWidth, ad.adView.getLayoutParams().width);
        // A click on the ad view reports 'clicked'. A click on its first child acts as the
        // dislike, which reports 'closed' and detaches the view.
        ad.adView.performClick();
        ((ViewGroup) ad.adView).getChildAt(0).performClick();
        assertNull("a dislike removes the view", ad.adView.getParent());
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), listener.events);
        ad.destroy();
        assertNull(ad.expressAd);
    }

    @Test
    public void anErrorAnEmptyAnswerAndAFailedRenderFailTheLoad() {
        ShowAdController noCode = controller("");
        noCode.startLoad();
        idle();
        ShowAdController blankBid = new ShowAdController(app(), new AdConfig(), item("9001", AdSourceType.FEED, 1, false), listener, null, pos);
        // A single space counts as a blank bid; its no-ad answer carries a null message, which is
        // recorded as 'failed null'.
        blankBid.bid = " ";
        blankBid.startLoad();
        idle();
        // The container is laid out 100000 px wide before tooWide is built, and the test expects
        // that ad's render to fail with a code starting with 107.
        container.layout(0, 0, 100_000, 100);
        ShowAdController tooWide = controller("9001");
        tooWide.startLoad();
        idle();
        // Events join the code and the message with no separator: 40006, then the message.
        assertEquals("failed 40006no ad for an empty code id", listener.events.get(0));
        assertEquals("failed null", listener.events.get(1));
        assertTrue(listener.events.get(2), listener.events.get(2).startsWith("failed 107"));
        assertTrue(noCode.hasLoadError() && blankBid.hasLoadError() && tooWide.hasLoadError());
    }

    @Test
    public void expressAdLoaderGivesUpAfter45Seconds() {
        // Every SDK answer now waits 60 s, past the loader's 45 s limit. The finally block resets
        // this static delay so that later tests get prompt answers.
        TTAdSdk.setResponseDelay(60_000);
        try {
            ExpressAdLoader ad = new ExpressAdLoader(app(), new AdConfig(), item("9001", AdSourceType.FEED, 1, false), listener, null, pos);
            ad.startLoad();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
            assertTrue(listener.events.isEmpty());
            // Idling reaches 74 s, past both the 45 s timeout and the 60 s answer, yet only the
            // timeout failure is recorded, so the late answer is not reported.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(List.of("failed load timed out after 45 s"), listener.events);
            assertTrue(ad.hasLoadError());
        } finally {
            TTAdSdk.setResponseDelay(0);
        }
    }
}

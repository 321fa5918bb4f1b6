/*
 * Tests BaiduFeedAd, BaiduVideoFeedAd, BaiduNativeFeedAd and BaiduInterstitialAdapter through
 * loading, pricing, showing, clicks, closing and failure. BaiduNativeManager.setECPMLevel sets a
 * price per placement, which bidding loaders take as their ecpm. Win and loss reports are read
 * back from the biddingResult field of the native response or of the interstitial. A Recorder
 * captures listener callbacks in order, and idle runs the callbacks that showAd queues.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AdTestSupport.app;
import static unnamed.AdTestSupport.feed;
import static unnamed.AdTestSupport.idle;
import static unnamed.AdTestSupport.item;
import static unnamed.AdTestSupport.loaded;
import static unnamed.AdTestSupport.newId;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {
    private final String pos = newId("baidu");
    /**
     * A new activity per test instance, whose content view the ads attach to and the test clicks
     * on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdTestSupport.Recorder listener = new AdTestSupport.Recorder();

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void feedAdLoadsShowsAndReportsItsWin() {
        // Sets price 321 for placement "1001", which feed() always uses; with bidding on it
        // replaces the configured 5.
        BaiduNativeManager.setECPMLevel("1001", "321");
        BaiduFeedAd ad = loaded(feed(pos, 5, true, listener));
        assertTrue(ad.adContent instanceof NativeAdWrapper);
        assertEquals(321, ad.getEcpm(), 0);
        ad.showAd(activity);
        // showAd's callbacks are queued on the main looper, so they run here before the
        // assertions.
        idle();
        // Clicking the content view produces both "clicked" and "closed".
        content().performClick();
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), listener.events);
        // Once the ad has been shown, the win is reported with the bid price.
        assertEquals("win 321", ((XAdNativeResponse) ad.nativeResponse).biddingResult);
        assertTrue(ad.isConsumed());
    }

    @Test
    public void withoutBiddingTheConfiguredPriceStandsAndNoWinIsReported() {
        // The price level is set, but without bidding the configured 5 is kept and no result is
        // reported.
        BaiduNativeManager.setECPMLevel("1001", "321");
        BaiduFeedAd ad = loaded(feed(pos, 5, false, listener));
        assertEquals(5, ad.getEcpm(), 0);
        ad.showAd(activity);
        idle();
        assertNull(((XAdNativeResponse) ad.nativeResponse).biddingResult);
    }

    @Test
    public void noAdAndAFailureAreReportedAsFailedLoads() {
        // An empty placement must give ERROR_NO_AD and a non-numeric one ERROR_PLACEMENT_ID, for
        // all three loader types.
        for (String placement : new String[]{"", "not-a-number"}) {
            AdTestSupport.Recorder failures = new AdTestSupport.Recorder();
            AdLoader[] ads = {
                    new BaiduFeedAd(app(), new AdConfig(), item(placement, AdSourceType.FEED, 1, false), failures, null, pos),
                    new BaiduVideoFeedAd(app(), new AdConfig(), item(placement, AdSourceType.FEED, 1, false), failures, null, pos),
                    new BaiduNativeFeedAd(app(), new AdConfig(), item(placement, AdSourceType.FEED, 1, false), failures, null, pos)};
            // All three start before a single idle and share one recorder, so event i is expected
            // to belong to ads[i].
            for (AdLoader ad : ads) ad.startLoad();
            idle();
            String expected = "failed " + (placement.isEmpty() ? BaiduNativeManager.ERROR_NO_AD : BaiduNativeManager.ERROR_PLACEMENT_ID);
            for (int i = 0; i < ads.length; i++) {
                assertTrue(ads[i].hasLoadError());
                // Only a prefix is checked, because a message may carry more text after the code.
                assertTrue(failures.events.get(i), failures.events.get(i).startsWith(expected));
            }
        }
    }

    @Test
    public void nativeFeedAdShowsAndReportsALostBid() {
        // No price level is set for "1002", so the bid price is whatever the loader reports
        // itself.
        BaiduNativeFeedAd ad = new BaiduNativeFeedAd(app(), new AdConfig(), item("1002", AdSourceType.FEED, 3, true), listener, null, pos);
        loaded(ad);
        ad.showAd(activity);
        idle();
        assertEquals(List.of("loaded", "showed"), listener.events);
        // The winner's price and source name go into the loss report, e.g. "loss to 40
        // {...adn=BaiduFeedAd...".
        ad.onBidLoss(feed(pos, 40, false, null));
        String result = ((XAdNativeResponse) ad.nativeResponse).biddingResult;
        assertTrue(result, result.startsWith("loss to 40 {") && result.contains("adn=BaiduFeedAd"));
    }

    @Test
    public void videoFeedAdNeedsAContentViewToShow() {
        FrameLayout container = new FrameLayout(activity);
        // The container's second argument is null, so the loaded ad fails to show with code -100.
        BaiduVideoFeedAd noContent = new BaiduVideoFeedAd(app(), new AdConfig(), item("1003", AdSourceType.FEED, 2, false), listener, new AdContainer(container, null), pos);
        loaded(noContent);
        assertTrue(noContent.adContent instanceof BaiduFeedContent);
        noContent.showAd(activity);
        idle();
        assertEquals(List.of("loaded", "showFailed -100"), listener.events);

        BaiduNativeManager.setECPMLevel("1003", "64");
        AdTestSupport.Recorder shown = new AdTestSupport.Recorder();
        // Giving the container a View as its second argument lets the same placement show, and
        // with bidding the win is reported at price 64.
        BaiduVideoFeedAd ad = new BaiduVideoFeedAd(app(), new AdConfig(), item("1003", AdSourceType.FEED, 2, true), shown, new AdContainer(container, new View(activity)), pos);
        loaded(ad);
        ad.showAd(activity);
        idle();
        assertEquals(List.of("loaded", "showed"), shown.events);
        assertEquals("win 64", ((XAdNativeResponse) ad.nativeResponse).biddingResult);
    }

    @Test
    public void interstitialLoadsWhenItsVideoIsReadyAndShowsOnce() {
        BaiduNativeManager.setECPMLevel("1004", "77");
        BaiduInterstitialAdapter ad = new BaiduInterstitialAdapter(app(), new AdConfig(), item("1004", AdSourceType.INTERACTION, 1, true), listener, null, pos);
        loaded(ad);
        assertEquals(77, ad.getEcpm(), 0);
        // showAd adds the ad's view as the last child of the content view, which is how the test
        // finds it.
        ad.showAd(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup adView = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // A click on the view itself counts as "clicked" and a click on its first child as
        // "closed".
        adView.performClick();
        adView.getChildAt(0).performClick();
        assertFalse("a shown ad is spent", ad.isAdValid());
        // The second show fails with -100, because the spent ad is no longer valid.
        ad.showAd(activity);
        assertEquals(List.of("loaded", "showed", "clicked", "closed", "showFailed -100"), listener.events);
        ad.onBidLoss(feed(pos, 90, false, null));
        // A lost bid after showing is still recorded, here against the winner's 90.
        assertTrue(ad.interstitialAd.biddingResult, ad.interstitialAd.biddingResult.startsWith("loss to 90 {"));
    }

    @Test
    public void interstitialFailureIsReportedAndMovesOn() {
        BaiduInterstitialAdapter ad = new BaiduInterstitialAdapter(app(), new AdConfig(), item("", AdSourceType.INTERACTION, 1, false), listener, null, pos);
        ad.startLoad();
        idle();
        assertTrue(ad.hasLoadError());
        // The code is followed directly by the message, with no separator.
        assertEquals("failed " + BaiduNativeManager.ERROR_NO_AD + "no ad for an empty placement id", listener.events.get(0));
    }
}

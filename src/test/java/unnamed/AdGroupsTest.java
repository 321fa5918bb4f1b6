/*
 * Robolectric tests of the chain loader and its loading pool. They drive the network SDK classes
 * through test controls such as a response delay, and a listener records events as strings. Time
 * advances only on the main looper's clock, so load delays and response delays are stepped
 * explicitly. The tests cover showing once, expiry, show limits, preferring a dearer cached ad,
 * parallel backup, moving past a failed loader, waiting while an ad could still be outbid,
 * fallback to another group and observer reporting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdTestSupport.app;
import static unnamed.AdTestSupport.await;
import static unnamed.AdTestSupport.express;
import static unnamed.AdTestSupport.feed;
import static unnamed.AdTestSupport.idle;
import static unnamed.AdTestSupport.item;
import static unnamed.AdTestSupport.loaded;
import static unnamed.AdTestSupport.newId;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdGroupsTest {
    /**
     * Each test instance gets a fresh position id. That keeps entries in the static
     * PositionConfigManager map and cached ads from other tests apart.
     */
    private final String pos = newId("group");
    /**
     * The cached ads below are built for this handler's nativePosId, which is how the chain finds
     * them.
     */
    private final XYAdHandler handler = new XYAdHandler(newId("s"), newId("n"), newId("b"), newId("i"), newId("d"), 0);
    private final AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The response delay is static SDK state, so each test sets it back to 0. Later tests then get
     * their answers at once.
     */
    @After
    public void answerAtOnce() {
        TTAdSdk.setResponseDelay(0);
    }

    /**
     * Registers the position's config before building the chain config. A showLimit of 1 lets a
     * single show through, as aShowLimitFailsTheShowWith506 shows.
     */
    private ChainAdConfig config(long loadDelay, boolean parallel, int showLimit) {
        PositionConfigManager.putPositionConfig(pos, new PositionConfigBean(null, true, showLimit));
        return new ChainAdConfig(pos, listener, handler, loadDelay, parallel, new AdConfig());
    }

    private ChainAdLoader loadedChain(ChainAdConfig config, AdLoader loader) throws InterruptedException {
        return load(ChainAdLoader.create(config, loader));
    }

    /**
     * Loading runs off the calling thread. This waits until the listener hears at least one event
     * beyond those already recorded, whatever that event is.
     */
    private ChainAdLoader load(ChainAdLoader chain) throws InterruptedException {
        int heard = listener.events.size();
        chain.loadAsync();
        await(() -> listener.events.size() > heard);
        return chain;
    }

    /**
     * Moves the main looper's clock forward and runs the tasks due in that span. Load delays and
     * response delays pass only this way.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chainLoadsOffTheCallersThreadThenShowsItsLoaderOnce() throws InterruptedException {
        BaiduFeedAd loader = feed(pos, 10, false, null);
        ChainAdLoader chain = loadedChain(config(0, false, 0), loader);
        // acquireLoader hands back the very loader that was loaded.
        assertSame(loader, chain.acquireLoader(false));
        chain.showAd(activity, 0);
        // Lets the first show's callbacks run. The second show then meets a spent loader and fails
        // with -500.
        idle();
        chain.showAd(activity, 0);
        assertEquals(List.of("loaded", "showed", "showFailed -500"), listener.events);
    }

    @Test
    public void aShownExpressAdIsSpentSoASecondShowFails() throws InterruptedException {
        // The express view needs a container inside the activity's content to be shown in.
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        ShowAdController ad = new ShowAdController(app(), new AdConfig(), item("9001", AdSourceType.FEED, 80, false), null, new AdContainer(container, null), pos);
        ChainAdLoader chain = loadedChain(config(0, false, 0), ad);
        chain.showAd(activity, 0);
        ((ViewGroup) ad.adView).getChildAt(0).performClick();
        chain.showAd(activity, 0);
        assertEquals(List.of("loaded", "showed", "closed", "showFailed -500"), listener.events);
        // The group counts only the successful show.
        assertEquals(1, chain.getLoaderGroup().shows);
    }

    @Test
    public void aFeedAdLoadedAgainAfterAShowIsFresh() throws InterruptedException {
        BaiduFeedAd loader = feed(pos, 10, false, null);
        // The loader is shown before the chain loads it. The load makes it showable again, and a
        // second load and show also succeed.
        loader.showAd(activity);
        ChainAdLoader chain = loadedChain(config(0, false, 0), loader);
        chain.showAd(activity, 0);
        idle();
        load(chain).showAd(activity, 0);
        idle();
        // Only the shows are compared; how many "loaded" events arrive does not matter here.
        listener.events.removeIf("loaded"::equals);
        assertEquals(List.of("showed", "showed"), listener.events);
    }

    /**
     * A loader that the chain treats as expired once the clock has moved 2000 ms, as the tests
     * below rely on.
     */
    private AdLoader expiring() {
        return new BaiduFeedAd(app(), new AdConfig(), new PositionConfigBean.PositionConfigItem("1001", AdSourceType.FEED, 1, false, 1000), null, null, pos);
    }

    @Test
    public void anExpiredOrMissingLoaderFailsTheShow() throws InterruptedException {
        ChainAdLoader chain = loadedChain(config(0, false, 0), expiring());
        // Past expiry, the show fails with 503.
        advance(2000);
        chain.showAd(activity, 0);
        ChainAdLoader empty = loadedChain(config(0, false, 0), expiring());
        // With no current loader, the show fails with 509.
        empty.setCurrentLoader(null);
        empty.showAd(activity, 0);
        assertEquals(List.of("loaded", "showFailed 503", "loaded", "showFailed 509"), listener.events);
    }

    @Test
    public void aShowLimitFailsTheShowWith506() throws InterruptedException {
        ChainAdLoader chain = loadedChain(config(0, false, 1), expiring());
        chain.showAd(activity, 0);
        idle();
        // Both the limit and expiry now apply, yet 506 is reported. It is reported again with no
        // loader at all, so the limit is checked before expiry and before a missing loader.
        advance(2000);
        chain.showAd(activity, 0);
        chain.setCurrentLoader(null);
        chain.showAd(activity, 0);
        assertEquals(List.of("loaded", "showed", "showFailed 506", "showFailed 506"), listener.events);
    }

    @Test
    public void aBetterCachedAdIsShownAndTheFreshLoaderGoesToTheCache() throws InterruptedException {
        AdLoader fresh = feed(pos, 10, false, null);
        ChainAdLoader chain = loadedChain(config(0, false, 0), fresh);
        // Built for the handler's native position so the chain finds it in the cache. Its eCPM of
        // 30 beats the fresh loader's 10.
        AdLoader better = loaded(feed(handler.nativePosId, 30, false, null));
        AdCacheManager.cache(better);
        // The show takes the dearer cached ad and makes it current and consumed. It puts the fresh
        // loader into the cache in its place, and only one "showed" is heard.
        chain.showAd(activity, 0);
        idle();
        assertTrue(better.isConsumed());
        assertSame(better, chain.getCurrentLoader());
        assertTrue(fresh.isFromCache());
        assertEquals(List.of("loaded", "showed"), listener.events);
    }

    @Test
    public void inParallelTheCurrentLoaderBacksUpTheCachedOne() throws InterruptedException {
        AdLoader fresh = feed(pos, 10, false, null);
        ChainAdLoader chain = loadedChain(config(0, true, 0), fresh);
        AdLoader better = loaded(feed(handler.nativePosId, 30, false, null));
        AdCacheManager.cache(better);
        chain.showAd(activity, 0);
        // In parallel mode, the fresh loader becomes the cached ad's next loader, backing it up.
        assertSame(fresh, better.next());
        assertTrue(better.isConsumed());
    }

    @Test
    public void tryNextLoaderMovesOnFromAFailedPreloadedLoader() {
        // An empty id makes this loader's load fail.
        AdLoader failed = new BaiduFeedAd(app(), new AdConfig(), item("", AdSourceType.FEED, 1, false), null, null, pos);
        failed.preloaded = true;
        AdLoader ready = loaded(feed(pos, 1, false, null));
        ChainAdLoader chain = ChainAdLoader.create(config(0, false, 0), failed);
        chain.appendLoader(ready);
        failed.startLoad();
        idle();
        // Once the preloaded loader has failed, tryNextLoader reports success. The appended ready
        // loader then becomes current.
        assertTrue(chain.tryNextLoader());
        assertSame(ready, chain.getCurrentLoader());
    }

    /** The loading group of a position: the pool that the chain builds. */
    private AdLoaderPool pool(long loadDelay, AdLoader... loaders) {
        // A feed at eCPM 0 seeds the chain. The pool the chain creates is returned with the given
        // loaders appended.
        AdLoaderPool pool = ChainAdLoader.create(config(loadDelay, false, 0), feed(pos, 0, false, null)).getLoaderGroup();
        for (AdLoader loader : loaders) pool.appendLoader(loader);
        return pool;
    }

    @Test
    public void loadChainShowsTheDearestLoadedOneOnceNoneCanOutbidIt() {
        AdLoader cheap = feed(pos, 10, false, null), dear = feed(pos, 30, false, null);
        // The ShowAdController answers only after 1000 ms, and with its empty id that answer is a
        // failure.
        TTAdSdk.setResponseDelay(1000);
        AdLoader slowFailing = new ShowAdController(app(), new AdConfig(), item("", AdSourceType.FEED, 50, false), null, null, pos);
        AdLoaderPool pool = pool(5000, cheap, slowFailing, dear);
        pool.reloadAll();
        idle();
        // The feeds at 10 and 30 are loaded, but the 50 loader could still outbid them, so nothing
        // is reported yet.
        assertTrue(listener.events.isEmpty());
        advance(1000);
        // When the 50 loader fails at 1000 ms, the pool reports once and picks the 30 feed. The
        // 5000 ms load delay never comes into play.
        assertEquals(List.of("loaded"), listener.events);
        assertSame(dear, pool.findLoader());
    }

    @Test
    public void loadChainHandsOutTheLoaderItPicked() {
        // Sets ECPM level "12" for ad id "1001" before the pool loads.
        BaiduNativeManager.setECPMLevel("1001", "12");
        BaiduFeedAd bidder = feed(pos, 5, true, null);
        AdLoader dearest = new BaiduNativeFeedAd(app(), new AdConfig(), item("1002", AdSourceType.FEED, 45, false), null, null, pos);
        AdLoaderPool pool = pool(5000, bidder, dearest, express(pos, AdSourceType.FEED, 30, false));
        pool.reloadAll();
        idle();
        assertEquals(List.of("loaded"), listener.events);
        // The 45 loader outbids the rest and is the one handed out. The bidder reports its loss
        // with the winner's price, 45.
        assertSame(dearest, pool.acquireLoader(false));
        assertTrue(((XAdNativeResponse) bidder.nativeResponse).biddingResult.startsWith("loss to 45 "));
    }

    @Test
    public void loadChainHoldsADearerCachedAdItTookWhenTheDelayEnds() {
        AdLoader cached = loaded(feed(handler.nativePosId, 80, false, null));
        AdCacheManager.cache(cached);
        // The express ads answer after 2000 ms, which is past the 1000 ms load delay.
        TTAdSdk.setResponseDelay(2000);
        AdLoaderPool pool = pool(1000, feed(pos, 40, false, null), feed(pos, 55, false, null), express(pos, AdSourceType.FEED, 90, false));
        pool.reloadAll();
        // When the delay ends, the pool holds the cached 80 ad, which is dearer than both feeds.
        // The 90 express ad answers at 2000 ms and stays out, leaving one loader in the pool.
        advance(3000);
        assertEquals(List.of("loaded"), listener.events);
        assertEquals("the dearer express ad came in late", 1, pool.loaders.size());
        assertSame(cached, pool.getCurrentLoader());
        assertSame(cached, pool.acquireLoader(false));
        pool.release();
    }

    @Test
    public void loadChainShowsWhatItHasWhenTheDelayEnds() {
        AdLoader ready = feed(pos, 10, false, null);
        TTAdSdk.setResponseDelay(10_000);
        AdLoaderPool pool = pool(1000, ready, express(pos, AdSourceType.FEED, 50, false));
        pool.reloadAll();
        idle();
        assertTrue(listener.events.isEmpty());
        // The express ad could still outbid the feed, so the pool waits the full 1000 ms delay,
        // then reports with the 10 feed.
        advance(1000);
        assertEquals(List.of("loaded"), listener.events);
        assertSame(ready, pool.findLoader());
        // The express ad answers at 10 000 ms and does not join the pool afterwards.
        advance(10_000);
        assertEquals(1, pool.loaders.size());
        pool.release();
    }

    @Test
    public void loadChainFallsBackOnAnotherGroupsLoader() {
        TTAdSdk.setResponseDelay(500);
        AdLoader late = express(pos, AdSourceType.FEED, 20, false);
        AdLoaderPool other = pool(0, late);
        other.reloadAll();
        // Another group's pool now holds a loaded express ad at eCPM 20.
        advance(500);
        assertEquals(List.of(late), other.loaders);

        listener.events.clear();
        TTAdSdk.setResponseDelay(10_000);
        AdLoaderPool pool = pool(1000, new BaiduFeedAd(app(), new AdConfig(), item("", AdSourceType.FEED, 1, false), null, null, pos),
                express(pos, AdSourceType.FEED, 5, false));
        pool.reloadAll();
        // Here one loader fails and the other answers too late. At the delay's end the pool
        // reports a loader marked as a fallback, taken from the other group.
        advance(1000);
        assertEquals("loaded", listener.events.get(0));
        assertTrue(pool.findLoader().isFallback());
        other.release();
        pool.release();
    }

    @Test
    public void loadChainReportsAFailedLoad() {
        AdLoaderPool pool = pool(5000, new BaiduFeedAd(app(), new AdConfig(), item("", AdSourceType.FEED, 1, false), null, null, pos));
        pool.reloadAll();
        idle();
        // A pool whose only loader fails reports one failure with nothing after "failed ".
        assertEquals(List.of("failed "), listener.events);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void loadChainWithObserversReportsThroughEvents() {
        AdLoaderPool pool = pool(5000, feed(pos, 10, false, null));
        List<AdEvent> events = new ArrayList<>();
        // With an observer attached, outcomes go to it as AdEvent objects whose source is the
        // pool, and the listener hears nothing.
        pool.addObserver((source, event) -> events.add((AdEvent) event));
        pool.reloadAll();
        idle();
        assertTrue(listener.events.isEmpty());
        assertFalse(events.isEmpty());
        assertTrue(events.stream().anyMatch(event -> event.source == pool));
    }
}

/*
 * Tests how AdLoaderSelector chooses between a caller's current loader and loaders cached under
 * the handler's position ids. Choices are made by price, by loader priority on equal prices, by
 * the various switches and by a preload flag. Each test loads real loaders through AdTestSupport,
 * puts the chosen ones in AdCacheManager and then asserts which exact instance comes back. The
 * caches and configs are static and outlive a test, so every id is freshly made per test instance,
 * and the config for pos is rewritten before each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AdTestSupport.app;
import static unnamed.AdTestSupport.express;
import static unnamed.AdTestSupport.feed;
import static unnamed.AdTestSupport.item;
import static unnamed.AdTestSupport.loaded;
import static unnamed.AdTestSupport.newId;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderSelectorTest {
    /**
     * pos is the position being asked about; the other ids are given to the handler, and the tests
     * show that loaders cached under them are what selection weighs.
     */
    private final String pos = newId("pos");
    private final String splash = newId("splash");
    private final String nativePos = newId("native");
    private final String banner = newId("banner");
    private final String interstitial = newId("interstitial");
    /**
     * The draw id is fresh and no test caches under it, so it never offers a loader.
     */
    private final XYAdHandler handler = new XYAdHandler(splash, nativePos, banner, interstitial, newId("draw"), 0);

    @Before
    public void configure() {
        // The true flag lets the splash cache count; eachCacheCountsOnlyWhileItsSwitchAllows turns
        // it off to drop that cache.
        PositionConfigManager.putPositionConfig(pos, new PositionConfigBean(null, true, 0));
    }

    /**
     * Loads before caching, and loaded throws if the load fails, so only successfully loaded
     * loaders reach the cache; the same instance is returned so tests can use assertSame.
     */
    private static <T extends AdLoader> T cached(T loader) {
        AdCacheManager.cache(loaded(loader));
        return loader;
    }

    @Test
    public void selectAdAndInitTakesTheBestCachedAdOverACheaperCurrentOne() {
        // Cached at 30 and 40 against a current loader at 10: the 40 splash loader has the highest
        // price of the three and must win.
        cached(feed(nativePos, 30, false, null));
        AdLoader best = cached(express(splash, AdSourceType.SPLASH, 40, false));
        AdLoader current = loaded(feed(pos, 10, false, null));
        assertSame(best, AdLoaderSelector.selectAdAndInit(pos, handler, current, false));
        // Selection through selectAdAndInit clears isFromCache on the winner, unlike plain
        // selection in aLowerPriceKeepsTheCurrentLoaderWithTheCachedOneAsBackup.
        assertFalse("infoInit takes it out of the cache", best.isFromCache());
    }

    @Test
    public void aShownAdIsNoLongerChosenUntilItLoadsAgain() {
        AdLoader nativeAd = cached(feed(nativePos, 25, false, null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The controller gets a container that is the activity's content view, so showAd has a
        // place to attach its view.
        ShowAdController shown = cached(new ShowAdController(app(), new AdConfig(), item("9001", AdSourceType.SPLASH, 80, false), null, new AdContainer(container, null), splash));
        shown.showAd(activity);
        // The shown splash ad at 80 is passed over for the native ad at 25.
        assertSame(nativeAd, AdLoaderSelector.selectAd(pos, handler, null, false, true));
        // Loading the shown controller again makes it valid once more.
        assertTrue(loaded(shown).isAdValid());
    }

    @Test
    public void eachCacheCountsOnlyWhileItsSwitchAllows() {
        AdLoader bannerAd = cached(express(banner, AdSourceType.BANNER, 50, false));
        AdLoader splashAd = cached(express(splash, AdSourceType.SPLASH, 40, false));
        AdLoader nativeAd = cached(feed(nativePos, 30, false, null));
        AdLoader interstitialAd = cached(express(interstitial, AdSourceType.INTERACTION, 20, false));
        // AdPlatformSwitch is process-wide state, unlike the per-position switches, so the finally
        // block restores it for later tests.
        try {
            // With everything enabled the banner ad at 50 is the highest.
            assertSame(bannerAd, AdLoaderSelector.selectAd(pos, handler, null, false, true));
            // Turning the platform switch off removes the banner cache, leaving splash at 40 as
            // the best.
            AdPlatformSwitch.setEnabled(false);
            assertSame(splashAd, AdLoaderSelector.selectAd(pos, handler, null, false, true));
            // The position config's flag set to false removes the splash cache, leaving native at
            // 30.
            PositionConfigManager.putPositionConfig(pos, new PositionConfigBean(null, false, 0));
            assertSame(nativeAd, AdLoaderSelector.selectAd(pos, handler, null, false, true));
            // The position's AdSwitchManager switch removes the native cache, leaving interstitial
            // at 20.
            AdSwitchManager.getInstance().setEnabled(pos, false);
            assertSame(interstitialAd, AdLoaderSelector.selectAd(pos, handler, null, false, true));
            // The type switch removes the last cache, so nothing is selected.
            AdTypeSwitch.getInstance().setEnabled(pos, false);
            assertNull(AdLoaderSelector.selectAd(pos, handler, null, false, true));
        } finally {
            AdPlatformSwitch.setEnabled(true);
        }
    }

    @Test
    public void aLowerPriceKeepsTheCurrentLoaderWithTheCachedOneAsBackup() {
        AdLoader nativeAd = cached(feed(nativePos, 30, false, null));
        AdLoader current = loaded(feed(pos, 50, false, null));
        // The current loader at 50 outbids the cached 30, so null means no switch away from
        // current.
        assertNull(AdLoaderSelector.selectAdAndInit(pos, handler, current, false));
        // requestAd answers with a pair: null for no switch, then the cached loader as the backup;
        // neither call takes it out of the cache.
        assertArrayEquals(new AdLoader[]{null, nativeAd}, AdLoaderSelector.requestAd(pos, handler, current, false, false));
        assertTrue(nativeAd.isFromCache());
    }

    @Test
    public void anEqualPriceIsDecidedByPriority() {
        // Both loaders cost 30: the non-bidding feed has priority 10 and the bidding FEED express
        // has 9, so the cached one wins.
        AdLoader fixedPrice = cached(feed(nativePos, 30, false, null));
        AdLoader auctioned = loaded(express(pos, AdSourceType.FEED, 30, true));
        assertSame(fixedPrice, AdLoaderSelector.selectAd(pos, handler, auctioned, false, true));
        // A current non-bidding feed at 30 ties on both price and priority, and the tie keeps the
        // current loader.
        assertNull(AdLoaderSelector.selectAd(pos, handler, loaded(feed(pos, 30, false, null)), false, true));
    }

    @Test
    public void aPreloadSwitchesFromAValidCurrentLoaderWithoutComparing() {
        AdLoader cheaper = cached(feed(nativePos, 20, false, null));
        // With preload true and a loaded current loader at 50, the cached loader at 20 is still
        // returned.
        assertSame(cheaper, AdLoaderSelector.selectAd(pos, handler, loaded(feed(pos, 50, false, null)), true, true));
        // The same call with a current loader that was never loaded returns null.
        assertNull(AdLoaderSelector.selectAd(pos, handler, feed(pos, 50, false, null), true, true));
    }

    @Test
    public void requestAdGivesTheNextBestAsBackup() {
        AdLoader best = cached(express(splash, AdSourceType.SPLASH, 40, false));
        cached(feed(nativePos, 30, false, null));
        AdLoader current = loaded(feed(pos, 35, false, null));
        // The best cached loader at 40 comes first; the current loader at 35 outranks the cached
        // 30 and becomes the backup.
        assertArrayEquals(new AdLoader[]{best, current}, AdLoaderSelector.requestAd(pos, handler, current, false, false));
    }

    @Test
    public void buildLoaderInfoListListsTheEnabledCachesBestFirst() {
        String virtual = newId("virtual");
        // orientation is derived from the virtual id, and a loader is cached under its decimal
        // string so that cache belongs to this test alone.
        int orientation = Math.abs(virtual.hashCode());
        // The config's first argument names the virtual id, whose cache the info list then
        // includes.
        PositionConfigManager.putPositionConfig(pos, new PositionConfigBean(virtual, true, 0));
        cached(express(virtual, AdSourceType.SPLASH, 40, false));
        cached(express(virtual, AdSourceType.SPLASH, 45, false));
        cached(feed(String.valueOf(orientation), 30, false, null));
        List<LoaderInfo> infos = AdLoaderSelector.buildLoaderInfoList(pos, orientation);
        // Two entries come from the virtual cache and one from the orientation cache, ordered 45,
        // 40, 30 by ecpm.
        assertEquals(3, infos.size());
        assertEquals(45, infos.get(0).ecpm, 0);
        assertEquals(40, infos.get(1).ecpm, 0);
        assertEquals("BaiduFeedAd", infos.get(2).sourceName);
    }

    @Test
    public void priorityAndHigherPriceFollowTheirJavadoc() {
        // Priority is -1 for null, 10 for a non-bidding feed, then 9 down to 6 for bidding FEED,
        // SPLASH, INTERACTION and DRAW.
        assertEquals(-1, AdLoaderSelector.getLoaderPriority(null));
        assertEquals(10, AdLoaderSelector.getLoaderPriority(feed(pos, 1, false, null)));
        assertEquals(9, AdLoaderSelector.getLoaderPriority(express(pos, AdSourceType.FEED, 1, true)));
        assertEquals(8, AdLoaderSelector.getLoaderPriority(express(pos, AdSourceType.SPLASH, 1, true)));
        assertEquals(7, AdLoaderSelector.getLoaderPriority(express(pos, AdSourceType.INTERACTION, 1, true)));
        assertEquals(6, AdLoaderSelector.getLoaderPriority(express(pos, AdSourceType.DRAW, 1, true)));
        AdLoader low = feed(pos, 1, false, null), high = feed(pos, 2, false, null), same = feed(pos, 2, false, null);
        // pickHigherPrice accepts null on either side and returns the other argument; on equal
        // prices it keeps its first argument, as high over same shows.
        assertSame(low, AdLoaderSelector.pickHigherPrice(low, null));
        assertSame(low, AdLoaderSelector.pickHigherPrice(null, low));
        assertSame(high, AdLoaderSelector.pickHigherPrice(low, high));
        assertSame(high, AdLoaderSelector.pickHigherPrice(high, same));
        assertNull(AdLoaderSelector.pickHigherPrice(null, null));
    }
}

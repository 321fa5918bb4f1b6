/*
 * Runs the library as a caller would, inside one JUnit method under Robolectric, and prints each
 * result through print as "job -> result". run sets the application up first, then goes through
 * Lottie parsing, the lock-free list, small utilities and the ad loaders. The ad jobs move the
 * main looper's clock forward with idle, so that work posted to the main thread runs. That work
 * includes AdLoader's delayed timeout and its notices to a group.
 */
package example;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.blankj.utilcode.util.Utils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import okio.Okio;

import unnamed.AdCacheManager;
import unnamed.AdConfig;
import unnamed.AdContainer;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdLoaderPool;
import unnamed.AdLoaderSelector;
import unnamed.AtomicOperation;
import unnamed.BaiduFeedAd;
import unnamed.BaiduInterstitialAdapter;
import unnamed.BaiduNativeFeedAd;
import unnamed.BaiduVideoFeedAd;
import unnamed.ChainAdConfig;
import unnamed.ChainAdLoader;
import unnamed.ExpressAdLoader;
import unnamed.PositionConfigManager;
import unnamed.ShowAdController;
import unnamed.ColorParser;
import unnamed.FloatValueParser;
import unnamed.GradientStroke;
import unnamed.IntegerValueParser;
import unnamed.LockFreeListNode;
import unnamed.ModeChecker;
import unnamed.NumberEvaluator;
import unnamed.OptionalValue;
import unnamed.ShapeGroupParser;
import unnamed.ShakeDetector;
import unnamed.ToolScreenServiceImpl;
import unnamed.ViewRemovalUtil;

/**
 * The library used as a caller would, with Robolectric as the Android host. Not a test: it prints
 * what each job returned. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // This must run before anything that reads the application back through Utils.getApp(), as
        // CaptureScreenUtils.isCaptureEnabled does.
        Utils.init(app);
        lottie();
        lockFreeList();
        utilities(app);
        ads(app);
    }

    /**
     * Every line of output has the form "job -> result", with result turned into text by string
     * concatenation, so null prints as "null".
     */
    private static void print(String job, Object result) {
        System.out.println(job + " -> " + result);
    }

    /**
     * Builds a Lottie JsonReader over the string's bytes after turning every single quote into a
     * double quote, so the samples need no escaping inside Java strings; for example "{'a':1}" is
     * read as {"a":1}.
     */
    private static JsonReader json(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.replace('\'', '"').getBytes()))));
    }

    private void lottie() throws IOException {
        LottieComposition composition = new LottieComposition();
        // The group holds three items in this order: a gradient fill, a trim path, and an 'rc'
        // item that carries nothing but a name.
        JsonReader group = json("{'nm':'group','it':["
                + "{'ty':'gf','nm':'fill','t':1,'r':2,'g':{'p':2,'k':{'a':0,'k':[0,1,0,0,1,0,0,1]}},"
                + "'o':{'a':1,'k':[{'t':0,'s':[0]},{'t':10,'s':[100]}]},'s':{'a':0,'k':[0,0]},'e':{'a':0,'k':[50,0]}},"
                + "{'ty':'tm','nm':'trim','m':1,'s':{'a':0,'k':0},'e':{'a':0,'k':75},'o':{'a':0,'k':0}},"
                + "{'ty':'rc','nm':'unknown'}]}");
        // The caller opens the group's object itself, so ShapeGroupParser.parse receives a reader
        // positioned at the group's first name.
        group.beginObject();
        ShapeGroup shapes = ShapeGroupParser.parse(group, composition);
        // The count shows whether the bare 'rc' item was kept next to the fill and the trim.
        print("ShapeGroupParser items", shapes.getName() + ": " + shapes.getItems().size());
        // The casts at index 0 and 1 rely on the fill and the trim coming first and second in the
        // JSON's 'it' array.
        GradientFill fill = (GradientFill) shapes.getItems().get(0);
        // The fill's 'o' has two keyframes (0 at t 0, 100 at t 10), so its opacity is animated.
        // Its 't' and 'r' fields are what getGradientType and getFillType print.
        print("GradientFillParser", fill.getName() + " " + fill.getGradientType() + " " + fill.getFillType()
                + ", opacity animated: " + !fill.getOpacity().isStatic());
        ShapeTrimPath trim = (ShapeTrimPath) shapes.getItems().get(1);
        // 'e' is the fixed value 75, and it is read back as the start value of the end's first
        // keyframe.
        print("ShapeTrimPathParser", trim.getName() + " " + trim.getType() + ", end " + trim.getEnd().getKeyframes().get(0).startValue);
        // The second argument of each parse call here is the scale that Lottie's value parsers
        // take; the colour comes back as a packed int and prints in hex.
        print("ColorParser [1,0.5,0,1]", Integer.toHexString(ColorParser.INSTANCE.parse(json("[1,0.5,0,1]"), 1f)));
        print("FloatValueParser 2.5 x 2", FloatValueParser.INSTANCE.parse(json("2.5"), 2f));
        print("IntegerValueParser [2.6] x 3", IntegerValueParser.INSTANCE.parse(json("[2.6]"), 3f));
        print("NumberEvaluator 0.25 of 10..20", new NumberEvaluator().evaluate(0.25f, 10, 20));
        // A stroke with only a name is enough here, because only the name of the content made for
        // a fresh LottieDrawable is read back.
        GradientStroke stroke = new GradientStroke("stroke", null, null, null, false);
        print("GradientStroke.toContent", stroke.toContent(new LottieDrawable(), composition, null).getName());
    }

    private void lockFreeList() {
        // head stands for the list; first and second are the nodes put into it.
        LockFreeListNode head = new LockFreeListNode();
        LockFreeListNode first = new LockFreeListNode(), second = new LockFreeListNode();
        print("LockFreeListNode.addOneIfEmpty(first)", head.addOneIfEmpty(first));
        head.addLast(second);
        print("LockFreeListNode.addOneIfEmpty on a non-empty list", head.addOneIfEmpty(new LockFreeListNode()));
        print("second.prev is first", second.getPrev() == first);

        // the caller's operation that runs the remove-first descriptor
        LockFreeListNode.RemoveFirstDesc<LockFreeListNode> removeFirst = new LockFreeListNode.RemoveFirstDesc<>(head);
        // The operation forwards prepare and complete to the descriptor and passes itself, so the
        // descriptor always works with the operation it was given through setAtomicOp.
        AtomicOperation<Object> op = new AtomicOperation<Object>() {
            @Override public Object prepare(Object affected) {
                return removeFirst.prepare(this);
            }

            @Override public void complete(Object affected, Object failure) {
                removeFirst.complete(this, failure);
            }
        };
        // This is linked before op.perform runs, so the descriptor already knows its operation
        // when prepare is called.
        removeFirst.setAtomicOp(op);
        print("RemoveFirstDesc through an AtomicOperation (null is success)", op.perform(null));
        print("first removed", first.isRemoved() + ", head.nextNode is second: " + (head.getNextNode() == second));
        // The second remove acts on a node that the first call has already removed, so the two
        // printed results show how a repeated removal answers.
        print("second.remove(), then again", second.remove() + ", " + second.remove());
    }

    private void utilities(Application app) {
        print("OptionalValue.ofNullable(null).orElse(\"fallback\")", OptionalValue.ofNullable(null).orElse("fallback"));
        print("OptionalValue.of(42)", OptionalValue.of(42));

        ShakeDetector detector = ShakeDetector.getInstance(app, (dx, dy, dz) -> print("ShakeDetector rotation", dx + "," + dy + "," + dz));
        print("ShakeDetector.getInstance", detector != null);

        SPUtils.getInstance().put("", 1504);
        print("ModeChecker.readModeCode", ModeChecker.INSTANCE.readModeCode());
        print("ModeChecker.isCode1503To1505", ModeChecker.INSTANCE.isCode1503To1505());

        // ARouter's part: create the provider and initialise it
        ToolScreenServiceImpl screen = new ToolScreenServiceImpl();
        // The provider is initialised before its capture state is read or a capture is started.
        screen.init(app);
        print("ToolScreenServiceImpl.isCaptureEnabled", screen.isCaptureEnabled());
        screen.startCapture(app);
        print("ToolScreenServiceImpl.isCapturing", screen.isCapturing());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        View child = new View(activity);
        group.addView(child);
        // The callback is registered before removeView, which is the event it watches for.
        ViewRemovalUtil.observeViewRemoval(group, child, () -> print("ViewRemovalUtil", "child removed"));
        group.removeView(child);
    }

    /**
     * Moves the paused main looper forward by millis and runs everything that falls due. idle(0)
     * runs only work already due, such as the notice that AdLoader.startLoad posts for a loader
     * that is still valid.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Prints what an ad tells its listener. */
    private static AdListener listener(String name) {
        return new AdListener() {
            @Override public void onAdLoaded() {
                print(name, "loaded");
            }

            @Override public void onAdFailed(String message) {
                print(name, "load failed: " + message);
            }

            @Override public void onAdShowFailed(AdError error) {
                print(name, "show failed: " + error);
            }

            @Override public void onAdShowed() {
                print(name, "showed");
            }

            @Override public void onAdClicked() {
                print(name, "clicked");
            }

            @Override public void onAdClosed() {
                print(name, "closed");
            }
        };
    }

    /**
     * Every source built here has expireMillis 60 000, so a loaded ad stays valid for one minute
     * of uptime by AdLoader.isExpired.
     */
    private static PositionConfigBean.PositionConfigItem source(String placementId, AdSourceType type, double ecpm, boolean bidding) {
        return new PositionConfigBean.PositionConfigItem(placementId, type, ecpm, bidding, 60_000);
    }

    private void ads(Application app) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        AdConfig config = new AdConfig();
        // This runs before the bidding feed for placement "2001" starts loading.
        BaiduNativeManager.setECPMLevel("2001", "120");

        // Baidu: feed ads (bidding, fixed price, video) and an interstitial
        BaiduFeedAd feed = new BaiduFeedAd(app, config, source("2001", AdSourceType.FEED, 50, true), listener("BaiduFeedAd"), null, "feed");
        feed.startLoad();
        // idle(0) after each startLoad lets the network's posted answer and the loader's notices
        // run before the result is read.
        idle(0);
        // AdLoader starts ecpm at the configured 50, so any other value printed here came through
        // setEcpm.
        print("BaiduFeedAd eCPM from the bid", feed.getEcpm());
        feed.showAd(activity);
        idle(0);
        print("BaiduFeedAd bid report on show", ((XAdNativeResponse) feed.nativeResponse).biddingResult);
        BaiduNativeFeedAd nativeFeed = new BaiduNativeFeedAd(app, config, source("", AdSourceType.FEED, 10, false), listener("BaiduNativeFeedAd (empty placement)"), null, "feed");
        nativeFeed.startLoad();
        idle(0);
        BaiduVideoFeedAd video = new BaiduVideoFeedAd(app, config, source("2002", AdSourceType.FEED, 40, true), listener("BaiduVideoFeedAd"), new AdContainer(container, null), "feed");
        video.startLoad();
        idle(0);
        video.showAd(activity);
        // Tells the video directly that it lost to feed, as AdLoader.onSelected does for a group's
        // other loaded bidders; the base records feed as bidWinner.
        video.onBidLoss(feed);
        print("BaiduVideoFeedAd lost bid report", ((XAdNativeResponse) video.nativeResponse).biddingResult);
        BaiduInterstitialAdapter interstitial = new BaiduInterstitialAdapter(app, config, source("2003", AdSourceType.INTERACTION, 30, false), listener("BaiduInterstitialAdapter"), null, "interstitial");
        interstitial.startLoad();
        idle(0);
        interstitial.showAd(activity);
        // The interstitial is shown twice to print what the listener hears when the same ad is
        // asked to show again.
        interstitial.showAd(activity);

        // Pangle: an express ad in the container, and a slow answer against the 45 s timeout
        ShowAdController express = new ShowAdController(app, config, source("3001", AdSourceType.SPLASH, 80, false), listener("ShowAdController"), new AdContainer(container, null), "splash");
        print("ShowAdController.getBiddingToken", express.getBiddingToken());
        express.startLoad();
        idle(0);
        express.showAd(activity);
        print("ShowAdController view size (px)", express.adWidth + "x" + express.adHeight + ", in container: " + (express.adView.getParent() != null));
        // The answer now comes 60 s late. idle(46_000) passes the 45 s timeout but not the answer,
        // so the task armed in AdLoader.startLoad runs at 45 000 ms and fails the load with "load
        // timed out after 45 s".
        TTAdSdk.setResponseDelay(60_000);
        ExpressAdLoader slow = new ExpressAdLoader(app, config, source("3002", AdSourceType.FEED, 5, false), listener("ExpressAdLoader"), null, "feed");
        slow.startLoad();
        idle(46_000);
        // The delay is reset at once because it is a static setting, and the loads below would
        // otherwise wait 60 s too.
        TTAdSdk.setResponseDelay(0);

        // Selection among cached ads
        XYAdHandler handler = new XYAdHandler("splash", "feed", "banner", "interstitial", "draw", 0);
        // Position "home" maps to vAdPosId "splash", with caching on and a show limit of 2; the
        // label on buildLoaderInfoList below refers to that splash cache.
        PositionConfigManager.putPositionConfig("home", new PositionConfigBean("splash", true, 2));
        BaiduFeedAd cachedFeed = new BaiduFeedAd(app, config, source("2004", AdSourceType.FEED, 60, false), null, null, "feed");
        ShowAdController cachedSplash = new ShowAdController(app, config, source("3003", AdSourceType.SPLASH, 90, false), null, null, "splash");
        cachedFeed.startLoad();
        cachedSplash.startLoad();
        idle(0);
        // Caching happens only after idle(0) has let both loads finish. An AdCache files each
        // loader under its posId, here "feed" and "splash".
        AdCacheManager.cache(cachedFeed);
        AdCacheManager.cache(cachedSplash);
        BaiduFeedAd current = new BaiduFeedAd(app, config, source("2005", AdSourceType.FEED, 70, false), null, null, "home");
        current.startLoad();
        idle(0);
        print("AdLoaderSelector.buildLoaderInfoList (splash cache)", AdLoaderSelector.buildLoaderInfoList("home", 0).size());
        print("AdLoaderSelector.requestAd [switch to, backup]", Arrays.toString(labels(AdLoaderSelector.requestAd("home", handler, current, false, true))));
        print("AdLoaderSelector.getLoaderPriority(splash)", AdLoaderSelector.getLoaderPriority(cachedSplash));
        // This compares cachedFeed's configured price of 60 with current's 70.
        print("AdLoaderSelector.pickHigherPrice", AdLoaderSelector.pickHigherPrice(cachedFeed, current).getLabel());
        print("AdLoaderSelector.selectAdAndInit", AdLoaderSelector.selectAdAndInit("home", handler, current, false).getLabel());

        // Groups: a chain over one loader, and the position's loading group
        ChainAdConfig chainConfig = new ChainAdConfig("home", listener("ChainAdLoader"), handler, 1000, false, config);
        ChainAdLoader chain = ChainAdLoader.create(chainConfig, new BaiduFeedAd(app, config, source("2006", AdSourceType.FEED, 20, false), null, null, "home"));
        chain.loadAsync();
        // Tries up to 100 times, sleeping 10 ms and then draining the main looper each time, which
        // is about 1 s in all, until the chain hands out a loader. Sleeping lets work started by
        // loadAsync move on, and idle runs what it posts to the main thread.
        for (int i = 0; i < 100 && chain.acquireLoader(false) == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        idle(0);
        print("ChainAdLoader.acquireLoader", chain.acquireLoader(false).getLabel());
        chain.showAd(activity, 0);
        idle(0);
        chain.showAd(activity, 0);

        AdLoaderPool group = chain.getLoaderGroup();
        group.appendLoader(new BaiduFeedAd(app, config, source("2007", AdSourceType.FEED, 15, false), null, null, "home"));
        group.appendLoader(new BaiduNativeFeedAd(app, config, source("2008", AdSourceType.FEED, 25, false), null, null, "home"));
        print("AdLoadChain", "the chain's loading group loads two loaders and reports to the same listener");
        group.reloadAll();
        idle(0);
        print("AdLoadChain picked", group.findLoader().getLabel() + " at " + group.findLoader().getEcpm());
    }

    /**
     * Maps each loader to "label ecpm", for example "BaiduFeedAd@home 70.0" with AdLoader's
     * default label, and keeps null entries as null.
     */
    private static String[] labels(AdLoader[] loaders) {
        String[] labels = new String[loaders.length];
        for (int i = 0; i < loaders.length; i++) labels[i] = loaders[i] == null ? null : loaders[i].getLabel() + " " + loaders[i].getEcpm();
        return labels;
    }
}

/*
 * Chooses which cached ad loader to show for an ad position by comparing eCPM across four cache
 * pools (splash, native, interstitial, banner), each consulted only when its switch or the
 * position config allows it. requestAd ranks the candidates in a TreeSet of LoaderNode and returns
 * both a switch target and a backup, while selectAd picks one winner through nested
 * pickHigherPrice calls. Both then weigh the winner against the currently held loader: first by
 * price, then by getLoaderPriority on a tie, unless a preload request holds a loader that passes
 * AdLoaderChecker. buildLoaderInfoList wraps the cached items of the enabled pools in LoaderInfo
 * and sorts them. Every method is static with no fields or shared state, and each measures its own
 * elapsed milliseconds but prints them only above a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器 - 静态工具类
 *
 * 核心职责：
 * 1. 从多个缓存池（启动页/原生/插屏/横幅）中选择eCPM最高的广告
 * 2. 比较缓存中的最优广告与当前已持有广告的价格
 * 3. 决定是否需要切换广告或保持当前广告
 * 4. 构建按排序的广告加载器信息列表
 *
 * 所有方法中的耗时判断阈值极大，实际上不会输出。
 */
public class AdLoaderSelector {

    /**
     * 选择最优的单个广告加载器，并在切换时调用其infoInit()
     *
     * @param posId 广告位ID
     * @param handler XYAdHandler对象，提供各类型位置ID
     * @param currentLoader 当前已持有的广告加载器
     * @param fromPre 是否来自预加载请求
     * @return 需要切换到的loader，保持当前时为null
     */
    public static AdLoader selectAdAndInit(String posId,
                                           XYAdHandler handler,
                                           AdLoader currentLoader,
                                           boolean fromPre) {
        long currentTime = System.currentTimeMillis();
        // needInit is passed as false, so when selectAd decides to switch it calls infoInit() on
        // the chosen loader before returning it; a null return means keep currentLoader.
        AdLoader result = selectAd(posId, handler, currentLoader, fromPre, false);
        currentTime = System.currentTimeMillis() - currentTime;
        // Elapsed time is printed only when it exceeds this constant; the same check closes every
        // method below.
        if (currentTime > 1718176243391L) {
            System.out.println(currentTime+"");
        }
        return result;
    }

    /**
     * 从多个缓存池中选择最高价格的广告加载器
     *
     * 工作流程：
     * 1. 从4种缓存池中分别获取候选广告加载器数组
     * 2. 将所有候选加入TreeSet进行排序
     * 3. 取排序第一的作为最优候选，并在加入当前loader后找出其后的次优候选
     * 4. 与当前已有的loader进行价格比较，决定是否切换
     *
     * 切换决策逻辑：
     * ├─ bestLoader == currentLoader → 保持当前
     * ├─ 预加载且当前loader通过检查 → 直接切换，不比较价格
     * ├─ bestLoader.eCPM < currentLoader.eCPM → 不切换，result[1]设为bestLoader
     * ├─ bestLoader.eCPM == currentLoader.eCPM → 比较优先级，当前优先级不低则不切换
     * └─ 其余情况 → 切换
     *
     * @param posId 广告位ID
     * @param handler XYAdHandler对象，提供各类型位置ID
     * @param currentLoader 当前已持有的广告加载器，用于决策参考
     * @param fromPre 是否来自预加载请求
     * @param needInit 为false时，对选中切换的loader调用infoInit()
     *
     * @return AdLoader[] 数组，其中：
     *         - result[0]：需要切换到的广告加载器（不需要切换时为null）
     *         - result[1]：备用广告加载器
     */
    public static AdLoader[] requestAd(String posId,
                                       XYAdHandler handler,
                                       AdLoader currentLoader,
                                       boolean fromPre,
                                       boolean needInit) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. 初始化结果和当前价格 =====
        // 如果当前有loader，获取其eCPM；否则使用-1表示没有当前广告
        double maxPrice = currentLoader != null ? currentLoader.getEcpm() : -1.0D;
        // Slot 0 holds the loader to switch to and slot 1 a backup; both start null, so a caller
        // always gets a two-element array even when nothing is cached.
        AdLoader[] result = new AdLoader[2];

        // ===== 3. 获取位置配置和ID信息 =====
        PositionConfigBean positionConfig = PositionConfigManager.getPositionConfig(posId);

        // 从XYAdHandler提取各类型广告的位置ID
        String splashPosId = handler.getSplashPosId();           // 启动页位置ID
        // The four ids select the cache key per pool; only the banner lookup also takes the outer
        // posId and handler.getAdType().
        String nativePosId = handler.getNativePosId();           // 原生广告位置ID
        String bannerPosId = handler.getBannerPosId();           // 横幅广告位置ID
        String interstitialPosId = handler.getInterstitialPosId();    // 插屏广告位置ID
        handler.getDrawPosId();

        // ===== 4. 各缓存池的候选加载器数组 =====
        AdLoader[] splashLoaders = null;        // 启动页缓存候选
        AdLoader[] nativeLoaders = null;        // 原生广告缓存候选
        AdLoader[] bannerLoaders = null;        // 横幅广告缓存候选
        AdLoader[] interstitialLoaders = null;  // 插屏广告缓存候选

        // ===== 5. 从原生广告缓存获取候选 =====
        if (AdSwitchManager.getInstance().isEnabled(posId, positionConfig)) {
            LogUtil.log("");

            // The native pool is consulted only when AdSwitchManager enables it for this posId and
            // config; otherwise nativeLoaders stays null and addLoaderNodes later skips it.
            nativeLoaders = AdCacheManager.getNativeCache().getCachedLoaders(nativePosId, currentLoader, fromPre);

            // Only element 0 of the returned array is logged, but every non-null element is later
            // added to the sort set.
            if (nativeLoaders != null && nativeLoaders[0] != null) {
                AdLoader nativeAdLoader = nativeLoaders[0];
                String logMsg = LogUtil.log("") + nativeAdLoader.getPositionId();
                logMsg = LogUtil.log("") + nativeAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 6. 从横幅广告缓存获取候选 =====
        if (AdPlatformSwitch.isEnabled()) {
            LogUtil.log("");

            // Banner lookup is gated by the global AdPlatformSwitch rather than by posId, unlike
            // the native and interstitial pools.
            bannerLoaders = AdCacheManager.getBannerCache().getCachedLoaders(bannerPosId, posId, handler.getAdType(), currentLoader, fromPre);

            if (bannerLoaders != null && bannerLoaders[0] != null) {
                AdLoader bannerAdLoader = bannerLoaders[0];
                String logMsg = LogUtil.log("") + bannerAdLoader.getPositionId();
                logMsg = LogUtil.log("") + bannerAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 7. 从启动页缓存获取候选 =====
        // 条件：位置配置中isEnableCache为true
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.log("");

            // A null positionConfig skips the splash pool entirely, because the condition above
            // short-circuits before isEnableCache().
            splashLoaders = AdCacheManager.getSplashCache().getCachedLoaders(splashPosId, currentLoader, fromPre);

            if (splashLoaders != null && splashLoaders[0] != null) {
                AdLoader splashAdLoader = splashLoaders[0];
                String logMsg = LogUtil.log("") + splashAdLoader.getPositionId();
                logMsg = LogUtil.log("") + splashAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 8. 从插屏广告缓存获取候选 =====
        if (AdTypeSwitch.getInstance().isEnabled(posId, positionConfig)) {
            LogUtil.log("");

            // Interstitial candidates come only when AdTypeSwitch enables them for this posId and
            // config.
            interstitialLoaders = AdCacheManager.getInterstitialCache().getCachedLoaders(interstitialPosId, currentLoader, fromPre);

            if (interstitialLoaders != null && interstitialLoaders[0] != null) {
                AdLoader interstitialAdLoader = interstitialLoaders[0];
                String logMsg = LogUtil.log("") + interstitialAdLoader.getPositionId();
                logMsg = LogUtil.log("") + interstitialAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 9. 将所有候选加入排序集合 =====
        // 排序规则由LoaderNode决定
        NavigableSet<LoaderNode> loaderNodes = new TreeSet<>();

        // The TreeSet orders nodes by LoaderNode's own ordering, and a node that ordering treats
        // as equal to one already present is dropped, so on such ties the pool added first
        // (splash, then native, interstitial, banner) keeps its entry.
        addLoaderNodes(loaderNodes, splashLoaders);
        addLoaderNodes(loaderNodes, nativeLoaders);
        addLoaderNodes(loaderNodes, interstitialLoaders);
        addLoaderNodes(loaderNodes, bannerLoaders);

        // ===== 10. 从排序集合中提取最优和次优候选 =====
        LoaderNode bestLoaderNode = !loaderNodes.isEmpty() ? loaderNodes.first() : null;
        AdLoader bestLoader = bestLoaderNode != null ? bestLoaderNode.loader : null;

        // 将当前loader也加入排序集合（用于查找次优候选）
        addLoaderNodes(loaderNodes, new AdLoader[]{currentLoader});

        // 次优候选：排序集合中最优候选之后的第一个
        LoaderNode nextBestLoaderNode = bestLoaderNode != null && !loaderNodes.isEmpty() ? loaderNodes.higher(bestLoaderNode) : null;
        // After currentLoader joins the set, higher() gives the node ranked right after the best
        // one, which may be currentLoader itself; a null currentLoader is skipped by
        // addLoaderNodes and so never appears here.
        AdLoader nextBestLoader = nextBestLoaderNode != null ? nextBestLoaderNode.loader : null;

        result[0] = null;
        // Setting the backup before the decision means every early return below still carries the
        // next-best loader, unless the cheaper-candidate branch replaces it.
        result[1] = nextBestLoader;

        // ===== 11. 决策逻辑 =====
        if (bestLoader != null) {

            // 最优候选就是当前的loader，无需切换
            if (bestLoader == currentLoader) {
                // This is a reference comparison: a cache handed back the held loader, so no
                // switch is reported and result[0] stays null.
                LogUtil.log("");

                currentTime = System.currentTimeMillis() - currentTime;
                if (currentTime > 1718176243391L) {
                    System.out.println(currentTime+"");
                }
                return result;
            }

            double bestPrice = bestLoader.getEcpm();

            String logMsg = LogUtil.log("") + bestLoader.getSourceName();
            logMsg = LogUtil.log("") + bestLoader.getPositionId();
            logMsg = LogUtil.log("") + bestPrice;

            // 预加载场景且当前loader通过检查：不比较价格，直接切换
            if (fromPre && currentLoader != null && AdLoaderChecker.isLoaderValid(currentLoader)) {
                // With a preload request and a current loader that passes AdLoaderChecker, neither
                // price nor priority is checked and control falls through to the switch, even if
                // bestPrice is below the current eCPM.
                String preMsg = LogUtil.log("") + bestPrice;
            }
            // 其他场景：需要比较价格和优先级
            else {
                // 最优候选eCPM低于当前loader：不切换，作为备用
                if (bestPrice < maxPrice) {
                    // maxPrice is -1 when nothing is held, so any non-negative candidate passes;
                    // with best 2.0 against current 3.5 the current loader is kept.
                    logMsg = LogUtil.log("") + bestPrice +
                            LogUtil.log("") + maxPrice +
                            LogUtil.log("");
                    // The cheaper best candidate replaces the next-best node as the backup while
                    // result[0] stays null.
                    result[1] = bestLoader;

                    currentTime = System.currentTimeMillis() - currentTime;
                    if (currentTime > 1718176243391L) {
                        System.out.println(currentTime+"");
                    }
                    return result;
                }

                // 价格相同：当前loader优先级不低于最优候选时不切换
                if (bestPrice == maxPrice) {
                    // The double comparison is exact; for example, 5.0 against 5.0 reaches the
                    // priority check, but 5.0 against 5.0001 does not.
                    int bestLoaderPriority = getLoaderPriority(bestLoader);
                    // If currentLoader is null, maxPrice is -1 and a tie needs bestPrice of -1;
                    // getLoaderPriority(null) then returns -1, below any real priority, so the
                    // switch goes ahead and currentLoader.getPositionId() is never reached.
                    // Example: current non-auction (10) against a best auction splash (8) keeps
                    // the current loader.
                    if (getLoaderPriority(currentLoader) >= bestLoaderPriority) {
                        logMsg = LogUtil.log("") + bestPrice +
                                LogUtil.log("") + bestLoader.getPositionId() +
                                LogUtil.log("") + currentLoader.getPositionId() +
                                LogUtil.log("");
                        currentTime = System.currentTimeMillis() - currentTime;
                        if (currentTime > 1718176243391L) {
                            System.out.println(currentTime+"");
                        }
                        return result;
                    }
                }
            }

            // 确认切换：needInit为false时调用infoInit()
            if (!needInit) {
                // infoInit() runs only on the switch path and only when needInit is false; the
                // keep paths above never touch the candidate.
                bestLoader.infoInit();
            }

            // The switch target is set only here, so result[0] is non-null exactly when a switch
            // was decided.
            result[0] = bestLoader;
        }

        // ===== 12. 记录性能并返回 =====
        currentTime = System.currentTimeMillis() - currentTime;
        if (currentTime > 1718176243391L) {
            System.out.println(currentTime+"");
        }

        return result;
    }

    /**
     * 构建广告加载器信息列表
     *
     * 从各启用的缓存池收集缓存项，转换为LoaderInfo后排序返回。
     *
     * 数据来源：
     * ├─ 启动页缓存：位置配置启用缓存时
     * ├─ 原生广告缓存：开关启用时
     * ├─ 插屏广告缓存：开关启用时
     * └─ 横幅广告缓存：开关启用时
     *
     * @param posId 广告位ID
     * @param orientation 传给原生/插屏/横幅缓存查询的参数
     *
     * @return 按LoaderInfoComparator排序后的广告加载器信息列表
     */
    public static List<LoaderInfo> buildLoaderInfoList(@NonNull String posId, int orientation) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. 获取虚拟广告位ID =====
        String vAdPosId;
        // Only the splash pool uses this config-derived id; the other three pools are queried by
        // orientation.
        PositionConfigBean positionConfig = PositionConfigManager.getPositionConfig(posId);

        if (positionConfig != null) {
            vAdPosId = positionConfig.getVAdPosId();
        } else {
            vAdPosId = null;
        }

        // ===== 3. 默认使用原始posId =====
        if (TextUtils.isEmpty(vAdPosId)) {
            // TextUtils.isEmpty covers both a null config and an empty virtual id, so the splash
            // lookup falls back to the raw posId.
            vAdPosId = posId;
        }

        // ===== 4. 将orientation转换为字符串格式 =====
        String orientationStr = String.valueOf(orientation);

        // ===== 5. 初始化广告信息列表 =====
        List<LoaderInfo> infos = new ArrayList<>();

        // ===== 6. 检查各广告类型的开关状态 =====
        boolean nativeInfo = AdSwitchManager.getInstance().isEnabled(posId, positionConfig);

        // The same four gates as in requestAd decide which pools contribute, so both methods see
        // the same set of enabled pools for a posId.
        boolean bannerInfo = AdPlatformSwitch.isEnabled();

        // 启动页：必须有PositionConfig且该位置启用缓存
        boolean splashInfo = positionConfig != null && positionConfig.isEnableCache();

        boolean instlInfo = AdTypeSwitch.getInstance().isEnabled(posId, positionConfig);

        // ===== 7. 从各启用的缓存池收集广告信息 =====
        if (splashInfo) {
            Set<CacheItem> splashCacheItems = AdCacheManager.getSplashCache().getCacheItems(vAdPosId, true);
            appendLoaderInfos(infos, splashCacheItems);
        }

        if (nativeInfo) {
            // Native, interstitial and banner items are looked up by the orientation text, for
            // example orientation 1 becomes "1".
            Set<CacheItem> nativeCacheItems = AdCacheManager.getNativeCache().getCacheItems(orientationStr, true);
            appendLoaderInfos(infos, nativeCacheItems);
        }

        if (instlInfo) {
            Set<CacheItem> instlCacheItems = AdCacheManager.getInterstitialCache().getCacheItems(orientationStr, true);
            appendLoaderInfos(infos, instlCacheItems);
        }

        if (bannerInfo) {
            Set<CacheItem> bannerCacheItems = AdCacheManager.getBannerCache().getCacheItems(orientationStr, true);
            appendLoaderInfos(infos, bannerCacheItems);
        }

        // ===== 8. 排序广告列表 =====
        Collections.sort(infos, new LoaderInfoComparator());

        // ===== 9. 记录性能并返回 =====
        currentTime = System.currentTimeMillis() - currentTime;
        if (currentTime > 1718176243392L) {
            System.out.println(currentTime+"");
        }

        // The list is sorted by LoaderInfoComparator before return; Collections.sort is stable, so
        // append order matters only among entries that comparator treats as equal.
        return infos;
    }

    /**
     * 选择最优的单个广告加载器
     *
     * 与requestAd不同，只返回最优的单个loader（不返回备用），
     * 候选按eCPM两两比较选出。
     *
     * @param posId 广告位ID
     * @param handler XYAdHandler对象，提供各类型位置ID
     * @param currentLoader 当前已持有的loader
     * @param fromPre 是否来自预加载请求
     * @param needInit 为false时，对选中切换的loader调用infoInit()
     *
     * @return 需要切换到的loader；保持当前时为null
     */
    public static AdLoader selectAd(String posId,
                                    XYAdHandler handler,
                                    AdLoader currentLoader,
                                    boolean fromPre,
                                    boolean needInit) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. 当前价格参考值 =====
        double maxPrice = currentLoader != null ? currentLoader.getEcpm() : -1.0D;
        // A null result means keep the current loader; unlike requestAd, no backup is ever
        // reported.
        AdLoader result = null;

        // ===== 3. 获取位置配置和各类型广告位ID =====
        PositionConfigBean positionConfig = PositionConfigManager.getPositionConfig(posId);

        String splashPosId = handler.getSplashPosId();           // 启动页广告位ID
        String nativePosId = handler.getNativePosId();           // 原生广告位ID
        String bannerPosId = handler.getBannerPosId();           // 横幅广告位ID
        String interstitialPosId = handler.getInterstitialPosId();    // 插屏广告位ID
        handler.getDrawPosId();

        // ===== 4. 各缓存池的候选loader =====
        AdLoader splashAdLoader = null;     // 启动页缓存候选
        AdLoader nativeAdLoader = null;     // 原生广告缓存候选
        AdLoader bannerAdLoader = null;     // 横幅广告缓存候选
        AdLoader interstitialAdLoader = null; // 插屏广告缓存候选

        // ===== 5. 从原生广告缓存获取loader =====
        if (AdSwitchManager.getInstance().isEnabled(posId, positionConfig)) {
            LogUtil.log("");

            // Each pool yields at most one candidate here, and a pool switched off leaves its
            // variable null.
            nativeAdLoader = AdCacheManager.getNativeCache().getCachedLoader(nativePosId, currentLoader, fromPre, true);

            if (nativeAdLoader != null) {
                String logMsg = LogUtil.log("") + nativeAdLoader.getPositionId();
                logMsg = LogUtil.log("") + nativeAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 6. 从横幅广告缓存获取loader =====
        if (AdPlatformSwitch.isEnabled()) {
            LogUtil.log("");

            bannerAdLoader = AdCacheManager.getBannerCache().getCachedLoader(bannerPosId, posId, handler.getAdType(), currentLoader, fromPre, true);

            if (bannerAdLoader != null) {
                String logMsg = LogUtil.log("") + bannerAdLoader.getPositionId();
                logMsg = LogUtil.log("") + bannerAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 7. 从启动页缓存获取loader =====
        // 条件：positionConfig存在且isEnableCache()为true
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.log("");

            // As in requestAd, a null positionConfig keeps the splash candidate null.
            splashAdLoader = AdCacheManager.getSplashCache().getCachedLoader(splashPosId, currentLoader, fromPre, true);

            if (splashAdLoader != null) {
                String logMsg = LogUtil.log("") + splashAdLoader.getPositionId();
                logMsg = LogUtil.log("") + splashAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 8. 从插屏广告缓存获取loader =====
        if (AdTypeSwitch.getInstance().isEnabled(posId, positionConfig)) {
            LogUtil.log("");

            interstitialAdLoader = AdCacheManager.getInterstitialCache().getCachedLoader(interstitialPosId, currentLoader, fromPre, true);

            if (interstitialAdLoader != null) {
                String logMsg = LogUtil.log("") + interstitialAdLoader.getPositionId();
                logMsg = LogUtil.log("") + interstitialAdLoader.getEcpm();
            } else {
                LogUtil.log("");
            }
        } else {
            LogUtil.log("");
        }

        // ===== 9. 从4个候选中选择价格最高的loader =====
        // 先比较插屏和横幅，再与原生比较，最后与启动页比较
        AdLoader bestLoader = pickHigherPrice(splashAdLoader,
                          pickHigherPrice(nativeAdLoader,
                              pickHigherPrice(interstitialAdLoader, bannerAdLoader)));

        // ===== 10. 判断是否需要切换loader =====
        if (bestLoader != null) {
            // 最优loader就是当前loader，无需切换
            if (bestLoader == currentLoader) {
                LogUtil.log("");

                currentTime = System.currentTimeMillis() - currentTime;
                if (currentTime > 1718176243391L) {
                    System.out.println(currentTime+"");
                }
                return result;
            }

            // bestLoader comes from the nested pickHigherPrice calls; since ties keep the first
            // argument, equal eCPMs favor splash, then native, then interstitial, then banner, so
            // native 3.0 against banner 3.0 yields native.
            double bestPrice = bestLoader.getEcpm();

            String logMsg = LogUtil.log("") + bestLoader.getSourceName();
            logMsg = LogUtil.log("") + bestLoader.getPositionId();
            logMsg = LogUtil.log("") + bestPrice;

            // 预加载场景且当前loader通过检查：不比较价格，直接切换
            if (fromPre && currentLoader != null && AdLoaderChecker.isLoaderValid(currentLoader)) {
                // A preload with a loader that passes AdLoaderChecker skips the price and priority
                // checks and switches unconditionally.
                String preMsg = LogUtil.log("") + bestPrice;
            }
            // 其他场景：需要比较价格和优先级
            else {
                // 新loader的eCPM低于当前loader → 不切换
                if (bestPrice < maxPrice) {
                    // A cheaper winner is simply discarded here, since result stays null and there
                    // is no backup slot.
                    logMsg = LogUtil.log("") + bestPrice +
                            LogUtil.log("") + maxPrice +
                            LogUtil.log("");

                    currentTime = System.currentTimeMillis() - currentTime;
                    if (currentTime > 1718176243391L) {
                        System.out.println(currentTime+"");
                    }
                    return result;
                }

                // 价格相同 → 比较优先级
                if (bestPrice == maxPrice) {
                    int bestLoaderPriority = getLoaderPriority(bestLoader);
                    // Same tie rule as requestAd: the current loader wins when its priority is
                    // equal or higher, and a null current yields -1, so the switch proceeds.
                    if (getLoaderPriority(currentLoader) >= bestLoaderPriority) {
                        // 当前loader优先级更高或相等 → 保持当前
                        logMsg = LogUtil.log("") + bestPrice +
                                LogUtil.log("") + bestLoader.getPositionId() +
                                LogUtil.log("") + currentLoader.getPositionId() +
                                LogUtil.log("");

                        currentTime = System.currentTimeMillis() - currentTime;
                        if (currentTime > 1718176243391L) {
                            System.out.println(currentTime+"");
                        }
                        return result;
                    }
                }
            }

            // 确认切换：needInit为false时调用infoInit()
            if (!needInit) {
                // The init happens before the loader is handed back, so callers such as
                // selectAdAndInit receive an already initialised loader.
                bestLoader.infoInit();
            }

            result = bestLoader;
        }

        // ===== 11. 记录性能并返回 =====
        currentTime = System.currentTimeMillis() - currentTime;
        if (currentTime > 1718176243391L) {
            System.out.println(currentTime+"");
        }

        return result;
    }

    /**
     * 将缓存项集合转换并追加到加载器信息列表
     *
     * @param infos 目标列表，会被追加新的LoaderInfo
     * @param items 源缓存集合，为null或空时不做任何操作
     */
    public static void appendLoaderInfos(List<LoaderInfo> infos, Set<CacheItem> items) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. 检查缓存集合有效性 =====
        if (items != null && items.size() != 0) {

            // ===== 3. 将每个缓存项中的AdLoader包装为LoaderInfo =====
            for (CacheItem cache : items) {
                // Each cache item contributes one LoaderInfo around its loader, appended in the
                // set's iteration order; infos must be non-null whenever items is non-empty.
                infos.add(new LoaderInfo(cache.loader));
            }

            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243392L) {
                System.out.println(currentTime+"");
            }

        } else {
            // A null or empty set leaves infos untouched.
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243392L) {
                System.out.println(currentTime+"");
            }
        }
    }

    /**
     * 将AdLoader数组包装为LoaderNode并添加到集合
     *
     * @param nav 目标集合
     * @param loaders 待添加的AdLoader，数组为null或其中的null元素会被跳过
     */
    public static void addLoaderNodes(Collection<LoaderNode> nav, AdLoader... loaders) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // A null array and null elements are both skipped, so requestAd can pass pools that were
        // switched off and a null currentLoader without checks.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                // 跳过null元素
                if (loader != null) {
                    LoaderNode loaderNode = new LoaderNode(loader);
                    // When nav is a TreeSet, add() ignores a node that compares equal to an
                    // existing one, so the set may end up smaller than the number of non-null
                    // loaders.
                    nav.add(loaderNode);
                }
            }
        }

        // ===== 2. 记录性能并返回 =====
        currentTime = System.currentTimeMillis() - currentTime;
        if (currentTime > 1718176243392L) {
            System.out.println(currentTime+"");
        }
    }

    /**
     * 比较两个广告加载器的eCPM，返回较高的那个
     *
     * 边界条件处理：
     * ├─ loader1为null，loader2非null → 返回loader2
     * ├─ loader1非null，loader2为null → 返回loader1
     * ├─ 两者都非null且eCPM相等 → 返回loader1
     * └─ 两者都为null → 返回null
     *
     * @param loader1 第一个广告加载器
     * @param loader2 第二个广告加载器
     *
     * @return eCPM较高的AdLoader对象，两者都为null时为null
     */
    public static AdLoader pickHigherPrice(AdLoader loader1, AdLoader loader2) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. loader2为null，直接返回loader1 =====
        if (loader2 == null) {
            // A null second argument returns the first as is, which may itself be null, so two
            // nulls give null.
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }
            return loader1;

        }
        // ===== 3. loader1为null，直接返回loader2 =====
        else if (loader1 == null) {
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }
            return loader2;

        }
        // ===== 4. 两者都非null，进行eCPM值比较 =====
        else if (loader1.getEcpm() >= loader2.getEcpm()) {
            // The >= comparison keeps loader1 on equal eCPM, which fixes the pool precedence used
            // by selectAd.
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }
            return loader1;

        } else {
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }
            // If either eCPM is NaN, the >= test is false and loader2 is returned.
            return loader2;
        }
    }

    /**
     * 获取广告加载器的优先级分数，用于eCPM相同时的比较
     *
     * 优先级划分：
     * ├─ 10：getAuction()为false
     * ├─ 9：getAuction()为true，且非开屏、非插屏、非绘制
     * ├─ 8：开屏广告
     * ├─ 7：插屏广告
     * ├─ 6：绘制广告
     * └─ 0：其余情况
     *
     * @param loader 广告加载器，可能为null
     *
     * @return 优先级分数，loader为null时返回-1
     */
    public static int getLoaderPriority(@Nullable AdLoader loader) {
        // ===== 1. 性能监控：记录开始时间 =====
        long currentTime = System.currentTimeMillis();

        // ===== 2. 空值检查：loader为null时返回-1 =====
        if (loader == null) {
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }
            // -1 sits below every priority a real loader can get, so a missing loader never wins a
            // tie.
            return -1;
        } else {
            // ===== 3. 提取各项属性用于优先级计算 =====
            boolean isSplash = loader.getSplashAd();

            boolean isInterstitial = loader.getInterstitialAd();

            boolean isDraw = loader.getDrawAd();

            boolean isAuction = loader.getAuction();

            // 竞价且非开屏、插屏、绘制
            boolean isNormalAuctionAd = isAuction && !isSplash && !isInterstitial && !isDraw;

            // ===== 4. 初始化优先级为0 =====
            int priority = 0;

            // ===== 5. 按顺序判断，先命中者生效 =====
            if (!loader.getAuction()) {
                // Being non-auction outranks every type flag, so a non-auction splash loader still
                // scores 10.
                priority = 10;

            } else if (isNormalAuctionAd) {
                // An auction loader with none of the splash, interstitial or draw flags scores 9,
                // above any flagged auction loader.
                priority = 9;

            } else if (isSplash) {
                // The checks are ordered, so an auction loader flagged as both splash and
                // interstitial scores 8, not 7.
                priority = 8;

            } else if (isInterstitial) {
                priority = 7;

            } else if (isDraw) {
                // Draw is checked last, so it scores 6 only when neither the splash nor the
                // interstitial flag is set.
                priority = 6;
            }

            // ===== 6. 记录性能并返回优先级 =====
            currentTime = System.currentTimeMillis() - currentTime;
            if (currentTime > 1718176243391L) {
                System.out.println(currentTime+"");
            }

            // Higher numbers win: requestAd and selectAd keep the current loader when its score is
            // equal to or above the candidate's.
            return priority;
        }
    }
}

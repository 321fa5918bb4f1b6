/*
 * A decorator between an ad network's callbacks and a caller's listener that keeps a loader's
 * completion state in step with the events it forwards.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Passes each event on to {@code listener} (which may be null). With a {@code loader}, the loader
 * first learns its load result, and that its ad was shown; a result that comes after the load ended
 * is not passed on.
 */
public class AdListenerAdapter implements AdListener {
    public final AdListener listener;
    public final AdLoader loader;

    public AdListenerAdapter(AdListener listener, AdLoader loader) {
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        // The loader is told first, so its group sees the result before the caller's listener
        // does; a null listener still lets the loader record it.
        if ((loader == null || loader.complete(true)) && listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        if ((loader == null || loader.complete(false)) && listener != null) listener.onAdFailed(message);
    }

    @Override
    public void onAdShowFailed(AdError error) {
        // Show failures, clicks and closes bypass the loader entirely and go only to the listener.
        if (listener != null) listener.onAdShowFailed(error);
    }

    @Override
    public void onAdShowed() {
        // displayAd runs before the caller hears of the show, so the loader already counts as
        // shown when the listener runs.
        if (loader != null) loader.displayAd();
        if (listener != null) listener.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }
}

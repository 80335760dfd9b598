/*
 * Declares the adapter contract: initAd builds and loads one ad of a type, and the show methods
 * play it and answer through that type's listener. The protected fields keep the current ad of
 * each type.
 */
package com.velvabex.admanager;

import android.app.Activity;

import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.model.AdType;

/**
 * An ad network's adapter: it keeps one ad of each type and shows them for the ad manager.
 */
public abstract class BaseAdSdk {

    /**
     * Called once the adapter's start has answered, whether it succeeded or failed, as the tests
     * expect.
     */
    public interface InitCallback {
        void execute();
    }

    protected AppAdInfo adInfo;
    protected BaseSplashAd mSplashAd;
    protected BaseRewardVideoAd mRewardVideoAd;
    protected BaseFullScreenVideoAd mFullScreenVideoAd;

    public abstract void initAd(AdType adType, Activity activity, String postId);

    public abstract void showSplashAd(Activity activity, String adPosId, BaseSplashAd.AdListener listener);

    public abstract void showRewardVideoAd(Activity activity, String adPosId, BaseRewardVideoAd.AdListener listener);

    public abstract void showFullScreenVideoAd(Activity activity, String adPosId, BaseFullScreenVideoAd.AdListener listener);
}

/*
 * Connects the shared ad manager base to the AdUnion SDK. The constructor starts SDK
 * initialization, records the outcome in initSuccess and resumes the caller through the callback
 * either way. initAd swaps in a fresh splash, reward-video or full-screen-video wrapper for the
 * requested type, bound to the given activity and position id. Each show method forwards to its
 * wrapper only after initialization has succeeded. Otherwise it answers the listener at once and
 * shows nothing.
 */
package com.velvabex.m4399ad;

import android.app.Activity;
import android.app.Application;

import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.BaseAdSdk;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.model.AdType;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;

public class M4399AdSdk extends BaseAdSdk {

    /**
     * Starts false, becomes true only in onSucceed and is set false again by onFailed; the three
     * show methods branch on it.
     */
    private boolean initSuccess = false;

    public M4399AdSdk(Application application, AppAdInfo adInfo, InitCallback callback) {
        this.adInfo = adInfo;

        // Initialization is asynchronous, and callback.execute runs from both listener methods, so
        // the caller is resumed whether init succeeded or failed and must not treat the callback
        // as success.
        AdUnionSDK.init(application, this.adInfo.appId, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                initSuccess = true;

                GLogger.d("4399 ad sdk init %s success", adInfo.appId);
                callback.execute();
            }

            @Override
            public void onFailed(String message) {
                initSuccess = false;

                GLogger.w("4399 ad sdk init %s error:%s", adInfo.appId, message);
                callback.execute();
            }
        });
    }

    @Override
    public void initAd(AdType adType, Activity activity, String postId) {
        GLogger.d("4399 init ad Type:%s AdPos:%s", adType.name(), postId);
        // Each case destroys and drops the existing wrapper of that type before building a new
        // one, so repeated initAd calls for one type, for example with a new activity, leave a
        // single wrapper; types without a case are ignored.
        switch (adType) {
            case SplashAd:
                if (mSplashAd != null){
                    mSplashAd.destroy();
                    mSplashAd = null;
                }

                mSplashAd = new M4399SplashAd();
                mSplashAd.init(activity, postId);
                break;
            //激励视频初始化
            case RewardVideoAd:
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.destroy();
                    mRewardVideoAd = null;
                }

                mRewardVideoAd = new M4399RewardVideoAd();
                mRewardVideoAd.init(activity, postId);
                break;
            //全屏视频初始化
            case FullScreenVideoAd:
                if (mFullScreenVideoAd != null){
                    mFullScreenVideoAd.destroy();
                    mFullScreenVideoAd = null;
                }

                mFullScreenVideoAd = new M4399FullScreenVideoAd();
                mFullScreenVideoAd.init(activity, postId);
                break;
        }
    }

    @Override
    public void showSplashAd(Activity activity, String adPosId, BaseSplashAd.AdListener listener) {
        if (initSuccess) {
            mSplashAd.show(adPosId, activity, listener);
        } else {
            GLogger.d("4399 ad sdk has not been initialization, please show splash ad %s later.", adPosId);
            listener.onClose();
        }
    }

    @Override
    public void showRewardVideoAd(Activity activity, String adPosId, BaseRewardVideoAd.AdListener listener) {
        if (initSuccess) {
            mRewardVideoAd.show(adPosId, activity, listener);
        } else {
            GLogger.d("4399 ad sdk has not been initialization, please show reward video ad %s later.", adPosId);
            // Unlike the splash and full-screen paths, which end with onClose, a reward request
            // made before successful init is reported through onError.
            listener.onError("4399 ad sdk has not been initialization.");
        }
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, String adPosId, BaseFullScreenVideoAd.AdListener listener) {
        if (initSuccess) {
            mFullScreenVideoAd.show(adPosId, activity, listener);
        } else {
            GLogger.d("4399 ad sdk has not been initialization, please show fullscreen video  ad %s later.", adPosId);
            listener.onClose();
        }
    }
}

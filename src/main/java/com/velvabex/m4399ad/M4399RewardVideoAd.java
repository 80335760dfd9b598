/*
 * Wraps one rewarded video ad position, tracking progress in the inherited status and gotReward
 * fields plus a local waitAdToShow flag. It follows the same cycle as the full-screen wrapper: it
 * loads on init, defers a show until the ad has loaded and resets on close. It differs in
 * reporting failures through onError and in passing gotReward to onClose. Only onVideoAdComplete
 * grants the reward, and every new load clears it again.
 */
package com.velvabex.m4399ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class M4399RewardVideoAd extends BaseRewardVideoAd implements OnAuRewardVideoAdListener {

    private AdUnionRewardVideo mRewardVideoAd;
    private boolean waitAdToShow = false;

    @Override
    public void init(Activity activity, String adPosId) {
        if (mActivity != activity) {
            mActivity = activity;
        }

        if (mRewardVideoAd != null) {
            mRewardVideoAd.release();
        }

        this.adPosId = adPosId;
        mRewardVideoAd = new AdUnionRewardVideo(mActivity, this.adPosId, this);

        loadAd();
    }

    /**
     * Clearing gotReward on each load, as well as in reset, stops a reward earned in an earlier
     * viewing from reaching a later onClose.
     */
    private void loadAd() {
        gotReward = false;
        status = AdStatus.Loading;
    }

    private void showAd() {
        mRewardVideoAd.show();
    }

    @Override
    public void show(String adPosId, Activity activity, AdListener adListener) {
        // A mismatched activity or position id ends with onError carrying the same text that is
        // logged, rather than with a close.
        if (activity != mActivity) {
            String errorMsg = "4399 reward video ad show error : show activity is not init activity.";
            GLogger.d(errorMsg);
            adListener.onError(errorMsg);
            return;
        }

        if (!adPosId.equals(this.adPosId)) {
            String errorMsg = "4399 reward video ad show error : ad pos id is different.";
            GLogger.d(errorMsg);
            adListener.onError(errorMsg);
            return;
        }

        // Same dispatch as the full-screen wrapper: play when Loaded, wait through waitAdToShow
        // when Loading, restart loading when Default, and only log otherwise.
        if (status == AdStatus.Loaded) {
            super.show(adPosId, activity, adListener);
            showAd();
        } else if (status == AdStatus.Loading) {
            super.show(adPosId, activity, adListener);
            waitAdToShow = true;
        } else if (status == AdStatus.Default) {
            waitAdToShow = true;
            loadAd();
        } else {
            GLogger.w("toutiao reward video is %s,please show later.", status.name());
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mRewardVideoAd != null)
            mRewardVideoAd.release();
    }

    @Override
    public void onVideoAdLoaded() {
        GLogger.d("4399 reward video ad on loaded.");

        if (waitAdToShow) {
            mRewardVideoAd.show();
        } else
            status = AdStatus.Loaded;
    }

    @Override
    public void onVideoAdShow() {
        GLogger.d("4399 reward video ad on show.");

        status = AdStatus.Showing;
    }

    @Override
    public void onVideoAdFailed(String message) {
        GLogger.d("4399 reward video ad on failed %s.", message);

        // The listener receives the SDK's failure message, then the SDK object is released and a
        // new reward ad init is requested on the main thread after the retry interval.
        if (adListener != null)
            adListener.onError(message);

        destroy();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> AdManager.getInstance().initNextAd(AdType.RewardVideoAd, null), GlobalGameConfig.getAdRetryInterval());
    }

    @Override
    public void onVideoAdClicked() {
        GLogger.d("4399 reward video ad on click.");
    }

    @Override
    public void onVideoAdClosed() {
        GLogger.d("4399 reward video ad on close.");

        // gotReward is true only if onVideoAdComplete ran first: complete then close gives
        // onClose(true), while closing early gives onClose(false).
        if (adListener != null)
            adListener.onClose(gotReward);

        reset();
    }

    @Override
    public void onVideoAdComplete() {
        GLogger.d("4399 reward video ad on complete.");

        gotReward = true;
        status = AdStatus.End;
    }

    private void reset() {
        adListener = null;
        gotReward = false;
        status = AdStatus.Default;
        waitAdToShow = false;

        loadAd();
    }
}

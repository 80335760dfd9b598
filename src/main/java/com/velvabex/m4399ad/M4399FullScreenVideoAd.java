/*
 * Wraps one full-screen video ad position as a small state machine kept in status and
 * waitAdToShow. init creates the SDK object for the activity and marks it Loading, and the SDK
 * callbacks then move status to Loaded, Showing and End. show plays at once when the ad is Loaded,
 * or sets waitAdToShow so that onVideoAdLoaded plays it when it arrives. A close resets the state
 * and loads again, while a load failure closes the listener, releases the object and schedules a
 * fresh init through AdManager.
 */
package com.velvabex.m4399ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;

public class M4399FullScreenVideoAd extends BaseFullScreenVideoAd implements OnAuFullScreenVideoAdListener {

    private AdUnionFullScreenVideo mFullScreenVideoAd;
    private AdStatus status = AdStatus.Default;
    /**
     * Set when show arrives before the ad has loaded; onVideoAdLoaded then plays the ad straight
     * away instead of recording Loaded.
     */
    private boolean waitAdToShow = false;

    @Override
    public void init(Activity activity, String postId) {
        if(mActivity != activity)
        {
            mActivity = activity;
        }

        // The previous SDK object is released before it is replaced, so re-initializing for
        // another activity or position does not keep the old one alive.
        if(mFullScreenVideoAd != null)
        {
            mFullScreenVideoAd.release();
            mFullScreenVideoAd = null;
        }

        adPosId = postId;
        // orientation: 1 = portrait, 2 = landscape
        mFullScreenVideoAd = new AdUnionFullScreenVideo(mActivity, adPosId, GlobalGameConfig.isOrientationPortrait() ? 1 : 2, this);

        loadAd();
    }

    /**
     * Only sets status; no SDK call is made here.
     */
    private void loadAd() {
        status = AdStatus.Loading;
    }

    private void showAd() {
        mFullScreenVideoAd.show();
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mFullScreenVideoAd != null)
            mFullScreenVideoAd.release();
    }

    @Override
    public void show(String adPostId, Activity activity, AdListener adListener) {
        // The SDK object is bound to the activity and position id given to init, so a request for
        // any other activity or id ends with onClose without playing.
        if (activity != mActivity){
            GLogger.d("4399 FullScreen video ad show error : show activity is not init activity.");
            adListener.onClose();
            return;
        }

        if (!adPostId.equals(adPosId)) {
            GLogger.d("4399 FullScreen video ad show error : ad pos id is different.");
            adListener.onClose();
            return;
        }

        // Loaded plays now, Loading defers to onVideoAdLoaded, Default returns to Loading with the
        // wait flag set, and Showing or End only logs and leaves the listener unanswered.
        if (status == AdStatus.Loaded) {
            super.show(adPostId, activity, adListener);
            showAd();
        } else if (status == AdStatus.Loading) {
            super.show(adPostId, activity, adListener);
            waitAdToShow = true;
        } else if (status == AdStatus.Default) {
            waitAdToShow = true;
            loadAd();
        } else {
            GLogger.w("toutiao reward video is %s,please show later.", status.name());
        }
    }

    @Override
    public void onVideoAdLoaded() {
        GLogger.d("4399 full screen video ad on loaded.");
        if (waitAdToShow) {
            mFullScreenVideoAd.show();
        } else
            status = AdStatus.Loaded;
    }

    @Override
    public void onVideoAdShow() {
        GLogger.d("4399 full screen video ad on show.");
        status = AdStatus.Showing;
    }

    @Override
    public void onVideoAdFailed(String message) {
        GLogger.d("4399 full screen video ad on fail : %s", message);

        if (adListener != null)
            adListener.onClose();

        destroy();

        Handler handler = new Handler(Looper.getMainLooper());
        // The retry runs on the main looper after GlobalGameConfig.getAdRetryInterval() and passes
        // a null activity to initNextAd.
        handler.postDelayed(() -> AdManager.getInstance().initNextAd(AdType.FullScreenVideoAd, null), GlobalGameConfig.getAdRetryInterval());
    }

    @Override
    public void onAdVideoBarClick() {
        GLogger.d("4399 full screen video ad on click.");
        if(adListener!=null)
            adListener.onClick();
    }

    @Override
    public void onVideoAdClosed() {
        GLogger.d("4399 full screen video ad on close.");

        if (adListener != null)
            adListener.onClose();

        // reset clears the listener and the wait flag and goes back to Loading, so the next show
        // needs no new init.
        reset();
    }

    @Override
    public void onVideoAdComplete(boolean b) {
        GLogger.d("4399 full screen video ad on complete.");
        status = AdStatus.End;
    }

    private void reset() {
        adListener = null;
        status = AdStatus.Default;
        waitAdToShow = false;

        loadAd();
    }
}

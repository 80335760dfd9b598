/*
 * Shows a splash ad inside a full-screen FrameLayout added on top of the activity's content. init
 * only records the activity and position id and creates the AdUnionSplash object. show requires
 * the same activity, attaches the container once and starts loadSplashAd with this class as its
 * listener. Dismissal and load failure both end with onClose, so the caller sees one outcome
 * whether or not the ad appeared.
 */
package com.velvabex.m4399ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class M4399SplashAd extends BaseSplashAd implements OnAuSplashAdListener {

    private AdUnionSplash mSplashAd;

    @Override
    public void init(Activity activity, String adPosId) {
        if(mActivity != activity)
        {
            mActivity = activity;
        }

        this.adPosId = adPosId;

        if(mSplashAd != null)
        {
            mSplashAd = null;
        }
        mSplashAd = new AdUnionSplash();
    }

    @Override
    public void show(String adPostId, Activity activity, AdListener adListener) {
        // A mismatched activity is reported as a close, like every other splash failure.
        if(mActivity != activity)
        {
            GLogger.e("4399 splash show error : show activity is not init activity.");
            adListener.onClose();
            return;
        }

        super.show(adPostId, activity, adListener);

        // The container is built and attached only on the first show and reused afterwards, so
        // repeated shows do not stack extra views on the activity.
        if (mAdContainer == null) {
            mAdContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAdContainer.setLayoutParams(layoutParams);
            activity.addContentView(mAdContainer, layoutParams);
        }

        // Recreates the SDK object if it is missing, so show can still load when init left it
        // null.
        if(mSplashAd == null)
        {
            mSplashAd = new AdUnionSplash();
        }

        // Loads with the position id stored by init, not the adPostId argument passed to show.
        mSplashAd.loadSplashAd(mActivity, mAdContainer, adPosId, this);
    }

    @Override
    public void onSplashExposure() {
        // 开屏广告曝光
        GLogger.d("4399 splash ad on exposure");
    }

    @Override
    public void onSplashDismissed() {
        // 开屏广告消失
        GLogger.d("4399 splash ad on dismissed");

        if(adListener!=null)
            adListener.onClose();
    }

    @Override
    public void onSplashLoadFailed(String message) {
        // 开屏广告加载失败
        GLogger.d("4399 splash ad on load fail %s",message);

        // A load failure is reported the same way as a dismissal, so the caller continues instead
        // of waiting for a splash that will not appear.
        if(adListener!=null)
            adListener.onClose();
    }

    @Override
    public void onSplashClicked() {
        // 用户点击开屏广告
        GLogger.d("4399 splash ad on click");
    }
}

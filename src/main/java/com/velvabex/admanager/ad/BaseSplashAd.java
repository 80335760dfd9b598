/*
 * Splash ad that draws into its own container view, which destroy takes off the screen.
 */
package com.velvabex.admanager.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseSplashAd extends BaseAd<BaseSplashAd.AdListener> {

    public interface AdListener {
        void onClose();
    }

    protected FrameLayout mAdContainer;

    @Override
    public void destroy() {
        super.destroy();

        // Nulling the container makes a repeated destroy do nothing.
        if (mAdContainer != null) {
            ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
            mAdContainer = null;
        }
    }
}

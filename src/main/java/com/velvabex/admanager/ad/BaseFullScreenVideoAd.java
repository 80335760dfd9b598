/*
 * Full-screen video ad, whose listener hears clicks and the closing.
 */
package com.velvabex.admanager.ad;

public abstract class BaseFullScreenVideoAd extends BaseAd<BaseFullScreenVideoAd.AdListener> {

    public interface AdListener {
        void onClose();

        void onClick();
    }
}

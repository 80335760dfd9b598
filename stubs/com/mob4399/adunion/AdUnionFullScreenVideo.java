/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;

public class AdUnionFullScreenVideo extends VideoAd {

    /**
     * @param orientation 1 for portrait, 2 for landscape
     */
    public AdUnionFullScreenVideo(Activity activity, String posId, int orientation, OnAuFullScreenVideoAdListener listener) {
        super(posId, listener::onVideoAdLoaded, listener::onVideoAdFailed, listener::onVideoAdShow,
                () -> listener.onVideoAdComplete(true), listener::onVideoAdClosed);
    }
}

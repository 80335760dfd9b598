/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo extends VideoAd {

    public AdUnionRewardVideo(Activity activity, String posId, OnAuRewardVideoAdListener listener) {
        super(posId, listener::onVideoAdLoaded, listener::onVideoAdFailed, listener::onVideoAdShow,
                listener::onVideoAdComplete, listener::onVideoAdClosed);
    }
}

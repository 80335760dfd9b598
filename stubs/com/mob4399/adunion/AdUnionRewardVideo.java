/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo extends VideoAd {

    private final OnAuRewardVideoAdListener listener;

    public AdUnionRewardVideo(Activity activity, String posId, OnAuRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    @Override
    void loaded() {
        listener.onVideoAdLoaded();
    }

    @Override
    void failed(String message) {
        listener.onVideoAdFailed(message);
    }

    @Override
    void shown() {
        listener.onVideoAdShow();
    }

    @Override
    void completed() {
        listener.onVideoAdComplete();
    }

    @Override
    void closed() {
        listener.onVideoAdClosed();
    }
}

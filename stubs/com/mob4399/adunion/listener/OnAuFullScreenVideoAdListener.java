/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String message);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean complete);
}

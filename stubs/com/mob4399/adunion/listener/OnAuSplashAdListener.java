/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashExposure();

    void onSplashDismissed();

    void onSplashLoadFailed(String message);

    void onSplashClicked();
}

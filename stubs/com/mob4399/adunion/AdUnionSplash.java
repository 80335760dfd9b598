/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {

    private static final long SPLASH_LENGTH = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows a solid-colour placeholder in the container, then removes it and reports the dismissal.
     */
    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onSplashLoadFailed("ad pos id is empty");
                return;
            }
            View placeholder = new View(activity);
            placeholder.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashExposure();
            handler.postDelayed(() -> {
                container.removeView(placeholder);
                listener.onSplashDismissed();
            }, SPLASH_LENGTH);
        });
    }
}

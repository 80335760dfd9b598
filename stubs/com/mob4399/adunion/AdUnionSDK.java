/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {

    public static void init(Context context, String appId, OnAuInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFailed("app id is empty");
            } else {
                listener.onSucceed();
            }
        });
    }
}

/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.os.Handler;
import android.os.Looper;

/**
 * The video ads' shared flow: constructing loads, show plays for the video's length, closes and
 * loads the next ad; after release nothing more is reported.
 */
abstract class VideoAd {

    static final long VIDEO_LENGTH = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private boolean released = false;

    VideoAd(String posId) {
        this.posId = posId;
        load();
    }

    private void load() {
        post(0, () -> {
            if (posId == null || posId.isEmpty()) {
                failed("ad pos id is empty");
            } else {
                loaded();
            }
        });
    }

    public void show() {
        post(0, this::shown);
        post(VIDEO_LENGTH, () -> {
            completed();
            closed();
            load();
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(long delay, Runnable callback) {
        handler.postDelayed(() -> {
            if (!released) {
                callback.run();
            }
        }, delay);
    }

    abstract void loaded();

    abstract void failed(String message);

    abstract void shown();

    abstract void completed();

    abstract void closed();
}

/*
 * Stand-in for the 4399 AdUnion SDK, an ad service that no registry serves: just the members the
 * adapter calls. An app supplies the real SDK.
 */
package com.mob4399.adunion;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * The video ads' shared flow: constructing loads, show plays for the video's length, closes and
 * loads the next ad; after release nothing more is reported.
 */
class VideoAd {

    private static final long VIDEO_LENGTH = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final Runnable loaded;
    private final Consumer<String> failed;
    private final Runnable shown;
    private final Runnable completed;
    private final Runnable closed;
    private boolean released = false;

    VideoAd(String posId, Runnable loaded, Consumer<String> failed, Runnable shown, Runnable completed, Runnable closed) {
        this.posId = posId;
        this.loaded = loaded;
        this.failed = failed;
        this.shown = shown;
        this.completed = completed;
        this.closed = closed;
        load();
    }

    private void load() {
        post(0, () -> {
            if (posId == null || posId.isEmpty()) {
                failed.accept("ad pos id is empty");
            } else {
                loaded.run();
            }
        });
    }

    public void show() {
        post(0, shown);
        post(VIDEO_LENGTH, () -> {
            completed.run();
            closed.run();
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
}

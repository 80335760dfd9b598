package com.velvabex.admanager.ad;

import android.app.Activity;

/**
 * What every ad type holds: the activity and ad position it was initialised with, and the
 * listener of the show in progress.
 */
public abstract class BaseAd<L> {

    protected enum AdStatus {
        Default,
        Loading,
        Loaded,
        Showing,
        End
    }

    protected Activity mActivity;
    protected String adPosId;
    protected L adListener;

    public abstract void init(Activity activity, String adPosId);

    /**
     * Only keeps the listener; the position and activity arguments are left to subclasses.
     */
    public void show(String adPosId, Activity activity, L adListener) {
        this.adListener = adListener;
    }

    /**
     * Drops the listener, so the ad reports nothing more.
     */
    public void destroy() {
        // Nulling the listener silences any callbacks still pending after destroy.
        adListener = null;
    }
}

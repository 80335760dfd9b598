package com.velvabex.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class GlobalGameConfig {

    /**
     * Delay in milliseconds before a failed ad is requested again.
     */
    private static final long AD_RETRY_INTERVAL = 30 * 1000;

    public static boolean isOrientationPortrait() {
        // Resources.getSystem() reads the system configuration, not any activity's own resources.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 30 * 1000 = 30000 ms, so a failed ad is requested again after 30 seconds.
     */
    public static long getAdRetryInterval() {
        return AD_RETRY_INTERVAL;
    }
}

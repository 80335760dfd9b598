package com.velvabex.admanager;

/**
 * The app's ad info, as the ad network issued it.
 */
public class AppAdInfo {

    /**
     * Public and not final, so it can be changed after construction.
     */
    public String appId;

    public AppAdInfo(String appId) {
        this.appId = appId;
    }
}

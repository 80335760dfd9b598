package com.velvabex.admanager;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the app's ad adapter and, for each ad type, the activity and ad position it was last
 * initialised with, so that a failed ad can be requested again.
 */
public class AdManager {

    /**
     * Created eagerly and shared by the whole process, so the last activity and ad position for
     * each type carry over from one caller to the next.
     */
    private static final AdManager instance = new AdManager();

    private BaseAdSdk adSdk;
    private final Map<AdType, Activity> activities = new EnumMap<>(AdType.class);
    private final Map<AdType, String> adPosIds = new EnumMap<>(AdType.class);

    public static AdManager getInstance() {
        return instance;
    }

    public void setAdSdk(BaseAdSdk adSdk) {
        this.adSdk = adSdk;
    }

    /**
     * The activity and position are recorded before the adapter is called, so initNextAd can
     * repeat them. setAdSdk must have run first; with no adapter, the call below throws
     * NullPointerException.
     */
    public void initAd(AdType adType, Activity activity, String adPosId) {
        activities.put(adType, activity);
        adPosIds.put(adType, adPosId);
        adSdk.initAd(adType, activity, adPosId);
    }

    /**
     * Builds and loads a fresh ad of the type at its last ad position; a null activity keeps the
     * one in use.
     */
    public void initNextAd(AdType adType, Activity activity) {
        // For a type never initialised, both lookups give null, and those nulls are passed on.
        initAd(adType, activity != null ? activity : activities.get(adType), adPosIds.get(adType));
    }
}

package com.velvabex.admanager.ad;

public abstract class BaseRewardVideoAd extends BaseAd<BaseRewardVideoAd.AdListener> {

    public interface AdListener {
        /**
         * Sent in place of onClose when the ad cannot be shown.
         */
        void onError(String message);

        /**
         * @param gotReward true when the video was watched to the end and the reward is earned
         */
        void onClose(boolean gotReward);
    }

    /**
     * Every reward ad starts in Default with no reward earned.
     */
    protected AdStatus status = AdStatus.Default;
    protected boolean gotReward = false;
}

/*
 * The three ad kinds; AdManager keys its per-type maps by them.
 */
package com.velvabex.utils.model;

public enum AdType {
    SplashAd,
    RewardVideoAd,
    FullScreenVideoAd
}

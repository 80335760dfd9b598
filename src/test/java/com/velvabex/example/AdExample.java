/*
 * Chains the app's ads through callbacks: the adapter's init callback opens the splash, the
 * splash's close opens the reward video, and that video's close opens the full-screen video. Each
 * step starts only from the previous listener, so callbacks fix the order, not timing. The ad
 * types are initialised after the adapter is built, and one simulated minute of looper time lets
 * the chain run.
 */
package com.velvabex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.m4399ad.M4399AdSdk;
import com.velvabex.utils.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * An app's part, on the stand-in SDK: start the adapter, initialise the three ad types, and once
 * the SDK has answered show the splash, then the reward video, then the full-screen video.
 * Run with: mvn -q test -Dtest=AdExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    /**
     * A field, not a local, because the lambdas passed to the constructor refer to the adapter
     * being assigned.
     */
    private M4399AdSdk adSdk;

    @Test
    public void run() {
        // Sends android.util.Log output to standard output beside the app's own lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The init callback fires only when the looper runs, by which time the three initAd calls
        // below have been made.
        adSdk = new M4399AdSdk(activity.getApplication(), new AppAdInfo("example-app"),
                () -> adSdk.showSplashAd(activity, "splash-pos", () -> {
                    System.out.println("app: splash closed");
                    adSdk.showRewardVideoAd(activity, "reward-pos", new BaseRewardVideoAd.AdListener() {
                        @Override
                        public void onError(String message) {
                            System.out.println("app: reward video error: " + message);
                        }

                        @Override
                        public void onClose(boolean gotReward) {
                            // Reward or not, the chain goes on to the full-screen video.
                            System.out.println("app: reward video closed, reward " + (gotReward ? "earned" : "not earned"));
                            adSdk.showFullScreenVideoAd(activity, "fullscreen-pos", new BaseFullScreenVideoAd.AdListener() {
                                @Override
                                public void onClose() {
                                    System.out.println("app: full-screen video closed");
                                }

                                @Override
                                public void onClick() {
                                    System.out.println("app: full-screen video clicked");
                                }
                            });
                        }
                    });
                }));
        AdManager.getInstance().setAdSdk(adSdk);
        AdManager.getInstance().initAd(AdType.SplashAd, activity, "splash-pos");
        AdManager.getInstance().initAd(AdType.RewardVideoAd, activity, "reward-pos");
        AdManager.getInstance().initAd(AdType.FullScreenVideoAd, activity, "fullscreen-pos");

        // A minute covers the init, the 3-second splash and two 15-second videos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }
}

/*
 * Drives the ad adapter through AdManager on Robolectric's paused main looper, logging each
 * listener callback as a string in events. setUp starts an adapter and initialises all three ad
 * types; each test shows ads, advances simulated time with idle, and checks the exact callback
 * order with expect. Timing follows the SDK classes here: a splash lasts 3 seconds, a video 15.
 */
package com.velvabex.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.m4399ad.M4399AdSdk;
import com.velvabex.m4399ad.M4399FullScreenVideoAd;
import com.velvabex.m4399ad.M4399RewardVideoAd;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter as an app joins it: handed to AdManager, ads initialised through it, on the
 * stand-in SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class M4399AdSdkTest {

    /**
     * One video's play time, equal to the SDK's 15000 ms, so idling this long completes a shown
     * video.
     */
    private static final Duration VIDEO = Duration.ofSeconds(15);

    /**
     * One log for every ad type, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private final Listener listener = new Listener();
    private Activity activity;
    private M4399AdSdk adSdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adSdk = start("app-id");
    }

    private M4399AdSdk start(String appId) {
        // The init callback only logs "started", so each test's first expect includes it.
        M4399AdSdk sdk = new M4399AdSdk(activity.getApplication(), new AppAdInfo(appId), () -> events.add("started"));
        // AdManager is a single shared instance, so each start replaces the adapter it forwards
        // to.
        AdManager.getInstance().setAdSdk(sdk);
        for (AdType adType : AdType.values()) {
            // Each type's name serves as its ad position, the ids the tests show with.
            AdManager.getInstance().initAd(adType, activity, adType.name());
        }
        // Runs work already posted, such as the SDK's init answer, without moving the clock.
        idle(Duration.ZERO);
        return sdk;
    }

    /**
     * The paused looper runs nothing until idled; idleFor advances the fake clock and runs tasks
     * due by then.
     */
    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Clearing after the check means each expect sees only events since the previous one.
     */
    private void expect(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void failedStartAnswersEveryShowWithoutAd() {
        // Discards setUp's "started" so only the second start is checked.
        events.clear();
        // An empty app id makes the SDK's init report failure.
        adSdk = start("");
        expect("started");

        adSdk.showSplashAd(activity, "SplashAd", listener);
        adSdk.showFullScreenVideoAd(activity, "FullScreenVideoAd", listener);
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        // Without a started SDK, splash and full-screen shows close at once and the reward video
        // reports an error, all before any idle.
        expect("close", "close", "error:4399 ad sdk has not been initialization.");
    }

    @Test
    public void splashShowsOverActivityUntilDismissed() {
        expect("started");
        // The content frame's child count shows whether the splash container is attached.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();

        adSdk.showSplashAd(activity, "SplashAd", listener);
        idle(Duration.ZERO);
        assertEquals(children + 1, content.getChildCount());
        expect();
        // The SDK dismisses the splash after 3 seconds, which reaches the listener as close.
        idle(Duration.ofSeconds(3));
        expect("close");

        // A re-initialised splash takes the old container off the activity.
        AdManager.getInstance().initAd(AdType.SplashAd, activity, "SplashAd");
        // Back to the first count: the old container was removed.
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void splashLoadFailureOrWrongActivityEndsInClose() {
        // An empty position makes the splash load fail once the looper runs.
        AdManager.getInstance().initAd(AdType.SplashAd, activity, "");
        adSdk.showSplashAd(activity, "", listener);
        idle(Duration.ZERO);
        // An activity other than the initialised one is answered with close at once.
        adSdk.showSplashAd(Robolectric.buildActivity(Activity.class).get(), "", listener);
        expect("started", "close", "close");
    }

    @Test
    public void rewardVideoEarnsRewardOnlyWhenWatchedToEnd() {
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        idle(VIDEO);
        expect("started", "reward:true");

        // Runs the reload the SDK posts after closing, so the next show finds a loaded ad.
        idle(Duration.ZERO);
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        idle(Duration.ZERO);
        ((M4399RewardVideoAd) adSdk.mRewardVideoAd).onVideoAdClosed();
        expect("reward:false");

        // A position other than the initialised one is refused with an error.
        adSdk.showRewardVideoAd(activity, "other", listener);
        expect("error:4399 reward video ad show error : ad pos id is different.");
    }

    @Test
    public void rewardVideoShownWhileLoadingPlaysOnceThenWaits() {
        // A new reward ad whose load has not run yet, so the show lands while it loads.
        AdManager.getInstance().initAd(AdType.RewardVideoAd, activity, "RewardVideoAd");
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        idle(VIDEO);
        expect("started", "reward:true");

        // A full video length with no show must add nothing; the expect below finds one reward.
        idle(VIDEO);
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        idle(VIDEO);
        expect("reward:true");
    }

    @Test
    public void fullScreenVideoReportsClickAndClose() {
        adSdk.showFullScreenVideoAd(activity, "FullScreenVideoAd", listener);
        idle(Duration.ZERO);
        ((M4399FullScreenVideoAd) adSdk.mFullScreenVideoAd).onAdVideoBarClick();
        // Completion reports close after the click.
        idle(VIDEO);
        expect("started", "click", "close");

        // A wrong activity, then a wrong position, each close at once.
        adSdk.showFullScreenVideoAd(Robolectric.buildActivity(Activity.class).get(), "FullScreenVideoAd", listener);
        adSdk.showFullScreenVideoAd(activity, "other", listener);
        expect("close", "close");
    }

    @Test
    public void failedVideoLoadIsRetriedAfterInterval() {
        AdManager.getInstance().initAd(AdType.RewardVideoAd, activity, "RewardVideoAd");
        AdManager.getInstance().initAd(AdType.FullScreenVideoAd, activity, "FullScreenVideoAd");
        BaseRewardVideoAd rewardVideoAd = adSdk.mRewardVideoAd;
        BaseFullScreenVideoAd fullScreenVideoAd = adSdk.mFullScreenVideoAd;
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        adSdk.showFullScreenVideoAd(activity, "FullScreenVideoAd", listener);
        ((M4399RewardVideoAd) rewardVideoAd).onVideoAdFailed("no fill");
        ((M4399FullScreenVideoAd) fullScreenVideoAd).onVideoAdFailed("no fill");
        // The reward listener hears the SDK's message as an error; the full-screen listener just
        // closes.
        expect("started", "error:no fill", "close");

        // After the 30-second retry interval the adapter has built fresh ads of both types.
        idle(Duration.ofMillis(GlobalGameConfig.getAdRetryInterval()));
        // A different instance proves the failed ad was replaced, not reused.
        assertNotSame(rewardVideoAd, adSdk.mRewardVideoAd);
        assertNotSame(fullScreenVideoAd, adSdk.mFullScreenVideoAd);
        adSdk.showRewardVideoAd(activity, "RewardVideoAd", listener);
        adSdk.showFullScreenVideoAd(activity, "FullScreenVideoAd", listener);
        idle(VIDEO);
        expect("reward:true", "close");
    }

    /**
     * One object serves all three listener types; the two onClose overloads keep plain and
     * rewarded closes apart in the log.
     */
    private class Listener implements BaseSplashAd.AdListener, BaseRewardVideoAd.AdListener, BaseFullScreenVideoAd.AdListener {

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onError(String message) {
            events.add("error:" + message);
        }

        @Override
        public void onClose(boolean gotReward) {
            events.add("reward:" + gotReward);
        }
    }
}

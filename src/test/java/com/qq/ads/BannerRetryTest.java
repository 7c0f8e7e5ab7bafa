/*
 * Stores a banner unit while the ad SDK is never initialised, then counts BANNER_FAILED messages
 * as Robolectric's main-looper clock is advanced. It checks the retry count and cap, the banner's
 * top-centre placement, and that losing the activity stops further retries.
 */
package com.qq.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.UnityMessages;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.ConfigurationList;
import com.qq.control.QQSDKAds;
import com.qq.tools.CommPrefersUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * A banner that fails to load is tried again every 5 s, 10 times at most, where Unity put it.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerRetryTest {

    @Test
    public void failedBannerRetriesTenTimesAtTheTop() throws Exception {
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A banner unit, but the ad SDK never initialised, so every load fails.
        CommPrefersUtils.setAdBannerId("banner-unit");
        ConfigurationList.readConfigJsonAssets();
        QQSDKAds.instance().checkAds();
        BannerManager.getInstance().init(activity);

        QQSDKAds.instance().showBanner(activity, true);
        UnityMessages.runMainThread();
        // The first failure arrives on the first idle, before any retry delay.
        assertEquals(1, unity.callbacks().stream().filter("BANNER_FAILED"::equals).count());

        UnityMessages.runMainThreadFor(Duration.ofSeconds(49));
        // In 49 s there is room for nine retries at 5 s steps (5, 10 … 45 s), which makes ten
        // failures. A tenth retry would need 50 s.
        assertEquals(10, unity.callbacks().stream().filter("BANNER_FAILED"::equals).count());
        UnityMessages.runMainThreadFor(Duration.ofSeconds(60));
        // The tenth retry at 50 s brings the count to 11, and none follows in the next 60 s, so
        // the cap holds.
        assertEquals(11, unity.callbacks().stream().filter("BANNER_FAILED"::equals).count());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the last child added to the content frame.
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, banner.gravity);

        // Shown again, and the activity is gone before the retry: no retry.
        QQSDKAds.instance().showBanner(activity, true);
        UnityMessages.runMainThread();
        Field refAct = BannerManager.class.getDeclaredField("mRefAct");
        refAct.setAccessible(true);
        ((WeakReference<?>) refAct.get(BannerManager.getInstance())).clear();
        UnityMessages.runMainThreadFor(Duration.ofSeconds(10));
        assertEquals(12, unity.callbacks().stream().filter("BANNER_FAILED"::equals).count());
    }
}

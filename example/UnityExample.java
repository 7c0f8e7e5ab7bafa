import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.qq.control.ABTest;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKInit;
import com.qq.tools.CommonConstants;
import com.qq.tools.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays Unity's part. Android is Robolectric; each "[Unity]" line is a message that
 * Unity receives. Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    private static void step(String what) {
        System.out.println("[example] " + what);
    }

    private static void runMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playUnity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start(Uri.parse(FileUtils.readValueFromManifestToString(app, "AB_CONFIG_URL")).getPort());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        step("setUnity(true), setUnityLogLevel(3)");
        AdsCallbackCenter.setUnity(true);
        QQSDKInit.instance().setUnityLogLevel(3);

        step("QQSDKInit.init(activity)");
        QQSDKInit.instance().init(activity);
        runMainThread();

        step("showBanner(activity, top=false)");
        QQSDKAds.instance().showBanner(activity, false);
        runMainThread();
        step("hideBanner()");
        QQSDKAds.instance().hideBanner();
        runMainThread();

        step("hasInterstitial = " + QQSDKAds.instance().hasInterstitial(activity));
        step("showInterstitial(activity, \"level_end\")");
        QQSDKAds.instance().showInterstitial(activity, "level_end");
        runMainThread();

        step("hasRewardVideo = " + QQSDKAds.instance().hasRewardVideo(activity));
        step("showRewardVideo(activity, \"double_coins\")");
        QQSDKAds.instance().showRewardVideo(activity, "double_coins");
        runMainThread();

        step("purchaseVerification(\"coins_100\", \"purchase-token\", 1)");
        CountDownLatch verified = new CountDownLatch(1);
        QQSDKInit.instance().setPurchaseVerificationListener((productId, state, message) -> verified.countDown());
        QQSDKInit.instance().purchaseVerification("coins_100", "purchase-token", 1);
        verified.await(10, TimeUnit.SECONDS);

        for (int i = 0; i < 100 && ABTest.instance().getAB("button_color") == CommonConstants.ABNums.noset; i++) {
            Thread.sleep(100);
        }
        for (String experiment : new String[]{"button_color", "reward_amount", "old_layout"}) {
            step("getAB(\"" + experiment + "\") = " + QQSDKInit.instance().getAB(experiment));
        }
    }
}

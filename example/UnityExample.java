/*
 * Runs the app's Android components and then the SDK, in the order a Unity game calls it, inside a
 * Robolectric test. The components come up first. A local server is then started on the port of
 * the manifest's AB_CONFIG_URL. Init, banner, interstitial, rewarded video, attribution, push
 * token, AB groups and purchase verification follow in turn. After each call that posts work to
 * the main looper, the looper is idled, and the end waits on polling, a latch and a sleep for work
 * done on other threads.
 */
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.ee.pdf.PdfAppWidget;
import com.ee.pdf.PdfSaveService;
import com.ee.pdf.act.ExportImportTestCase;
import com.ee.pdf.act.PdfTestImportActivity;

import com.qq.control.ABTest;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKAttribution;
import com.qq.control.QQSDKInit;
import com.qq.tools.CommonConstants;
import com.qq.tools.FileUtils;
import com.unity3d.player.MyFirebaseMessagingService;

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
        // Runs the tasks already due on the main looper; Robolectric holds posted work until
        // asked, so SDK callbacks posted to the main thread only run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's own components, brought up as Android does.
     */
    private static void startComponents(Application app) {
        step("Application = " + app.getClass().getName());
        Activity importActivity = Robolectric.buildActivity(PdfTestImportActivity.class).create().get();
        step("PdfTestImportActivity created, finishing = " + importActivity.isFinishing());

        // Creates the service and delivers one start command with flags 0 and start id 1.
        PdfSaveService service = Robolectric.buildService(PdfSaveService.class).create().startCommand(0, 1).get();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                step("PdfSaveService's receiver got " + intent.getAction());
            }
        };
        service.registerReceiver(receiver, new IntentFilter("com.ee.pdf.SAVE"), Context.RECEIVER_NOT_EXPORTED);
        // The intent is restricted to this package so the not-exported receiver may get it;
        // delivery waits for the idle that follows, which must come before the receiver is
        // removed.
        service.sendBroadcast(new Intent("com.ee.pdf.SAVE").setPackage(app.getPackageName()));
        runMainThread();
        service.unregisterReceiver(receiver);
        service.startService(new Intent(service, PdfSaveService.class));
        // Pops the oldest start request Robolectric recorded for the app, here the one just made,
        // and prints its short class name.
        step("PdfSaveService started, and it started " + shadowOf(app).getNextStartedService().getComponent().getShortClassName());

        PdfAppWidget widget = new PdfAppWidget();
        // The widget gets enabled, then one update for widget id 1, then disabled, the order the
        // system sends them in.
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        step("PdfAppWidget enabled, updated and disabled");

        // Built with new and created with an empty Bundle, with no Robolectric lifecycle around
        // it.
        new ExportImportTestCase().onCreate(new Bundle());
        step("ExportImportTestCase built and created");
    }

    @Test
    public void playUnity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startComponents(app);
        // The server listens on the port of AB_CONFIG_URL so the AB config request reaches it; a
        // URL with no port gives -1 from getPort.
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

        step("QQSDKInit.initAttribution()");
        QQSDKInit.instance().initAttribution();
        runMainThread();
        step("logAppFlyerEvent(\"level_up\", {\"level\":3}), logAppFlyerRevenue(\"ad_revenue\", \"1\", 0.25, \"USD\")");
        QQSDKAttribution.instance().logAppFlyerEvent("level_up", "{\"level\":3}");
        QQSDKAttribution.instance().logAppFlyerRevenue("ad_revenue", "1", 0.25, "USD");
        step("getAfConversionData() = " + QQSDKAttribution.instance().getAfConversionData());
        step("push service: onNewToken(\"push-token-1\")");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");

        // Polls button_color until its group is no longer noset, at most 100 times 100 ms (about
        // 10 seconds), and carries on either way.
        for (int i = 0; i < 100 && ABTest.instance().getAB("button_color") == CommonConstants.ABNums.noset; i++) {
            Thread.sleep(100);
        }
        for (String experiment : new String[]{"button_color", "reward_amount", "old_layout"}) {
            step("getAB(\"" + experiment + "\") = " + QQSDKInit.instance().getAB(experiment));
        }
        step("purchaseVerification(\"coins_100\", \"purchase-token\", 1)");
        // The listener counts the latch down on the first verification result; await gives up
        // after 10 seconds without failing the test.
        CountDownLatch verified = new CountDownLatch(1);
        QQSDKInit.instance().setPurchaseVerificationListener((productId, state, message) -> verified.countDown());
        QQSDKInit.instance().purchaseVerification("coins_100", "purchase-token", 1);
        verified.await(10, TimeUnit.SECONDS);

        step("waiting for the analytics reports to reach the server");
        // Reports go out asynchronously, so a fixed 3 second sleep keeps the test alive while they
        // are sent.
        Thread.sleep(3000);
    }
}

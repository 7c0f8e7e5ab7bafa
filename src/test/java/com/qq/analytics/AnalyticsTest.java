/*
 * Tests QQSDKAnalytics against a MockWebServer that plays the data server and answers every
 * request with code 0. Each test reads the posted reports one at a time through nextRecord.
 * nextRecord checks the app id, the distinct id and the time before returning the first record, so
 * the tests assert on the order in which records are sent. Other tests check that ids survive a
 * fresh init, that a long list of public calls runs without a logged exception, and that
 * initAnalytics fills AB groups from a local server.
 */
package com.qq.analytics;

import android.app.Activity;
import android.net.Uri;

import com.qq.UnityMessages;
import com.qq.ads.rewardad.RvManager;
import com.qq.control.ABTest;
import com.qq.control.ConfigurationList;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKInit;
import com.qq.tools.CommonConstants;
import com.qq.tools.FileUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * QQSDKAnalytics reaches the data warehouse module: events and user properties go to the data
 * server under the app id and the install's distinct id; the ids are kept for the install.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server, port and request queue.
     */
    private final MockWebServer dataServer = new MockWebServer();
    /**
     * A singleton shared by all tests; setUp points it at this test's server.
     */
    private final QQSDKAnalytics analytics = QQSDKAnalytics.instance();

    @Before
    public void setUp() throws Exception {
        // Every request gets the same body, whatever its path or content.
        dataServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":0}");
            }
        });
        dataServer.start();
        // The config is read first, because checkAnalytics is asserted true right after.
        ConfigurationList.readConfigJsonAssets();
        assertTrue(analytics.checkAnalytics());
        // Sends to /sync on this test's server under app id app-1, which nextRecord checks in
        // every report.
        analytics.initThinkingData(RuntimeEnvironment.getApplication(), "PDF", "app-1", dataServer.url("/sync").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test frees the server before the next test starts its own.
        dataServer.shutdown();
    }

    /**
     * The one record of the next report, after checking its app id.
     */
    private JSONObject nextRecord() throws Exception {
        // Blocks for up to ten seconds; on a timeout takeRequest gives null and the next line
        // throws, which fails the test.
        RecordedRequest request = dataServer.takeRequest(10, TimeUnit.SECONDS);
        JSONObject report = new JSONObject(request.getBody().readUtf8());
        assertEquals("app-1", report.getString("#app_id"));
        // Only the first entry of data is returned; any further records in the same report are not
        // looked at.
        JSONObject record = report.getJSONArray("data").getJSONObject(0);
        // The expected distinct id is read back from the module, so the report must carry the same
        // id the module gives out.
        assertEquals(analytics.getDistinctId(), record.getString("#distinct_id"));
        assertFalse(record.getString("#time").isEmpty());
        return record;
    }

    @Test
    public void eventsCarryTheirNameAndFields() throws Exception {
        analytics.logThinkingDataEvent("level_up", new JSONObject().put("level", 3));
        JSONObject record = nextRecord();
        assertEquals("track", record.getString("#type"));
        assertEquals("level_up", record.getString("#event_name"));
        assertEquals(3, record.getJSONObject("properties").getInt("level"));

        // The ad layer's own report: a rewarded video asked for before the ads started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This must be the very next report after level_up; the asserts below pin the fields the
        // ad layer sends for a ready check.
        RvManager.getInstance().hasRewardVideo(activity);
        record = nextRecord();
        assertEquals("ad", record.getString("#event_name"));
        JSONObject properties = record.getJSONObject("properties");
        assertEquals("ready", properties.getString("component_id"));
        assertFalse(properties.getBoolean("is_enter"));
        assertEquals("reward", properties.getString("ad_type"));
        assertEquals(3101, properties.getInt("code"));
    }

    @Test
    public void loadedAdsReportTheirEcpmPerMille() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQSDKInit.instance().initAds(activity, true);
        UnityMessages.runMainThread();
        // The stand-in's full-screen ads earn 0.0025 each, an ecpm of 2.5.
        for (int results = 0; results < 2; ) {
            // Skips every record that is not a result with an ecpm, and stops after two matches;
            // if fewer arrive, nextRecord fails on its wait.
            JSONObject properties = nextRecord().getJSONObject("properties");
            if ("result".equals(properties.optString("component_id")) && properties.has("ecpm")) {
                // Per mille means revenue times 1000: 0.0025 × 1000 = 2.5. The delta of 1e-9
                // absorbs floating-point error.
                assertEquals(2.5, properties.getDouble("ecpm"), 1e-9);
                results++;
            }
        }
    }

    @Test
    public void userPropertiesAreSetAndAdded() throws Exception {
        // The two calls must produce two separate reports, user_set and then user_add, in call
        // order.
        analytics.setUserProperty("{\"vip\":true}", false);
        analytics.addUserProperty(new JSONObject().put("coins", 5));
        JSONObject set = nextRecord();
        assertEquals("user_set", set.getString("#type"));
        assertTrue(set.getJSONObject("properties").getBoolean("vip"));
        JSONObject add = nextRecord();
        assertEquals("user_add", add.getString("#type"));
        assertEquals(5, add.getJSONObject("properties").getInt("coins"));
    }

    @Test
    public void idsAndInstallDateAreKeptForTheInstall() {
        // These values are captured before the re-init below, so the asserts compare them with
        // what the new init reads.
        String distinctId = analytics.getDistinctId();
        long installed = analytics.getFirstInstallDate();
        String adId = analytics.getGAdId();
        analytics.setAfId("af-1");
        analytics.setReYunId("reyun-1");

        // The module made anew, as on the next start.
        assertTrue(analytics.checkAnalytics());
        // Running checkAnalytics and initThinkingData again on the same install stands for the
        // module's next start.
        analytics.initThinkingData(RuntimeEnvironment.getApplication(), "PDF", "app-1", dataServer.url("/sync").toString());
        assertFalse(distinctId.isEmpty());
        assertEquals(distinctId, analytics.getDistinctId());
        // A positive date shows the first-install time was recorded, and equality shows the
        // re-init kept it.
        assertTrue(installed > 0);
        assertEquals(installed, analytics.getFirstInstallDate());
        assertFalse(adId.isEmpty());
        assertEquals(adId, analytics.getGAdId());
        assertEquals("af-1", analytics.getAfId());
        assertEquals("reyun-1", analytics.getReYunId());
    }

    @Test
    public void everyCallFindsItsMethodInTheModule() throws Exception {
        // Clears the log so that only lines from the calls below are searched.
        ShadowLog.clear();
        analytics.applicationDidEnterBackground();
        analytics.applicationDidBecomeActive();
        analytics.logLaunchEventWithType("launch", "cold", "1.5");
        analytics.logTaskEvent("task", "t1");
        analytics.logShowEvent("show", "v");
        analytics.logClickEvent("click", "v");
        analytics.logPageViewBeginEvent("Main", "lb");
        analytics.logPageViewEndEvent("Main", "lb");
        analytics.logPageViewBeginEventWithPage("lb", "Main");
        analytics.logPageViewEndEventWithPage("lb", "Main");
        analytics.getFirstInstallDate();
        analytics.logTaskEventWithPage("ad", "content", "request", true, "[]");
        analytics.sdkAdShowCount("reward");
        analytics.logShowEventWithPage("ad", "content", "impression", "[]");
        analytics.logClickEventWithPage("ad", "content", "adclick", "[]");
        analytics.logThinkingDataEvent("e", new JSONObject());
        analytics.logThinkingDataEvent("e", "{}");
        analytics.logThinkingDataEventArgs("e", "[]");
        analytics.setUserProperty(new JSONObject(), true);
        analytics.setUserProperty("{}", true);
        analytics.setAttributionType("af");
        analytics.setReYunId("r");
        analytics.getReYunId();
        analytics.updateTrackerNetwork("pay", "acc", "card", "1.00", "USD");
        analytics.getDistinctId();
        analytics.setAfId("a");
        analytics.getAfId();
        analytics.getGAdId();
        analytics.subscribeAppContent("sub", "renewed", 4.99, "USD", "gp");
        analytics.purchaseAppContent("coins", 0.99, "USD", "gp");
        analytics.ThinkingTaskEvent("task", "type", "id", "1", "2", "3", "4");
        analytics.addUserProperty(new JSONObject());
        analytics.addUserProperty("{}");
        // Each call only has to finish without logging a line containing " Exception = "; the
        // calls' results are not checked.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(" Exception = ")));
    }

    @Test
    public void initAnalyticsStartsTheWarehouseAndTheAbTest() throws Exception {
        // Listens on the port from the manifest's AB_CONFIG_URL, so the AB fetch started by
        // initAnalytics reaches this server.
        StandInServer.start(Uri.parse(FileUtils.readValueFromManifestToString(
                RuntimeEnvironment.getApplication(), "AB_CONFIG_URL")).getPort());
        // Reset to false first, so the assertion shows that initAnalytics sets it.
        QQSDKAnalytics.setContentPackages(false);
        QQSDKInit.instance().initAnalytics();
        assertTrue(QQSDKAnalytics.isContentPackages());
        // Polls for about ten seconds at most (100 tries of 100 ms) until the group leaves noset.
        for (int i = 0; i < 100 && ABTest.instance().getAB("button_color") == CommonConstants.ABNums.noset; i++) {
            Thread.sleep(100);
        }
        assertNotEquals(CommonConstants.ABNums.noset, ABTest.instance().getAB("button_color"));
    }
}

/*
 * Runs QQSDKInit.initAttribution before every test and checks the [AppsFlyer] lines printed: init
 * and start with the configured key, the kept conversion data, events and revenue with their
 * values, and push tokens passed on for uninstall tracking.
 */
package com.qq.analytics;

import com.qq.UnityMessages;
import com.qq.control.QQSDKAttribution;
import com.qq.control.QQSDKInit;
import com.unity3d.player.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * QQSDKAttribution reaches AppsFlyer through com.qq.analytics.Analytics, and the push service
 * hands new tokens to AppsFlyer.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * One capture for the class: AppsFlyer starts once, in whichever test comes first.
     */
    private static UnityMessages printed;

    @Before
    public void setUp() {
        // Later tests reuse this capture, so its printed lines build up across tests, and a
        // contains check can match a line printed by an earlier test.
        if (printed == null) {
            printed = UnityMessages.capture();
        }
        // The main thread is drained after init, so anything the start posted has run before the
        // asserts.
        QQSDKInit.instance().initAttribution();
        UnityMessages.runMainThread();
    }

    @Test
    public void initStartsAppsFlyerWithTheConfigKeyAndKeepsTheConversionData() throws Exception {
        assertTrue(QQSDKAttribution.isContentPackages());
        assertTrue(printed.printed().contains("[AppsFlyer] init devKey=af-dev-key"));
        assertTrue(printed.printed().contains("[AppsFlyer] start devKey=af-dev-key"));
        JSONObject conversion = new JSONObject(QQSDKAttribution.instance().getAfConversionData());
        // The conversion data is kept as a JSON string, and af_status is expected to be Organic.
        assertEquals("Organic", conversion.getString("af_status"));
    }

    @Test
    public void eventsReachAppsFlyerWithTheirValues() {
        QQSDKAttribution.instance().logAppFlyerEvent("level_up", "{\"level\":3}");
        QQSDKAttribution.instance().logAppFlyerEvent("tutorial_done");
        // The three overloads take a JSON string, no values and a Map; each is printed as a map,
        // with empty braces when there are no values.
        QQSDKAttribution.instance().logAppFlyerEvent("unlock", Map.of("item", "sword"));
        assertTrue(printed.printed().contains("[AppsFlyer] logEvent level_up {level=3}"));
        assertTrue(printed.printed().contains("[AppsFlyer] logEvent tutorial_done {}"));
        assertTrue(printed.printed().contains("[AppsFlyer] logEvent unlock {item=sword}"));
    }

    @Test
    public void revenueReachesAppsFlyerWithItsCurrency() {
        QQSDKAttribution.instance().logAppFlyerRevenue("ad_revenue", "1", 0.25, "USD");
        String line = printed.printed().stream().filter(l -> l.startsWith("[AppsFlyer] logEvent ad_revenue ")).findFirst().orElse("");
        // The line is found by its prefix and its fields are searched separately, so the test does
        // not depend on the map's field order.
        assertTrue(line, line.contains("af_revenue=0.25") && line.contains("af_currency=USD"));
    }

    @Test
    public void aNewPushTokenGoesToAppsFlyersUninstallTracking() {
        // Robolectric creates the service, and the token is handed straight to onNewToken, as on a
        // token refresh.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        assertTrue(printed.printed().contains("[AppsFlyer] uninstall token push-token-1"));
    }
}

/*
 * Feeds HttpAbTestManager AB configs from a MockWebServer and reads the groups back through
 * QQSDKInit.getAB. fetch enqueues one response, gives the manager a call to it, and polls until a
 * chosen experiment reaches its expected group. The first fetch waits on the last experiment in
 * its list. The second fetch clears the in-memory groups to act as a later start, and checks which
 * kept groups are recalculated.
 */
package com.qq.control;

import com.qq.control.http.HttpAbTestManager;
import com.qq.tools.CommonConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * Which experiments open for this install (open flag, new users, version, channel, dates) and
 * which group it gets (plain widths or a range of percentages), over two starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestRulesTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * fields is appended after open 1 and random 100, so closed and percent_range repeat those
     * keys with other values.
     */
    private static String experiment(String exName, String fields) {
        return "{\"exName\":\"" + exName + "\",\"open\":1,\"random\":100," + fields + "}";
    }

    /**
     * Has the SDK fetch this AB config, and waits until exName has the group expected.
     */
    private void fetch(String exName, String expected, String... experiments) throws Exception {
        // One queued response serves one request, so each fetch enqueues its own.
        server.enqueue(new MockResponse().setBody("{\"abTest\":[" + String.join(",", experiments) + "]}"));
        // The manager is handed a ready call to the mock server's /ab path.
        HttpAbTestManager.getSingleInstance().getImage(
                new OkHttpClient().newCall(new Request.Builder().url(server.url("/ab")).build()));
        // Waits about ten seconds at most; on a timeout it simply returns, and the asserts that
        // follow fail.
        for (int i = 0; i < 100 && !ABTest.instance().getAB(exName).name().equals(expected); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * QQSDKInit returns the group by its name, so an unassigned experiment reads as the string
     * noset.
     */
    private static String group(String exName) {
        return QQSDKInit.instance().getAB(exName);
    }

    @Test
    public void experimentsOpenByTheirRulesAndSplitByTheirRates() throws Exception {
        ConfigurationList.readConfigJsonAssets();
        server.start();
        // last has width 100 and no other rule, so it lands in A; the test waits on it as the
        // final experiment in the list.
        fetch("last", "A",
                experiment("closed", "\"open\":0,\"arg\":\"100\""),
                experiment("widths", "\"arg\":\"0,100\""),
                experiment("percent_range", "\"arg\":\"0,100\",\"groupName\":\"g\",\"groupArg\":\"0-1000\",\"random\":1000"),
                experiment("older_versions", "\"ver\":\"1.0.0\",\"verComparator\":\"less\",\"arg\":\"100\""),
                experiment("this_version", "\"ver\":\"1.2.3\",\"verComparator\":\"ge\",\"arg\":\"100\""),
                experiment("other_channel", "\"channel\":\"huawei\",\"arg\":\"100\""),
                experiment("ended", "\"sTime\":\"2020-01-01\",\"eTime\":\"2020-12-31\",\"arg\":\"100\""),
                experiment("no_bucket", "\"arg\":\"0\""),
                experiment("new_users", "\"newUser\":1,\"arg\":\"100\""),
                experiment("last", "\"arg\":\"100\""));

        assertEquals("noset", group("closed"));
        // With widths 0,100 the first group has no width and the second has all 100, so the group
        // is B.
        assertEquals("B", group("widths"));
        // percent_range has the same widths plus a groupArg range of 0-1000 under random 1000, and
        // it also lands in B.
        assertEquals("B", group("percent_range"));
        assertEquals("noset", group("older_versions"));
        // this_version (ge 1.2.3) opens while older_versions (less than 1.0.0) does not, so the
        // app version passes both comparisons.
        assertEquals("A", group("this_version"));
        assertEquals("noset", group("other_channel"));
        assertEquals("noset", group("ended"));
        // arg 0 gives the only group no width, so no group is assigned.
        assertEquals("noset", group("no_bucket"));
        assertEquals("A", group("new_users"));

        // The next start: the install is no longer new; recover recalculates a kept group.
        ABTest.mABNumbers.clear();
        // Only the in-memory map was cleared, so groups kept from the first fetch are still there
        // for this one to find.
        fetch("widths", "A",
                experiment("new_users", "\"newUser\":1,\"recover\":1,\"arg\":\"0,100\""),
                experiment("widths", "\"recover\":1,\"arg\":\"100\""),
                experiment("this_version", "\"arg\":\"0,100\""));
        // widths was kept as B, but it has recover 1 and now a single width of 100, so it is
        // recalculated into A.
        assertEquals(CommonConstants.ABNums.A, ABTest.instance().getAB("widths"));
        // With recover 1 and widths 0,100, new_users would become B as widths did at first; it
        // stays A, so the newUser rule blocks the recalculation now that the install is no longer
        // new.
        assertEquals("A", group("new_users"));
        // this_version has no recover, so its kept A stands even though its new widths would give
        // B.
        assertEquals("A", group("this_version"));
    }
}

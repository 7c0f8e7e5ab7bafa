/*
 * Turns each event or user-property change into a JSON record and posts it to the configured
 * server. initThinkingData must run first: it stores the app name, app id and URL, and creates the
 * distinct id and first install date once in CommPrefersUtils. Events pass through track, which
 * adds attribution_type and #event_name. User changes pass through user with a user_set or
 * user_add type. Both then use record, which adds #type, #distinct_id and #time, and send, which
 * wraps the record in a report and posts it asynchronously. The static helpers build the property
 * objects from text, objects or key/value pairs.
 */
package com.qq.analytics;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.Loggers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The data warehouse (ThinkingData) module that QQSDKAnalytics reaches by reflection. Each event
 * and user property goes to the configured server under the app id, with the install's distinct
 * id and the time; the ids and the first install date are kept for the install.
 */
public class ThinkingManager {
    private static final String TAG = "ThinkingManager";
    /**
     * Content type of every report body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Preference keys under which the ids and the install date persist across launches.
     */
    private static final String DISTINCT_ID = "TD_DISTINCT_ID";
    private static final String FIRST_INSTALL_DATE = "TD_FIRST_INSTALL_DATE";
    private static final String AF_ID = "TD_AF_ID";
    private static final String REYUN_ID = "TD_REYUN_ID";

    /**
     * One client for all reports, so the one-per-host dispatcher limit covers every report this
     * instance sends.
     */
    private final OkHttpClient client = new OkHttpClient();
    private Context context;
    private String appName;
    private String appId;
    private String serverUrl;
    private String attributionType;

    public ThinkingManager() {
        // One report at a time, so the server gets them in the order they were made.
        client.dispatcher().setMaxRequestsPerHost(1);
    }

    /**
     * Overwrites the app name, id and URL on every call, but the distinct id and install date are
     * only created when none is stored, so repeated init keeps them.
     */
    public void initThinkingData(Context context, String appName, String appId, String serverUrl) {
        this.context = context.getApplicationContext();
        this.appName = appName;
        this.appId = appId;
        this.serverUrl = serverUrl;
        if (CommPrefersUtils.getStringByKey(DISTINCT_ID).isEmpty()) {
            CommPrefersUtils.setStringByKey(DISTINCT_ID, UUID.randomUUID().toString());
        }
        if (CommPrefersUtils.getStringByKey(FIRST_INSTALL_DATE).isEmpty()) {
            // Milliseconds since the epoch, as text; getFirstInstallDate parses it back.
            CommPrefersUtils.setStringByKey(FIRST_INSTALL_DATE, String.valueOf(System.currentTimeMillis()));
        }
    }

    public void applicationDidEnterBackground() {
        track("app_end", new JSONObject());
    }

    public void applicationDidBecomeActive() {
        track("app_start", new JSONObject());
    }

    public void logLaunchEventWithType(String event_name, String app_type, String duration) {
        track(event_name, properties("type", app_type, "duration", duration));
    }

    public void logTaskEvent(String name, String taskId) {
        track(name, properties("task_id", taskId));
    }

    public void logShowEvent(String event_name, String event_value) {
        track("show", properties("event_name", event_name, "event_value", event_value));
    }

    public void logClickEvent(String event_name, String event_value) {
        track("click", properties("event_name", event_name, "event_value", event_value));
    }

    public void logPageViewBeginEvent(String class_name, String event_lb) {
        track("page_begin", properties("class_name", class_name, "event_lb", event_lb));
    }

    public void logPageViewEndEvent(String class_name, String event_lb) {
        track("page_end", properties("class_name", class_name, "event_lb", event_lb));
    }

    /**
     * Same event as logPageViewBeginEvent with the two arguments in the opposite order.
     */
    public void logPageViewBeginEventWithPage(String event_lb, String class_name) {
        logPageViewBeginEvent(class_name, event_lb);
    }

    public void logPageViewEndEventWithPage(String event_lb, String class_name) {
        logPageViewEndEvent(class_name, event_lb);
    }

    public long getFirstInstallDate() {
        String date = CommPrefersUtils.getStringByKey(FIRST_INSTALL_DATE);
        // 0 when nothing is stored yet, that is before the first init.
        return date.isEmpty() ? 0L : Long.parseLong(date);
    }

    /**
     * The value text's fields come first, so a key it shares with component_type, component_id or
     * is_enter is overwritten; the page is the event name.
     */
    public void logTaskEventWithPage(String page, String componentType, String componentId, boolean isEnter, String value) {
        JSONObject properties = fields(value);
        put(properties, "component_type", componentType);
        put(properties, "component_id", componentId);
        put(properties, "is_enter", isEnter);
        track(page, properties);
    }

    public void sdkAdShowCount(String id) {
        // Sends a user_add record whose only property is the given id with value 1.
        user("user_add", properties(id, 1));
    }

    public void logShowEventWithPage(String event_name, String event_value, String class_name, String event_lb) {
        // The event name is the caller's; "show" travels as the action property.
        track(event_name, pageEvent("show", event_value, class_name, event_lb));
    }

    public void logClickEventWithPage(String event_name, String event_value, String class_name, String event_lb) {
        track(event_name, pageEvent("click", event_value, class_name, event_lb));
    }

    public void logThinkingDataEvent(String eventName, JSONObject jsonObject) {
        // Copied because track adds attribution_type to the object it gets, which would otherwise
        // change the caller's JSON.
        track(eventName, copy(jsonObject));
    }

    public void logThinkingDataEvent(String eventName, String eventValue) {
        track(eventName, fields(eventValue));
    }

    public void logThinkingDataEventArgs(String eventName, String eventOS) {
        track(eventName, fields(eventOS));
    }

    public void setUserProperty(JSONObject jsonObject, boolean isServer) {
        user("user_set", copy(jsonObject));
    }

    public void setUserProperty(String jsonObject, boolean isServer) {
        user("user_set", fields(jsonObject));
    }

    public void setAttributionType(String type) {
        // Once set, every later track record carries it as attribution_type; user records do not.
        attributionType = type;
    }

    public void setReYunId(String id) {
        CommPrefersUtils.setStringByKey(REYUN_ID, id);
    }

    public String getReYunId() {
        return CommPrefersUtils.getStringByKey(REYUN_ID);
    }

    public void updateTrackerNetwork(String event_name, String account_id, String pay_type, String revenue, String currency) {
        track(event_name, properties("account_id", account_id, "pay_type", pay_type, "revenue", revenue, "currency", currency));
    }

    public String getDistinctId() {
        return CommPrefersUtils.getStringByKey(DISTINCT_ID);
    }

    public void setAfId(String id) {
        CommPrefersUtils.setStringByKey(AF_ID, id);
    }

    public String getAfId() {
        return CommPrefersUtils.getStringByKey(AF_ID);
    }

    /**
     * The Google advertising id, or "" where Play services cannot give one.
     */
    public String getGAdId() {
        try {
            // This blocking call throws on the main thread or without Play services; any exception
            // gives "".
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            Loggers.LogE(TAG, "getGAdId Exception = " + e);
            return "";
        }
    }

    public void subscribeAppContent(String productId, String subscriptionState, double currencyAmount, String currencyType, String paymentType) {
        track("subscribe", properties("product_id", productId, "subscription_state", subscriptionState,
                "currency_amount", currencyAmount, "currency_type", currencyType, "payment_type", paymentType));
    }

    public void purchaseAppContent(String productId, double currencyAmount, String currencyType, String paymentType) {
        track("purchase", properties("product_id", productId, "currency_amount", currencyAmount,
                "currency_type", currencyType, "payment_type", paymentType));
    }

    public void ThinkingTaskEvent(String name, String taskType, String taskId, String txt1, String txt2, String txt3, String txt4) {
        track(name, properties("task_type", taskType, "task_id", taskId, "txt1", txt1, "txt2", txt2, "txt3", txt3, "txt4", txt4));
    }

    public void addUserProperty(JSONObject userProperty) {
        user("user_add", copy(userProperty));
    }

    public void addUserProperty(String event_name) {
        user("user_add", fields(event_name));
    }

    /**
     * Fields parsed from the label come first; action, event_value and class_name then overwrite
     * any same-named ones.
     */
    private JSONObject pageEvent(String action, String value, String className, String label) {
        JSONObject properties = fields(label);
        put(properties, "action", action);
        put(properties, "event_value", value);
        put(properties, "class_name", className);
        return properties;
    }

    /**
     * Changes properties in place, which is why every caller passes a fresh object.
     */
    private void track(String eventName, JSONObject properties) {
        if (attributionType != null) {
            put(properties, "attribution_type", attributionType);
        }
        JSONObject record = record("track", properties);
        put(record, "#event_name", eventName);
        send(record);
    }

    private void user(String type, JSONObject properties) {
        send(record(type, properties));
    }

    /**
     * Example record: {"#type":"track","#distinct_id":"<uuid>","#time":"…","properties":{…}};
     * track adds #event_name to it afterwards.
     */
    private JSONObject record(String type, JSONObject properties) {
        JSONObject record = new JSONObject();
        put(record, "#type", type);
        put(record, "#distinct_id", getDistinctId());
        // A new formatter on each call, so no instance is shared between threads; the time uses
        // the device's default zone.
        put(record, "#time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date()));
        put(record, "properties", properties);
        return record;
    }

    /**
     * Posts one record to the server under the app id; reports made before init are dropped.
     */
    private void send(JSONObject record) {
        // serverUrl is only set by initThinkingData, so anything reported earlier is logged and
        // lost.
        if (serverUrl == null) {
            Loggers.LogE(TAG, "not initialised, dropped " + record);
            return;
        }
        // The report carries the app id, the app name and a data array holding this single record.
        JSONObject report = new JSONObject();
        put(report, "#app_id", appId);
        put(report, "#app_name", appName);
        put(report, "data", new JSONArray().put(record));
        Request request = new Request.Builder().url(serverUrl)
                .post(RequestBody.create(report.toString(), JSON)).build();
        // Asynchronous; a failure or refusal is only logged, and the record is not retried.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Loggers.LogE(TAG, "report failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Loggers.LogE(TAG, "report refused: " + response.code());
                }
                // Closing the response frees the connection for the next queued report.
                response.close();
            }
        });
    }

    /**
     * The fields of a JSON text: an object's own, or those of every object in an array; any
     * other text is kept whole under "value".
     */
    private static JSONObject fields(String text) {
        JSONObject properties = new JSONObject();
        try {
            // Only the first JSON value is read. "{\"a\":1}" gives that object, while null gives
            // an empty object. An empty text throws and falls through to the empty result.
            Object value = text == null ? null : new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // Objects merge in order, later keys winning, so [{"a":1},{"a":2,"b":3}] gives
                // {"a":2,"b":3}; items that are not objects are skipped.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        merge(properties, item);
                    }
                }
                return properties;
            }
        } catch (JSONException e) {
            // Not JSON: kept as text below.
        }
        // Plain text such as hello becomes {"value":"hello"}; an empty text adds nothing.
        if (text != null && !text.isEmpty()) {
            put(properties, "value", text);
        }
        return properties;
    }

    /**
     * A null source gives an empty object.
     */
    private static JSONObject copy(JSONObject source) {
        JSONObject properties = new JSONObject();
        if (source != null) {
            merge(properties, source);
        }
        return properties;
    }

    private static void merge(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(target, key, source.opt(key));
        }
    }

    /**
     * Reads pairs; a trailing key with no value is dropped, so ("a",1,"b") gives {"a":1}.
     */
    private static JSONObject properties(Object... keysAndValues) {
        JSONObject properties = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(properties, String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return properties;
    }

    /**
     * A failed put, such as one with a non-finite double, is logged and the key left out, so
     * reports still go out.
     */
    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Loggers.LogE(TAG, "put " + key + " Exception = " + e);
        }
    }
}

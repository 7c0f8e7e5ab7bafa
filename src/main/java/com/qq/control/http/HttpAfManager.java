/*
 * Builds an HTTP call that posts the given purchase fields as JSON to the URL stored in the
 * manifest meta-data. Nothing is sent until the caller runs execute or enqueue on the returned
 * Call. One lazily created instance keeps a single OkHttpClient for all calls.
 */
package com.qq.control.http;

import com.google.gson.Gson;
import com.qq.tools.FileUtils;
import com.qq.tools.ToolsUtil;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Talks to the purchase-verification server named by the manifest's PURCHASE_VERIFY_URL.
 */
public class HttpAfManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static HttpAfManager singleInstance;
    private final OkHttpClient client = new OkHttpClient();

    public static HttpAfManager getSingleInstance() {
        if (singleInstance == null) {
            singleInstance = new HttpAfManager();
        }
        return singleInstance;
    }

    /**
     * The verification request: the purchase fields posted as JSON.
     */
    public Call getApi(Map<String, String> params) {
        // The URL is read again on every call. A missing key gives "", and Request.Builder.url
        // then throws IllegalArgumentException.
        String url = FileUtils.readValueFromManifestToString(ToolsUtil.getApplication(), "PURCHASE_VERIFY_URL");
        RequestBody body = RequestBody.create(new Gson().toJson(params), JSON);
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }
}

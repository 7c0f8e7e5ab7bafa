package com.qq.control.http;

import com.google.gson.Gson;
import com.qq.control.ABTest;
import com.qq.control.configBean.TestConfigBean;
import com.qq.tools.FileUtils;
import com.qq.tools.Loggers;
import com.qq.tools.ToolsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the AB config from the server named by the manifest's AB_CONFIG_URL, keeps it, and
 * has ABTest assign the groups from it.
 */
public class HttpAbTestManager {
    private static HttpAbTestManager singleInstance;
    private static TestConfigBean testConfigBean;
    private final OkHttpClient client = new OkHttpClient();

    public static HttpAbTestManager getSingleInstance() {
        if (singleInstance == null) {
            singleInstance = new HttpAbTestManager();
        }
        return singleInstance;
    }

    public static TestConfigBean getTestConfigBean() {
        return testConfigBean;
    }

    /**
     * The request for the AB config.
     */
    public Call getApi() {
        String url = FileUtils.readValueFromManifestToString(ToolsUtil.getApplication(), "AB_CONFIG_URL");
        return client.newCall(new Request.Builder().url(url).build());
    }

    /**
     * Sends the request; when the config arrives it is kept and the experiments are assigned.
     */
    public void getImage(Call api) {
        api.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Loggers.LogE("AB config request failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    Loggers.LogE("AB config request failed: " + response.code() + " " + body);
                    return;
                }
                try {
                    testConfigBean = new Gson().fromJson(body, TestConfigBean.class);
                    ABTest.instance().ABTest();
                } catch (Exception e) {
                    Loggers.LogE("AB config Exception = " + e);
                }
            }
        });
    }
}

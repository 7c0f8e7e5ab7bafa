/*
 * Loads qqsdk_config.json from the app's assets with Gson into a static JsonRootBean.
 * getJsonRootBean returns null until a read succeeds.
 */
package com.qq.control;

import com.google.gson.Gson;
import com.qq.control.bean.JsonRootBean;
import com.qq.tools.Loggers;
import com.qq.tools.ToolsUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The SDK configuration, read from the app's assets.
 */
public class ConfigurationList {
    private static final String CONFIG_FILE = "qqsdk_config.json";
    private static JsonRootBean jsonRootBean;

    /**
     * Reads the configuration once; true when it is there and parsed.
     */
    public static boolean readConfigJsonAssets() {
        // A success is cached for later calls, while a failed read leaves null so the next call
        // tries again.
        if (jsonRootBean != null) {
            return true;
        }
        try (Reader reader = new InputStreamReader(ToolsUtil.getApplication().getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
            jsonRootBean = new Gson().fromJson(reader, JsonRootBean.class);
        } catch (Exception e) {
            Loggers.LogE("readConfigJsonAssets Exception = " + e);
        }
        return jsonRootBean != null;
    }

    public static JsonRootBean getJsonRootBean() {
        return jsonRootBean;
    }
}

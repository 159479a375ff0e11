// Stand-in for com.huawei.agconnect.config.AGConnectServicesConfig (AGConnect is not served):
// reads the app's agconnect-services.json asset, where a path such as "client/app_id" names a
// value through its nested objects.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {

    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject config = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            config = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | org.json.JSONException e) {
            // No or unreadable config: every lookup answers null.
        }
        return new AGConnectServicesConfig(config);
    }

    public String getString(String path) {
        if (path == null) {
            return null;
        }
        JSONObject node = config;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(parts[parts.length - 1]);
        return value == null ? null : value.toString();
    }
}

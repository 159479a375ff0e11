/*
 * Carries the contents of a push message, with field names tied to the same keys by Gson
 * annotations and by the Bundle reads in createPushData. createPushData copies each string extra
 * into a new instance and, when a buttons extra is present, parses it as a JSON array into
 * PushButton objects through the shared Gson instance. Any exception raised while reading or
 * parsing is logged and turns the result into null, so callers must handle a null PushData. The
 * class and its buttons implement Serializable, so an instance can be passed through serialized
 * channels.
 */
package in.zennobex.android.api.response;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.io.Serializable;
import java.util.List;

public class PushData implements Serializable {

    /**
     * Each SerializedName value matches the Bundle key read for the same field in createPushData,
     * so JSON parsing and Bundle parsing fill the same fields.
     */
    @SerializedName("acme-deeplink")
    public  String         pushDeeplink;
    @SerializedName("acme-id")
    public  String         pushId;
    @SerializedName("acme-image")
    public  String         pushImage;
    @SerializedName("alert-body")
    public  String         pushMessageBody;
    @SerializedName("name")
    public  String         title;
    @SerializedName("alert-summary")
    public  String         pushMessageSummary;
    @SerializedName("large-icon")
    public  String         largeIcon;
    @SerializedName("acme-buttons")
    public List<PushButton> buttons;

    /**
     * One action button of a push, parsed from the JSON array held under the acme-buttons key.
     */
    public class PushButton implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("action")
        public String action;
        @SerializedName("colour")
        public String colour;
        @SerializedName("type")
        public String type;
    }

    /**
     * Builds a PushData from notification extras, returning null if anything throws, including a
     * null extras Bundle, which fails on the first getString call.
     */
    public static PushData createPushData(Bundle extras) {
        try {
            PushData pushData = new PushData();
            pushData.pushDeeplink = extras.getString("acme-deeplink");
            pushData.pushId = extras.getString("acme-id");
            pushData.pushImage = extras.getString("acme-image");
            pushData.pushMessageBody = extras.getString("alert-body");
            pushData.title = extras.getString("name");
            pushData.pushMessageSummary = extras.getString("alert-summary");
            pushData.largeIcon = extras.getString("large-icon");
            // Buttons arrive as a JSON string, not as separate extras, so they need a Gson pass;
            // when the string is null or empty, buttons stays null, not an empty list.
            String buttonString = extras.getString("acme-buttons");
            if (!TextUtils.isEmpty(buttonString)) {
                // The anonymous TypeToken keeps the generic type List<PushButton> at runtime, so
                // Gson builds PushButton elements and not untyped maps.
                pushData.buttons = GsonProvider.getInstance().getGson().fromJson(buttonString, new TypeToken<List<PushButton>>() {
                }.getType());
            }

            return pushData;
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return null;
    }

}

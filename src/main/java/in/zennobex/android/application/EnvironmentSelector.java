/*
 * Keeps the current API host in a static field and saves environment choices to app preferences.
 * selectEnvironment picks the host, help link and contact link from three arrays by one shared
 * index, and setApiHost stores a host given by the caller.
 */
package in.zennobex.android.application;

import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.RuntimeArgument;

public class EnvironmentSelector {

    private static String apiHost;

    public static String getApiHost() {
        return apiHost;
    }

    /**
     * selectedEnv must be a valid index into all three arrays, or the array access throws before
     * anything is saved.
     */
    public static void selectEnvironment(int selectedEnv) {
        apiHost = RuntimeArgument.hostNames[selectedEnv];

        String helpCenterLink = RuntimeArgument.helpLinks[selectedEnv];
        String contactUsLink = RuntimeArgument.contactUsLinks[selectedEnv];
        AppRecordData.getEditor().putString("environment", apiHost);
        AppRecordData.getEditor().apply();
        AppRecordData.getEditor().putString("help_center_link", helpCenterLink);
        AppRecordData.getEditor().apply();
        AppRecordData.getEditor().putString("contact_us_link", contactUsLink);
        AppRecordData.getEditor().apply();
    }

    /**
     * Appends "/api" before storing, while selectEnvironment stores its array entry unchanged.
     */
    public static void setApiHost(String apiHost) {
        EnvironmentSelector.apiHost = apiHost + "/api";
        AppRecordData.getEditor().putString("environment", EnvironmentSelector.apiHost).apply();
    }
}

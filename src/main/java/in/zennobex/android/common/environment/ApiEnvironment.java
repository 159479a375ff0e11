package in.zennobex.android.common.environment;

import in.zennobex.android.common.util.AppPreferences;

/**
 * Use this class to get/set different server info (API host) etc
 */
public final class ApiEnvironment {
    private static String apiHost;

    public static String getApiHost() {
        return apiHost;
    }

    /**
     * Call this method to select an environment.
     *
     * @param environmentIndex Index of environment to be used. The index corresponds to the array
     *                         index in {@link EnvironmentUrls#apiHosts}
     */
    public static void selectEnvironment(int environmentIndex) {
        // All three arrays are indexed in parallel. An index outside 0..7 throws
        // ArrayIndexOutOfBoundsException before any preference is written.
        apiHost = EnvironmentUrls.apiHosts[environmentIndex];
        String helpUrl = EnvironmentUrls.helpCenterUrls[environmentIndex];
        String contactUsUrl = EnvironmentUrls.contactUsUrls[environmentIndex];
        AppPreferences.setEnvironment(apiHost);
        AppPreferences.setHelpCenterLink(helpUrl);
        AppPreferences.setContactUsLink(contactUsUrl);
    }

    public static void setApiHost(String host) {
        // Unlike selectEnvironment, this appends /api itself and leaves the help centre and
        // contact-us links unchanged.
        apiHost = host + "/api";
        AppPreferences.setEnvironment(apiHost);
    }
}

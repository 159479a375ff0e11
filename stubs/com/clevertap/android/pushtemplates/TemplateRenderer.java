// Stand-in for com.clevertap.android.pushtemplates.TemplateRenderer (CleverTap push templates is
// not served). The app only sets the templates' log level through it.
package com.clevertap.android.pushtemplates;

/**
 * Only the static log level is kept here; unlike the real TemplateRenderer, this class renders no
 * notifications.
 */
public class TemplateRenderer {

    private static int debugLevel = LogLevel.INFO.intValue();

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public enum LogLevel {
        OFF(-1),
        INFO(0),
        DEBUG(2),
        VERBOSE(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}

/*
 * Exposes DEFAULT_STATE as 0; the static block's instance is discarded.
 */
package in.zennobex.android.application.observers;

public final class ScreenObserver {
    public static final int DEFAULT_STATE = 0;

    static {
        new ScreenObserver();
    }

    private ScreenObserver() {

    }

}

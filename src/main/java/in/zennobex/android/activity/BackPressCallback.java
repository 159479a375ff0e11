package in.zennobex.android.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler for the web view screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final HSWebviewActivity activity;

    public BackPressCallback(HSWebviewActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override public void handleOnBackPressed() {
        // If the external intent step handles the press, nothing else happens.
        if (!HSWebviewActivity.handleExternalIntent(activity)) {
            // The web view only navigates back when it has history and has focus; otherwise the
            // activity closes.
            if (HSWebviewActivity.getBinding(activity).webView.canGoBack()
                    && HSWebviewActivity.getBinding(activity).webView.isFocused()) {
                HSWebviewActivity.getBinding(activity).webView.goBack();
            } else {
                activity.finish();
            }
        }
    }
}

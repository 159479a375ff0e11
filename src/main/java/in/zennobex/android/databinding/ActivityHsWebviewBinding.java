package in.zennobex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Base for the web view screen binding, exposing the WebView and the FrameLayout that holds it.
 */
public abstract class ActivityHsWebviewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Fixed at 0 and not read in this class.
     */
    public static final int webVariableId = 0;

    public ActivityHsWebviewBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    WebView webView,
                                    FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.webContainer = webContainer;
    }

}

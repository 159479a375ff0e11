/*
 * Holds the web view and its frame container from the activity_hs_webview layout, and creates an
 * instance through inflate, which hands the layout to the data binding library's inflateInternal
 * with the default binding component. The library returns the binding it maps to that layout, and
 * this class keeps only the two views its constructor receives.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

public abstract class ActivityHsWebviewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout webContainer;

    public static final int webVariableId = 0;

    public ActivityHsWebviewBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    WebView webView,
                                    FrameLayout webContainer) {
        // The base constructor runs first; localFieldCount tells it how many observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.webContainer = webContainer;
    }

    public static ActivityHsWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, or with a null
        // root, nothing is attached and the caller places the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hs_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

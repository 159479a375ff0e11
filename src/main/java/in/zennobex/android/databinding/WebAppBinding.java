/*
 * View binding for the web app screen. inflate builds the layout with no parent and looks up the
 * web view, loader and refresh layout by ID in that order. It wraps them in a binding only if all
 * three exist. The layout's root is stored twice, as rootView and as webView. The first missing
 * child throws a NullPointerException naming its resource.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class WebAppBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final WebView appWebview;
    @NonNull
    public final DotLoader dotProgressLoader;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout webView;

    private WebAppBinding(@NonNull RelativeLayout rootView, @NonNull WebView appWebview,
            @NonNull DotLoader dotProgressLoader, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RelativeLayout webView) {
        this.rootView = rootView;
        this.appWebview = appWebview;
        this.dotProgressLoader = dotProgressLoader;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebAppBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container; the caller must attach
        // the returned root itself.
        View view = inflater.inflate(R.layout.activity_web_app, null, false);
        // id tracks the view being looked up, so the throw reports the first one missing. Example:
        // if only refreshLayout is absent, id is R.id.refreshLayout at the throw.
        int id = R.id.appWebview;
        WebView appWebview = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appWebview);
        if (appWebview != null) {
            id = R.id.dotProgressLoader;
            DotLoader dotProgressLoader = (DotLoader) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dotProgressLoader);
            if (dotProgressLoader != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (refreshLayout != null) {
                    // The top-level view must be a RelativeLayout. It is passed as both the root
                    // and the webView field.
                    RelativeLayout bannerLayout = (RelativeLayout) view;
                    return new WebAppBinding((RelativeLayout) view, appWebview, dotProgressLoader,
                            refreshLayout, bannerLayout);
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds a web-content screen's loader, title, no-results layout and WebView. It inflates the
 * activity_hsshopflo layout through the data-binding library.
 */
package in.zennobex.android.hscheckout.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ShopfloBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final DotLoader dotProgressLoader;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final LinearLayout noResultsFoundLayout;
    @NonNull
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * contentWebWrapper is stored as noResultsFoundLayout; noResultTextview is not kept.
     */
    public ShopfloBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DotLoader dotProgressLoader, CustomTextView title, CustomTextView noResultTextview,
            LinearLayout contentWebWrapper, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotProgressLoader = dotProgressLoader;
        this.title = title;
        this.noResultsFoundLayout = contentWebWrapper;
        this.webView = webView;
    }

    @NonNull
    public static ShopfloBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must attach the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.activity_hsshopflo, null, false, DataBindingUtil.getDefaultComponent());
    }
}

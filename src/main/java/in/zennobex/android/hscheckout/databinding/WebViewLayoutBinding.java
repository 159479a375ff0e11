/*
 * Binds a web-content layout with nothing to observe. It maps the loader, WebView, no-results
 * layout and two text views by id and passes them to ShopfloBinding. It tracks a single dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.ViewIds;

public final class WebViewLayoutBinding extends ShopfloBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five ids fill slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(ViewIds.dotProgressLoader, 1);
        sViewsWithIds.put(ViewIds.webView, 2);
        sViewsWithIds.put(ViewIds.no_results_found_layout, 3);
        sViewsWithIds.put(ViewIds.no_result_textview, 4);
        sViewsWithIds.put(ViewIds.go_back_button, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    public WebViewLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment. Any nonzero value keeps hasPendingBindings true until executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag completes the pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private WebViewLayoutBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slot 5, the go_back_button id, goes in as title; slot 3 becomes noResultsFoundLayout and
        // slot 2 the WebView. Slot 4 fills the noResultTextview parameter, which is not stored.
        super(bindingComponent, root, 0
                , (DotLoader) bindings[1]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, the only view found by tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and schedules a first pass that only clears it.
        invalidateAll();
    }

}

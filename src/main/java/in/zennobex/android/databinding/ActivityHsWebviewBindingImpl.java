/*
 * Binds the web view activity layout and exposes the WebView and its FrameLayout container through
 * the base class. The static block registers the web view id for slot 1, so mapBindings finds it,
 * while the root takes slot 0. Pending state is one long flag under this object's lock. The
 * constructor's invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

/**
 * Binding for the web view activity layout. It has no variables, so binding only clears the dirty
 * flags.
 */
public final class ActivityHsWebviewBindingImpl extends ActivityHsWebviewBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings receives null for them.
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hs_webview, 1);
    }


    public ActivityHsWebviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root at index 0 and the web view at index 1 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ActivityHsWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the base receives the web view from slot 1 and the container from
        // slot 0.
        super(bindingComponent, root, 0
                , (android.webkit.WebView)bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // Clears the container's layout tag once it has been mapped.
        this.webContainer.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since nothing is bound selectively.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

}

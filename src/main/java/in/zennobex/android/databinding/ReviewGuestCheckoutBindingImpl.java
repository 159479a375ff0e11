/*
 * Concrete binding for the guest checkout review screen, whose RelativeLayout root wraps an
 * MSREventBridgeAwareReactRootView. mapBindings finds the root and the one id-tagged view; the
 * React view goes to the superclass and the root is kept privately. The dirty flag only tracks
 * whether a rebind was requested. invalidateAll sets it, executeBindings clears it, and
 * setVariable and onFieldChange never touch it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

/**
 * Binds a root layout that wraps a React root view. No observed fields and no binding expressions.
 */
public final class ReviewGuestCheckoutBindingImpl extends ReviewGuestCheckoutBinding {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x1. The binding
     * reports pending work from creation until its first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // The React view takes slot 1 in the bindings array, since slot 0 holds the root.
        viewsWithIds.put(R.id.reviewGuestCheckoutLayout, 1);
    }

    public ReviewGuestCheckoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the tagged root at 0 and the React view at 1, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ReviewGuestCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, so nothing is registered and onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
                , (MSREventBridgeAwareReactRootView) bindings[1]
        );
        // The cast throws if the layout's root is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read inside the synchronized block, under the same lock that
            // invalidateAll and executeBindings take.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses; setting it makes hasPendingBindings() true until the next
            // pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot returns false, so observable changes never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled, whatever its id.
        return true;
    }

    @Override
    public final void executeBindings() {
        // A binding pass only clears the flag. No view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

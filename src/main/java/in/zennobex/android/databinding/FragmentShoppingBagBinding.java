/*
 * Binds the shopping bag fragment layout, whose only looked-up view is the React root view in slot
 * 1, beside the root layout in slot 0. The binding has no variables and observes no fields. Its
 * single dirty bit only tracks whether invalidateAll has run since the last executeBindings, and
 * executing does nothing but clear it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

/**
 * Shopping bag fragment bind class
 * 
 */
public final class FragmentShoppingBagBinding extends FragmentShoppingBagBindingBase {

    /**
     * No included layouts, so mapBindings fills only the root and id slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.shoppingBagReactView, 1);
    }

    public FragmentShoppingBagBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the React view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentShoppingBagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MSREventBridgeAwareReactRootView) bindings[1]);
        // Clears the lookup tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class ever sets; requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static FragmentShoppingBagBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_shopping_bag with the default component and returns the binding the
        // library creates for that layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.fragment_shopping_bag, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

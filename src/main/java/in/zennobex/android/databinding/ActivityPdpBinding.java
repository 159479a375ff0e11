/*
 * Binds the product detail screen, whose root coordinator layout holds two included layouts and
 * three views looked up by id. The constructor maps the inflated views into a six-slot array,
 * passes them to the superclass and attaches both included bindings as children. A long of dirty
 * flags records what needs rebinding: bit 1 when the bottom buttons change, bit 2 when the list
 * content changes, and bit 4 after invalidateAll. executeBindings clears those flags and then runs
 * both child bindings, so pending work here always flows down into the included layouts.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

/**
 * Data binding for the PDP layout with its included pop and bottom button layouts.
 *
 */
public final class ActivityPdpBinding extends ProductDetailBinding {

    /**
     * Six slots: 0 is the root, 1 and 2 are the two included layouts, and 3 to 5 are the views
     * listed in viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        // Both includes sit inside slot 0, the root; pdp_pop_layout lands in slot 1 and
        // layout_bottom_button_baseline lands in slot 2.
        includes.setIncludes(0, new String[]{"pdp_pop_layout", "layout_bottom_button_baseline"}, new int[]{1, 2}, new int[]{R.layout.pdp_pop_layout, R.layout.layout_bottom_button_baseline});
        viewsWithIds.put(R.id.dotProgressLoader, 3);
        viewsWithIds.put(R.id.expListView, 4);
        viewsWithIds.put(R.id.plpForegroundTransitionWrapper, 5);
    }

    public ActivityPdpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityPdpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches onFieldChange: field 0 is the bottom buttons binding and field 1
        // the list content binding.
        super(bindingComponent, root, 2, (BottomButtonsBinding) bindings[2], (DotLoader) bindings[3], (ExpandableListView) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[5], (ListContentBinding) bindings[1]);
        setContainedBinding(this.headerBinding);
        // Clears the tag that mapBindings used to find the root view; setRootTag then stores this
        // binding on the root.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the child bindings are asked
        // afterwards, content first and header second.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are replaced by the full-rebind bit 4.
            this.dirtyFlags = 4;
        }
        this.contentBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                BottomButtonsBinding header = (BottomButtonsBinding) object;
                return onChangeHeader(fieldId);
            case 1:
                return onChangeContent((ListContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeHeader(int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and requests no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeContent(ListContentBinding content, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions bind at this level, so clearing the flags is the only local work;
            // each child then executes its own pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.headerBinding);
    }
}

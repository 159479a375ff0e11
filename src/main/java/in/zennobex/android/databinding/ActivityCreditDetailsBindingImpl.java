/*
 * Binds the credit details layout, which wraps an included toolbar with a top text, an elevation
 * view and a bottom button, and has no variables of its own. The public constructor maps the view
 * tree into five slots. The private one attaches the toolbar as a contained binding and marks
 * everything dirty. Dirty state is a long guarded by this object's lock: invalidateAll sets it,
 * toolbar field changes add a bit, and executeBindings clears it and then runs the toolbar's own
 * pending bindings, so both settle in the same pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.databinding.ToolbarBinding;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Credit details binding with an included toolbar. It counts as pending when its own flags are set
 * or the toolbar has pending work.
 */
public final class ActivityCreditDetailsBindingImpl extends ActivityCreditDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    private long dirtyFlags = -1;

    static {
        // Five slots: 0 is the root, 1 the included toolbar, and 2 to 4 the ids below.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the toolbar include directly under the root, and slot 1 must match the
        // ToolbarBinding cast in the constructor.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_app_bar_elevation, 2);
        viewsWithIds.put(R.id.top_text, 3);
        viewsWithIds.put(R.id.btn_click_here, 4);
    }

    public ActivityCreditDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the five-slot array using the include and id tables
        // from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ActivityCreditDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1, (BottomButton) bindings[4], (ConstraintLayout) bindings[0], (ToolbarBinding) bindings[1], (CustomTextView) bindings[3], (View) bindings[2]);
        // Clears the tag left on the root layout once mapping has used it.
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.includedLayout);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks both this binding and the toolbar dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer holds.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending too.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. Bit 1 is set only by toolbar changes in
            // onChangeIncludedLayout.
            this.dirtyFlags = 2;
        }
        // Invalidates the toolbar too, so both are rebuilt on the next pass; requestRebind comes
        // after, so the flags are already set when the pass is scheduled.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the included toolbar, is the only observed field; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((ToolbarBinding) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedLayout(ToolbarBinding incLayoutToolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty. Any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a toolbar change during the call sets
            // bit 1 again for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, so its changes are applied
        // together with the parent's.
        executeBindingsOn(this.includedLayout);
    }
}

/*
 * Concrete binding for a question section layout. The public constructor has mapBindings collect
 * the root and three id-tagged views into an array, and the private constructor casts those slots
 * into the superclass's view arguments. Dirty flags track whether a rebind is pending:
 * invalidateAll sets them and asks for a rebind, and executeBindings clears them. No variable or
 * field feeds any view, so a binding pass writes nothing.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a question section. The ConstraintLayout root is kept privately because the superclass
 * takes only the three inner views.
 */
public final class PrrQuestionSectionBindingImpl extends PrrQuestionSectionBinding {

    /**
     * This layout includes no other layouts, so mapBindings gets null for the includes table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. The slot numbers must agree with the
        // indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_text, 1);
        sViewsWithIds.put(R.id.flow_layout_for_options, 2);
        sViewsWithIds.put(R.id.multiselect_text, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PrrQuestionSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 holds the root in slot 0 plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrrQuestionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is options layout (2), multiselect text (3), then question text
        // (1).
        super(bindingComponent, root, 0
            , (FlowLayoutWithCapsules) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            );
        // This cast throws if the layout's root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x1.
     * hasPendingBindings is therefore true from creation until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers take, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind is called outside the lock, after the flag is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no field change is handled.
        return false;
    }
    public boolean setVariable(int variableId, Object variable)  {
        // This returns true for any id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }
}

/*
 * Binds the edit-name screen by mapping the inflated tree into eight slots, wrapping the included
 * message bar as a child binding and forwarding invalidation and execution to it. It has no
 * expressions of its own, so its dirty flags only say whether a pass is due, and each pass ends by
 * running the message bar's bindings. A change reported for local field 0 with field id 0 marks it
 * dirty.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.textview.CustomTextView;

public final class EditNameBinding extends ProfileSettingNameBinding {

    /**
     * Eight slots: the root at 0, the included message bar at 1 and the six views with ids at 2 to
     * 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(8);

    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout slot 0 includes message_bar_layout, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"message_bar_layout"},
                new int[]{1}, new int[]{R.layout.message_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.edit_name, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.error_imageview, 5);
        sViewsWithIds.put(R.id.error_text, 6);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so the object counts as pending until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public EditNameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomTextInputEditText) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (CustomTextView) bindings[6]
                , (MessageBarBinding) bindings[1]
                , (HSLoadingButton) bindings[7]
                , (TextInputLayout) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.messageBar);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no changes of its own, a pending pass in the included message bar makes this
        // binding report pending.
        if (this.messageBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind refreshes the message bar and not just
        // this level.
        this.messageBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionInclude((MessageBarBinding) object, fieldId);
    }

    private boolean onChangeActionInclude(MessageBarBinding ActionInclude, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other field id leaves the flags as they are and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The cleared flags are never read here, because the only work of a pass is the message
        // bar's own pending bindings.
        executeBindingsOn(this.messageBar);
    }
}

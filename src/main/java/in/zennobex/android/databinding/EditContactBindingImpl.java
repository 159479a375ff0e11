/*
 * Concrete binding that maps a twelve-view form layout into the CredentialsFormBinding fields by
 * array index. The static id table pairs each layout id with a slot in the array that mapBindings
 * fills, and slot 0 is read as the root ConstraintLayout. No fields are observed and no variables
 * are stored, so the dirty mask only records whether a rebind was requested, and executeBindings
 * just clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.textview.CustomTextView;

public final class EditContactBindingImpl extends CredentialsFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. The ids start at 1 because slot 0 is read
     * below as the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_text, 1);
        sViewsWithIds.put(R.id.messageBar, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.text_phone_input_layout, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.text_email_input_layout, 6);
        sViewsWithIds.put(R.id.edit_email, 7);
        sViewsWithIds.put(R.id.error_layout, 8);
        sViewsWithIds.put(R.id.error_imageview, 9);
        sViewsWithIds.put(R.id.error_text, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }

    public EditContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the array size: the root in slot 0 plus the eleven id-mapped views in slots 1 to
        // 11.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private EditContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked. The casts must follow
        // the superclass parameter order, e.g. slot 11 (btn_save) goes first as the loading
        // button.
        super(bindingComponent, view, 0
                , (HSLoadingButton) bindings[11]
                , (CustomTextInputEditText) bindings[7]
                , (CustomTextInputEditText) bindings[5]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (CustomTextView) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (MessageBarNew) bindings[2]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (CustomTextView) bindings[1]
        );
        // Every bit stays dirty until invalidateAll() resets the mask to the single bit 0x1.
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's existing tag; setRootTag then attaches this binding to the view
        // so the binding can be found from it.
        mboundView0.setTag(null);
        setRootTag(view);
        // Sets the pending bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock its writers take, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses. It means that a full rebind is pending, since
            // there are no variables or fields with bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the mask is the only work; after
            // it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Holds the views of a child profile form for callers to fill and read; nothing is bound from
 * data. Thirteen views are found by id and passed to the superclass, and the dirty flag only
 * records whether the pending pass has run, a pass that does nothing but clear it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

/**
 * Form for adding or editing a child, with gender choice, name, birthday and save button. It has
 * no variables, so setVariable accepts any id without storing it and executeBindings only clears the flag.
 */
public final  class BirthdayFormBinding  extends EditAndAddChildBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; every named view is found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 13; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.txt_header, 1);
        sViewsWithIds.put(R.id.girl_linear_layout, 2);
        sViewsWithIds.put(R.id.girl_image, 3);
        sViewsWithIds.put(R.id.girl_text, 4);
        sViewsWithIds.put(R.id.boy_linear_layout, 5);
        sViewsWithIds.put(R.id.boy_image, 6);
        sViewsWithIds.put(R.id.boy_text, 7);
        sViewsWithIds.put(R.id.detail_container, 8);
        sViewsWithIds.put(R.id.name_layout, 9);
        sViewsWithIds.put(R.id.name_edit_text, 10);
        sViewsWithIds.put(R.id.date_layout, 11);
        sViewsWithIds.put(R.id.birthday_text_view, 12);
        sViewsWithIds.put(R.id.save_button, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    private long mDirtyFlags = -1L;

    public BirthdayFormBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BirthdayFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has only a
        // default branch. The views reach the superclass in its parameter order, not slot order,
        // starting with slot 12.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (in.zennobex.android.components.button.CustomButton) bindings[13]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping so the binding tag does not stay on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one pending pass; the -1 field initializer is replaced by 1 here.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is only ever 1, set by invalidateAll, or 0, cleared by executeBindings, because onFieldChange never sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The local field count is zero, so no index is registered and every call reports
                // no change.
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

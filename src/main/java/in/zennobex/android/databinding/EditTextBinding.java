/*
 * Holds typed references to an editable text field and its label for a simple input layout; a
 * subclass passes both views to the constructor, which sets up ViewDataBinding first.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class EditTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CustomEditText inputEditText;
    @NonNull
    public final CustomTextView labelText;

    static {
        // Assigned once when the class loads and never changed afterwards.
        NO_FLAGS = 0;
    }

    /**
     * Editor and label are stored as final fields after the base setup, so they cannot be swapped
     * later.
     */
    public EditTextBinding(Object bindingComponent, View root, int localFieldCount, CustomEditText inputEditText, CustomTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.inputEditText = inputEditText;
        this.labelText = labelText;
    }
}

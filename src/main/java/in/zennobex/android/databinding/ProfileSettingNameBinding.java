/*
 * Abstract data-binding base for the profile name setting screen. It exposes the name input and
 * its input layout, an error row, an included message bar binding and a loading save button as
 * public final fields, which are filled from the constructor arguments.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ProfileSettingNameBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @NonNull
    public final CustomTextInputEditText editName;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final CustomTextView errorText;

    @NonNull
    public final MessageBarBinding messageBar;

    @NonNull
    public final HSLoadingButton saveButton;

    @NonNull
    public final TextInputLayout nameInputLayout;

    public ProfileSettingNameBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomTextInputEditText inputEditText,
            ImageView iconImage,
            LinearLayout containerLayout,
            CustomTextView labelText,
            MessageBarBinding messageBar,
            HSLoadingButton submitButton,
            TextInputLayout inputLayout
    ) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        // Argument names differ from field names: inputEditText becomes editName, containerLayout
        // becomes errorContainer, labelText becomes errorText, submitButton becomes saveButton and
        // inputLayout becomes nameInputLayout.
        this.editName = inputEditText;
        this.errorContainer = containerLayout;
        this.errorText = labelText;
        this.messageBar = messageBar;
        this.saveButton = submitButton;
        this.nameInputLayout = inputLayout;

    }
}

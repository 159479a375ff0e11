package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class EditAndAddChildBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG_FORM;
    @NonNull
    public final TextInputEditText birthdayTextView;
    @NonNull
    public final AppCompatImageView emailIcon;
    @NonNull
    public final LinearLayout boyLinearLayout;
    @NonNull
    public final CustomTextView emailError;
    @NonNull
    public final LinearLayout passwordContainer;
    @NonNull
    public final AppCompatImageView passwordIcon;
    @NonNull
    public final LinearLayout girlLinearLayout;
    @NonNull
    public final CustomTextView passwordError;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final CustomButton saveButton;

    static {
        // The static-block assignment means DEFAULT_FLAG_FORM is read at runtime rather than
        // inlined.
        DEFAULT_FLAG_FORM = 0;
    }

    /**
     * Fields follow argument position, not name. The ninth argument becomes passwordError, the
     * tenth (named passwordError) becomes passwordInput, and the twelfth (a CustomButton) becomes
     * submitButton. The fifth and eleventh (TextInputLayout) and the thirteenth (CustomTextView)
     * arguments are not stored.
     */
    public EditAndAddChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailInputLayout, AppCompatImageView emailIcon, LinearLayout emailInputLayout2, CustomTextView emailError, TextInputLayout emailHeaderText, LinearLayout passwordToggleButton, AppCompatImageView passwordHeaderText, LinearLayout passwordInputLayout, CustomTextView passwordToggleImage, TextInputEditText passwordError, TextInputLayout passwordInput, CustomButton passwordInputLayout2, CustomTextView passwordToggleButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayTextView = emailInputLayout;
        this.emailIcon = emailIcon;
        this.boyLinearLayout = emailInputLayout2;
        this.emailError = emailError;
        this.passwordContainer = passwordToggleButton;
        this.passwordIcon = passwordHeaderText;
        this.girlLinearLayout = passwordInputLayout;
        this.passwordError = passwordToggleImage;
        this.nameEditText = passwordError;
        this.saveButton = passwordInputLayout2;
    }

}

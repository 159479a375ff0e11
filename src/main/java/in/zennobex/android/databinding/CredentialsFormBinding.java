/*
 * Abstract base for a credentials form binding that keeps public references to the form's views:
 * the submit button, the email and phone inputs with their TextInputLayouts, an error row with its
 * message, a message bar and a text view. A subclass locates the views and passes them to the
 * constructor, which stores them for callers to read.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.components.button.HSLoadingButton;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class CredentialsFormBinding extends ViewDataBinding {
    /**
     * Blank final, so the static initializer below must assign it exactly once; it ends up as 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final HSLoadingButton button;

    @NonNull
    public final CustomTextInputEditText editEmail;

    @NonNull
    public final CustomTextInputEditText editPhone;

    @NonNull
    public final LinearLayout textInputError;

    @NonNull
    public final CustomTextView errorMessage;

    @NonNull
    public final MessageBarNew messageBar;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final CustomTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CredentialsFormBinding(Object bindingComponent, View root, int localFieldCount, HSLoadingButton button, CustomTextInputEditText editEmail, CustomTextInputEditText editPhone, ImageView imageView, LinearLayout textInputError, CustomTextView errorMessage, ConstraintLayout constraintLayout, MessageBarNew messageBar, TextInputLayout emailLayout, TextInputLayout phoneLayout, CustomTextView textView) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        // Each view argument is stored as given; the @NonNull fields expect the subclass to pass
        // non-null views.
        this.button = button;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.textInputError = textInputError;
        this.errorMessage = errorMessage;
        this.messageBar = messageBar;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.textView = textView;
    }
}

/*
 * Abstract data binding base for a form with a name field, a birthday field inside its
 * TextInputLayout, boy and girl options (each with an image, a text and a container), a further
 * container and a save button. inflate hands the layout to the data binding runtime, which creates
 * the concrete binding and passes the views to the constructor in a fixed positional order.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class EditAndAddChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 once in the static initializer below. Being static final, it cannot change after
     * that.
     */
    public static final int DEFAULT_FLAG_FORM;
    @NonNull
    public final TextInputEditText birthdayTextView;
    @NonNull
    public final AppCompatImageView boyImageView;
    @NonNull
    public final LinearLayout boyLinearLayout;
    @NonNull
    public final CustomTextView boyTextView;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final LinearLayout passwordContainer;
    @NonNull
    public final AppCompatImageView girlImageView;
    @NonNull
    public final LinearLayout girlLinearLayout;
    @NonNull
    public final CustomTextView girlTextView;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final CustomButton saveButton;

    static {
        DEFAULT_FLAG_FORM = 0;
    }

    /**
     * Fields follow argument position, not name. The ninth argument becomes passwordError, the
     * tenth (named passwordError) becomes passwordInput, and the twelfth (a CustomButton) becomes
     * submitButton. The eleventh (TextInputLayout) and the thirteenth (CustomTextView)
     * arguments are not stored.
     */
    public EditAndAddChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailInputLayout, AppCompatImageView emailIcon, LinearLayout emailInputLayout2, CustomTextView emailError, TextInputLayout emailHeaderText, LinearLayout passwordToggleButton, AppCompatImageView passwordHeaderText, LinearLayout passwordInputLayout, CustomTextView passwordToggleImage, TextInputEditText passwordError, TextInputLayout passwordInput, CustomButton passwordInputLayout2, CustomTextView passwordToggleButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        // By position, the first through ninth arguments fill birthdayTextView through
        // girlTextView in declaration order. The tenth fills nameEditText and the twelfth fills
        // saveButton.
        this.birthdayTextView = emailInputLayout;
        this.boyImageView = emailIcon;
        this.boyLinearLayout = emailInputLayout2;
        this.boyTextView = emailError;
        this.dateLayout = emailHeaderText;
        this.passwordContainer = passwordToggleButton;
        this.girlImageView = passwordHeaderText;
        this.girlLinearLayout = passwordInputLayout;
        this.girlTextView = passwordToggleImage;
        this.nameEditText = passwordError;
        this.saveButton = passwordInputLayout2;
    }

    /**
     * If root is given, it supplies layout params for the inflated root view, and attachToRoot
     * decides whether the views are also added to it. The default binding component comes from
     * DataBindingUtil.
     */
    public static EditAndAddChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_and_add_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

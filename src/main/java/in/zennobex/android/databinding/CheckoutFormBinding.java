/*
 * Holds typed references to the views of a checkout form: text inputs, radio choices, status
 * texts, a progress bar and a submit button. Two fields hold bindings of nested layouts rather
 * than views. The class is abstract, so a subclass supplies every reference through the
 * constructor, which runs the ViewDataBinding setup and then stores each one.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.databinding.ToolbarBinding;
import in.zennobex.android.components.edittext.CustomTextInputEditText;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSection;
    @NonNull
    public final CustomTextInputEditText emailInput;
    @NonNull
    public final CustomTextView errorText;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final CustomTextInputEditText nameInput;
    /**
     * Holds the binding of a nested layout rather than a view; that layout's own views are reached
     * through this object.
     */
    @NonNull
    public final BottomButtonLayoutBinding addressBinding;
    /**
     * Also holds a nested layout binding, of toolbar type, not a view, so its views are one level
     * deeper.
     */
    @NonNull
    public final ToolbarBinding includedPanel;
    /**
     * Declared as plain View, so only View methods such as visibility are available without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final BottomButton submitButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomProgressbar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView hintText;
    @NonNull
    public final CustomTextInputEditText passwordInput;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final CustomTextView countText;
    @NonNull
    public final CustomTextView helperText;
    @NonNull
    public final CustomTextInputEditText phoneInput;

    /**
     * Every final field must be assigned exactly once in this constructor or the class will not
     * compile, so a new field needs both a parameter and an assignment here. Assignment order has
     * no effect.
     */
    public CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout emailLayout, CustomTextView titleText, BottomButton submitButton, ConstraintLayout rootLayout, CustomProgressbar progressBar, CustomTextInputEditText passwordInput, CustomTextInputEditText nameInput, CustomTextInputEditText emailInput, CustomTextInputEditText phoneInput, CustomTextView errorText, CustomTextView helperText, CustomTextView hintText, CustomTextView countText, TextInputLayout nameLayout, LinearLayout bottomSection, LinearLayout summaryLayout, ConstraintLayout formLayout, RadioButton firstRadio, RadioButton secondRadio, CustomTextView firstRadioLabel, CustomTextView secondRadioLabel, RadioGroup radioGroup, CustomTextView radioGroupTitle, TextInputLayout passwordLayout, TextInputLayout phoneLayout, BottomButtonLayoutBinding addressBinding, ToolbarBinding includedPanel, CustomTextView noteText, ImageView iconImage, CustomTextView footerText, View divider) {
        // Java requires the super call first; it sets up the root and the number of observed
        // fields before any reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.helperText = helperText;
        this.hintText = hintText;
        this.countText = countText;
        this.bottomSection = bottomSection;
        this.summaryLayout = summaryLayout;
        this.formLayout = formLayout;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.addressBinding = addressBinding;
        this.includedPanel = includedPanel;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.divider = divider;
    }
}

/*
 * Abstract data binding base for the login layout that holds the title, subtitle and footer texts,
 * the icon card, the name input field and the message bar as final view fields. It also keeps two
 * view-model slots, a LoginViewModel and a LoginChildViewModel, which subclasses fill through the
 * two abstract setters.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoginBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below rather than at the declaration.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView title;
    @NonNull
    public final androidx.cardview.widget.CardView actionButtonLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText input;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameField;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView subtitle;
    @NonNull
    public final in.zennobex.android.components.messagebar.MessageBarNew messageBar;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView phoneText;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView submitText;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView footerText;
    /**
     * Set only through setCustomerInfo in a subclass; stays null until that setter is called.
     */
    public in.zennobex.android.viewmodel.customerinfo.LoginViewModel customerInfo;
    public in.zennobex.android.viewmodel.customerinfo.LoginChildViewModel viewModel;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The view arguments arrive in a different order from the fields, and some are stored under
     * other names: iconCardView becomes actionButtonLayout and emailField becomes input.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , in.zennobex.android.components.textview.CustomTextView title
        , androidx.cardview.widget.CardView iconCardView
        , android.widget.ImageView icon
        , android.view.View divider
        , android.widget.FrameLayout container
        , com.google.android.material.textfield.TextInputEditText emailField
        , com.google.android.material.textfield.TextInputLayout nameField
        , in.zennobex.android.components.textview.CustomTextView subtitle
        , in.zennobex.android.components.messagebar.MessageBarNew messageBar
        , in.zennobex.android.components.textview.CustomTextView nameText
        , in.zennobex.android.components.textview.CustomTextView phoneText
        , in.zennobex.android.components.textview.CustomTextView submitText
        , in.zennobex.android.components.textview.CustomTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.actionButtonLayout = iconCardView;
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.input = emailField;
        this.nameField = nameField;
        this.subtitle = subtitle;
        this.messageBar = messageBar;
        this.phoneText = phoneText;
        this.submitText = submitText;
        this.footerText = footerText;
    }
    /**
     * Subclasses implement these setters, which are expected to store the model and schedule a
     * rebind.
     */
    public abstract void setCustomerInfo(in.zennobex.android.viewmodel.customerinfo.LoginViewModel CustomerInfo);
    public abstract void setViewModel(in.zennobex.android.viewmodel.customerinfo.LoginChildViewModel ViewModel);
}

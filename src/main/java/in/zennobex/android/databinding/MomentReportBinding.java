/*
 * Abstract binding for a report form that keeps the name, email and phone inputs, a captcha
 * CustomEditBox, an image, a submit button and a toolbar as final fields, each set once by a
 * subclass's constructor call. The view model is a public field that subclasses set through
 * setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.moments.MomentReportViewModel;

public abstract class MomentReportBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditBox captchaInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final NetworkImageView photoView;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until a subclass assigns it.
     */
    public MomentReportViewModel viewModel;

    /**
     * Arguments come in a different order from the fields, so a subclass must pass views in this
     * parameter order.
     */
    public MomentReportBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput, EditText emailInput, EditText phoneInput, CustomTextView titleText, Button submitButton, NetworkImageView photoView, CustomEditBox captchaInput, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.photoView = photoView;
        this.captchaInput = captchaInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MomentReportViewModel viewModel);
}

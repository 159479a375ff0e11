/*
 * Abstract binding base for a single CustomTextView tied to a MomentUploadViewModel, which
 * subclasses receive through setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;

public abstract class ViewModelTextBindingBase extends androidx.databinding.ViewDataBinding {

    public MomentUploadViewModel viewModel;

    public ViewModelTextBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.textView = textView;
    }

    @NonNull
    public final CustomTextView textView;

    /**
     * Abstract, so each concrete binding decides how the view model reaches textView.
     */
    public abstract void setViewModel(MomentUploadViewModel viewModel);
}

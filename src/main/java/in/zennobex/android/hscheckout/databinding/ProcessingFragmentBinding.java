/*
 * Declares the views of the payment_hs_processing_fragment layout that callers use, and inflates
 * that layout through ViewDataBinding.inflateInternal with the default component. The constructor
 * receives five views and keeps three: the close text and the two button text views.
 */
package in.zennobex.android.hscheckout.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ProcessingFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * No observed fields; ButtonBarBindingImpl passes 0 to match.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CustomTextView closeText;
    @NonNull
    public final CustomTextView leftButton;
    @NonNull
    public final CustomTextView rightButton;

    /**
     * headerLayout and headerText are accepted but not stored, so they cannot be reached from this
     * binding.
     */
    public ProcessingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView closeText, RelativeLayout headerLayout, CustomTextView headerText, CustomTextView leftButton, CustomTextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeText = closeText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @NonNull
    public static ProcessingFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.payment_hs_processing_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

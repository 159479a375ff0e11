package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the action buttons layout. Only the root is kept as a field. _localFieldCount
 * is passed through to ViewDataBinding.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryAction
        , android.widget.Button secondaryAction
        , android.widget.ImageView icon
        , in.zennobex.android.components.textview.CustomTextView subtitle
        , in.zennobex.android.components.textview.CustomTextView title
        , androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }


}

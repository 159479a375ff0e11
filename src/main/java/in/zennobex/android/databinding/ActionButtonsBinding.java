package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the action buttons layout. The root, the two action buttons and the title and subtitle texts are kept as fields. _localFieldCount
 * is passed through to ViewDataBinding.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.Button updateButton;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView message;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView title;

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
        this.updateButton = primaryAction;
        this.closeButton = secondaryAction;
        this.message = subtitle;
        this.title = title;
    }


}

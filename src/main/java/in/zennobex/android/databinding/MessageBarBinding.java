/*
 * Abstract data binding base for the message bar layout that holds the icon, the baseline text and
 * the container layout as final view fields.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBarBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;
    @NonNull
    public final android.widget.ImageView messageIcon;
    @NonNull
    public final in.zennobex.android.components.textview.CustomBaselineTextView messageText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageBarContainer;

    static {
        // Assigned 0 in the static block rather than at the declaration.
        INITIAL_VALUE = 0;
    }

    /**
     * The parameters are renamed on storage: icon goes to messageIcon, label to messageText and
     * root to messageBarContainer.
     */
    public MessageBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , in.zennobex.android.components.textview.CustomBaselineTextView label
        , androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageIcon = icon;
        this.messageText = label;
        this.messageBarContainer = root;
    }


}

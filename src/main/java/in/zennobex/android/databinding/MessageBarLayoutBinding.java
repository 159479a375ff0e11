package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class MessageBarLayoutBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final CustomTextView messageView;
    @NonNull
    private final ConstraintLayout rootView;

    private MessageBarLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull CustomTextView messageView2, @NonNull ConstraintLayout layout2) {
        this.rootView = rootView2;
        this.messageView = messageView2;
        this.layout = layout2;
    }

    @NonNull
    public static MessageBarLayoutBinding bind(@NonNull View rootView2) {
        int id = R.id.msg_tv;
        CustomTextView messageView2 = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.msg_tv);
        if (messageView2 != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout2 = (ConstraintLayout) rootView2;
            return new MessageBarLayoutBinding(layout2, messageView2, layout2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

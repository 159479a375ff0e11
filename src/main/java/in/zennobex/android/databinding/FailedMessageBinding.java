/*
 * Binds a failed-message layout whose root is a ConstraintLayout, and requires both the message
 * text view and the icon image view to be present before building the holder. The holder keeps
 * only the text view and the root. The icon is checked for but not stored.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class FailedMessageBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomTextView failedMsgTv;
    @NonNull
    public final ConstraintLayout root;

    private FailedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView failedMsgTv, @NonNull ImageView imageView, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.failedMsgTv = failedMsgTv;
        this.root = root;
    }

    @NonNull
    public static FailedMessageBinding bind(@NonNull View view) {
        // i holds the id currently being looked up, so the exception names the first view not
        // found. For example, if the text view exists but the icon does not, the message names
        // imgIcon.
        int i = R.id.failed_msg_tv;
        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.failed_msg_tv);
        if (customTextView != null) {
            i = R.id.imgIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
            if (imageView != null) {
                // The root is exposed as root, so rootView and root hold the same
                // ConstraintLayout. A root of any other type fails this cast.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new FailedMessageBinding((ConstraintLayout) view, customTextView, imageView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

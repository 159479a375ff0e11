/*
 * Binds a message bar built from plain views, without data binding. bind() looks up the required
 * message text view inside the given root. It then wraps both the root and the text view, and
 * throws if the text view is absent.
 */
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

    private MessageBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView messageView, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.layout = layout;
    }

    @NonNull
    public static MessageBarLayoutBinding bind(@NonNull View rootView) {
        // The id is kept in a local so the error message can name the missing view.
        int id = R.id.msg_tv;
        CustomTextView messageView = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.msg_tv);
        if (messageView != null) {
            // The root must be a ConstraintLayout, or the cast fails. The same object is stored as
            // both rootView and layout.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new MessageBarLayoutBinding(layout, messageView, layout);
        }
        // Turns the resource id into its name, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

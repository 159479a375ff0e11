/*
 * Declares the abstract base for a moment status binding. It holds title, subtitle and footer text
 * views and a LinearLayout passed in by the caller, plus two views it looks up itself on the root
 * by id. The view model lives in a mutable public field that subclasses handle through
 * setViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.TextView;
import in.zennobex.android.R;

import androidx.annotation.NonNull;

public abstract class MomentPendingRejectedBinding extends androidx.databinding.ViewDataBinding {

    /** The status message and its container, laid out inside a LinearLayout. */
    @NonNull
    public final TextView statusMessageText;

    @NonNull
    public final View statusContainer;

    /**
     * A blank final set once in the static block below, so it reads as 0 everywhere after class
     * initialization.
     */
    public static final int defaultVariant;

        public in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel viewModel;

        @NonNull
        public final in.zennobex.android.components.textview.CustomTextView titleText;

        @NonNull
        public final in.zennobex.android.components.textview.CustomTextView subtitleText;

        @NonNull
        public final in.zennobex.android.components.textview.CustomTextView footerText;

        @NonNull
        public final android.widget.LinearLayout container;

        static {
            defaultVariant = 0;
        }

        public MomentPendingRejectedBinding (Object _bindingComponent, View _root, int localFieldCount
        ,in.zennobex.android.components.textview.CustomTextView titleText
        ,in.zennobex.android.components.textview.CustomTextView subtitleText
        ,in.zennobex.android.components.textview.CustomTextView footerText
        , android.widget.LinearLayout container
        ) {
            super(_bindingComponent, _root, localFieldCount);
            // The root must contain R.id.status_message_text and R.id.status_container, because
            // findViewById returns null when an id is absent from the view tree.
            this.statusMessageText = _root.findViewById(R.id.status_message_text);
            this.statusContainer = _root.findViewById(R.id.status_container);
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.footerText = footerText;
            this.container = container;
        }

        public abstract void setViewModel(in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel viewModel
    );
    }

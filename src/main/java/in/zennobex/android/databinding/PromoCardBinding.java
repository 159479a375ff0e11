/*
 * Declares the abstract base for a promo card binding that stores the views and the nested
 * TextColumnsBinding given to its constructor in public final fields. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and assigns each stored
 * value to its field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class PromoCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A blank final given 0 in the static block, its only assignment.
     */
    public static final int defaultVariant;

        @NonNull
        public final in.zennobex.android.components.textview.CustomTextView titleText;

        @NonNull
        public final android.widget.FrameLayout container;

        /**
         * Holds a nested binding object rather than a view.
         */
        @NonNull
        public final TextColumnsBinding cardInclude;

        @NonNull
        public final in.zennobex.android.components.view.HSImageView image;

        @NonNull
        public final in.zennobex.android.components.textview.CustomTextView subtitleText;

        /**
         * Holds the ConstraintLayout passed as root, kept apart from the _root view handed to
         * super; the two need not be the same view.
         */
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout root;

        @NonNull
        public final androidx.cardview.widget.CardView card;

        @NonNull
        public final ImageView icon;

        static {
            defaultVariant = 0;
        }

        public PromoCardBinding (Object _bindingComponent, View _root, int localFieldCount
        ,in.zennobex.android.components.textview.CustomTextView titleText
        , android.widget.RelativeLayout infoLayoutInclude0
        , android.widget.FrameLayout container
        , TextColumnsBinding cardInclude
        , in.zennobex.android.components.view.HSImageView image
        , in.zennobex.android.components.textview.CustomTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.cardview.widget.CardView card
        , ImageView icon
        ) {
            super(_bindingComponent, _root, localFieldCount);
            this.titleText = titleText;
            this.container = container;
            this.cardInclude = cardInclude;
            this.image = image;
            this.subtitleText = subtitleText;
            this.root = root;
            this.card = card;
            this.icon = icon;
        }
    }

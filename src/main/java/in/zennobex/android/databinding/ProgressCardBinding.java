/*
 * Abstract data binding base for a card with an image area and a progress area. It exposes the two
 * ConstraintLayout containers as its fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ProgressCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;

    public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cardImage, ConstraintLayout cardImageLayout, ConstraintLayout progressLayout, ProgressBar cardProgress, CustomTextView cardText) {
        super(_bindingComponent, _root, _localFieldCount);
        // By position: the second argument becomes topLayout and the third becomes bottomLayout.
        this.topLayout = cardImageLayout;
        this.bottomLayout = progressLayout;
    }

}

/*
 * Abstract binding for a boutique tile. It stores six views passed in by a subclass constructor
 * and holds a public BoutiqueTileViewModel field, leaving setViewModel to subclasses.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;

public abstract class HomeSectionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and not final; nothing here writes it, so its value depends on subclasses or callers.
     */
    public BoutiqueTileViewModel viewModel;


    @NonNull
    public final LinearLayout brandLogoContainer;

    @NonNull
    public final NetworkImageView brandLogoImage;

    @NonNull
    public final NetworkImageView tileImage;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final CustomTextView tileName;

    @NonNull
    public final ConstraintLayout tileLayout;

    /**
     * Parameters map by position to fields with other names: contentLayout to brandLogoContainer,
     * leftImage to brandLogoImage, rightImage to tileImage, bottomLayout to imageContainer,
     * titleText to tileName and rootLayout to tileLayout.
     */
    public HomeSectionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, NetworkImageView leftImage, NetworkImageView rightImage, RelativeLayout bottomLayout, CustomTextView titleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.brandLogoContainer = contentLayout;
        this.brandLogoImage = leftImage;
        this.tileImage = rightImage;
        this.imageContainer = bottomLayout;
        this.tileName = titleText;
        this.tileLayout = rootLayout;
    }


    public abstract void setViewModel(BoutiqueTileViewModel viewModel);
}

/*
 * Declares the abstract view set of a collection tile: final references to its image, three text
 * views, two side containers, an icon, an included recycler-container binding and three badge
 * views, plus a mutable viewModel slot. Concrete subclasses supply setViewModel and the binding
 * passes, and this class only stores the views their constructor hands over.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;

public abstract class CollectionTileBinding extends ViewDataBinding {

    /**
     * Public and not final so a subclass's setViewModel can store the model here; it stays null
     * until that happens.
     */
    public BoutiqueTileViewModel viewModel;

    @NonNull
    public final NetworkImageView collectionImage;

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomTextView timeText;

    @NonNull
    public final RecyclerContainerBinding rfycLayout;

    @NonNull
    public final View badgeBottom;

    @NonNull
    public final View badgeStrip;

    @NonNull
    public final RelativeLayout badgeText;

    public CollectionTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 NetworkImageView avatarImage, CustomTextView nameText, CustomTextView subtitleText, LinearLayout leftContainer,
                                 LinearLayout rightContainer, ImageView iconImage, CustomTextView timeText, RecyclerContainerBinding includedBlock,
                                 LinearLayout rightBlock, View topDivider, View bottomDivider, RelativeLayout rootRow) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views arrive by position, so several are stored under other names: avatarImage becomes
        // collectionImage, includedBlock becomes rfycLayout, topDivider becomes badgeBottom,
        // bottomDivider becomes badgeStrip and rootRow becomes badgeText.
        this.collectionImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.rfycLayout = includedBlock;
        this.badgeBottom = topDivider;
        this.badgeStrip = bottomDivider;
        this.badgeText = rootRow;
    }

    public abstract void setViewModel(BoutiqueTileViewModel viewModel);

}

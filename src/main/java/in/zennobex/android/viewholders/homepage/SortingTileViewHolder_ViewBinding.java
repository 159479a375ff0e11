/*
 * Fills and clears the @BindView fields of a SortingTileViewHolder. ButterKnife.bind constructs it
 * with the holder and its root view, and unbind reverses that work.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class SortingTileViewHolder_ViewBinding implements Unbinder {
    public SortingTileViewHolder target;

    public SortingTileViewHolder_ViewBinding(SortingTileViewHolder target, View source) {
        this.target = target;

        // These are five typed lookups by id. A missing view, or one of the wrong type, throws
        // with the quoted field name in the message, so the layout needs all five ids.
        target.sortingTileContainer = Utils.findRequiredViewAsType(source, R.id.sortingTileContainer, "field 'sortingTileContainer'", RelativeLayout.class);
        target.sortingTileImageContainerLayout = Utils.findRequiredViewAsType(source, R.id.sortingTileImageContainer, "field 'sortingTileImageContainerLayout'", FrameLayout.class);
        target.sortTileImageView = Utils.findRequiredViewAsType(source, R.id.sortingTileImage, "field 'sortTileImageView'", ImageView.class);
        target.sortingTileNameTextView = Utils.findRequiredViewAsType(source, R.id.sortingTileName, "field 'sortingTileNameTextView'", CustomTextView.class);
        target.sortingTileNameTextViewSelected = Utils.findRequiredViewAsType(source, R.id.sortingTileNameSelected, "field 'sortingTileNameTextViewSelected'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        // target is taken and cleared first, so a repeated call throws instead of touching the
        // holder again.
        SortingTileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortingTileContainer = null;
        target.sortingTileImageContainerLayout = null;
        target.sortingTileNameTextView = null;
        target.sortingTileNameTextViewSelected = null;
    }
}

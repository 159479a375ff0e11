/*
 * Abstract data-binding holder for a moment's uploader section. The avatar, card, title, name and
 * expandable description are passed in by the concrete subclass, while the uploader info block is
 * found by id under the root. Subclasses implement setMoment to bind a MomentPhotoDetailViewModel.
 */
package in.zennobex.android.databinding;

import android.view.View;
import in.zennobex.android.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.textview.ExpandableTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public abstract class MomentUploaderBinding extends ViewDataBinding {

    /** The uploader name/title block, laid out inside a LinearLayout. */
    @NonNull
    public final View uploaderInfoLayout;

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final NetworkCircleImageView avatar;
    @NonNull
    public final CardView card;
    @NonNull
    public final ExpandableTextView description;
    public MomentPhotoDetailViewModel mViewModel;
    @NonNull
    public final CustomTextView name;
    @NonNull
    public final CustomTextView title;

    public MomentUploaderBinding(Object bindingComponent, View root, int localFieldCount, ExpandableTextView description, CardView card, NetworkCircleImageView avatar, CustomTextView title, CustomTextView name) {
        super(bindingComponent, root, localFieldCount);
        // Unlike the other views, this one is looked up rather than passed in. It holds whatever
        // findViewById returns for uploader_info_layout under root.
        this.uploaderInfoLayout = root.findViewById(R.id.uploader_info_layout);
        this.description = description;
        this.card = card;
        this.avatar = avatar;
        this.title = title;
        this.name = name;
    }

    /**
     * The concrete binding implements this to attach the view model.
     */
    public abstract void setMoment(MomentPhotoDetailViewModel momentPhotoDetailViewModel);
}

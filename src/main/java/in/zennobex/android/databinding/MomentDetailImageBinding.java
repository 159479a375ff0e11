/*
 * Binding base for a moment detail image layout, holding an owner image, an overlay image and an
 * item list plus a public momentsViewModel field. Subclasses implement setMomentsViewModel to
 * decide how a view model reaches these views.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public abstract class MomentDetailImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final HSImageView ownerImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Public and not assigned anywhere in this class, so it holds whatever a subclass or caller
     * writes to it, and it is null until then.
     */
    public MomentPhotoDetailViewModel momentsViewModel;

    public static final int momentsVariableId = 0;

    public MomentDetailImageBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    HSImageView ownerImage,
                                    ImageView overlayImage,
                                    RecyclerView itemsList) {
        super(bindingComponent, root, localFieldCount);
        this.ownerImage = ownerImage;
        this.overlayImage = overlayImage;
        this.itemsList = itemsList;
    }

    /**
     * Concrete bindings decide whether to store the view model in momentsViewModel and what to
     * bind from it.
     */
    public abstract void setMomentsViewModel(MomentPhotoDetailViewModel viewModel);
}

/*
 * Binds a moment photo detail view to a MomentPhotoDetailViewModel. Setting the model registers it
 * as observed field 0 and marks the binding dirty, and executeBindings then reads the model's
 * source and winner flag and turns them into visibilities for the overlay image and the slot 1
 * image. A click on the overlay comes back through onViewClicked, which asks the current model to
 * show photo info. Dirty bit 0x1 means the model changed, 0x2 means a full invalidate, and higher
 * bits record branches taken in one pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.generated.callback.ViewClickListener;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentDetailsImageLayoutBinding extends MomentDetailImageBinding
        implements ViewClickListener.ClickCallback {

    /**
     * There are no included layouts, and of the five slots only childImage (3) and
     * kid_name_capsules (4) are found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.childImage, 3);
        sViewsWithIds.put(R.id.kid_name_capsules, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    private final View.OnClickListener mCallback5;

    private long mDirtyFlags = -1L;

    public MomentDetailsImageLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MomentDetailsImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HSImageView) bindings[3]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        // The overlay, the root and the slot 1 image have their tags cleared once they are held in
        // fields.
        this.overlayImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // One listener is built per binding and attached only on a full invalidate; onViewClicked
        // does not read the id 1 it carries.
        this.mCallback5 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit and also falls inside the 0x3 mask, so the next pass
            // re-attaches the click listener and recomputes both visibilities.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMomentsViewModel((MomentPhotoDetailViewModel) object, fieldId);
    }

    private boolean onChangeMomentsViewModel(MomentPhotoDetailViewModel MomentsViewModel, int fieldId) {
        // Only fieldId 0 from the observed model marks it dirty; notifications with other field
        // ids are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The field is read once into a local so the null check and the call use the same model;
        // with no model a click does nothing.
        MomentPhotoDetailViewModel momentsViewModel = this.momentsViewModel;
        if (momentsViewModel != null) {
            momentsViewModel.showPhotoInfo();
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 63 is accepted, the same id setMomentsViewModel announces; any other id returns
        // false and changes nothing.
        if (63 == variableId) {
            setMomentsViewModel((MomentPhotoDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMomentsViewModel(@Nullable MomentPhotoDetailViewModel MomentsViewModel) {
        // Registering as local field 0 routes the model's property changes to onFieldChange.
        this.updateRegistration(0, MomentsViewModel);
        this.momentsViewModel = MomentsViewModel;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings recompute both visibilities without
            // re-attaching the click listener.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so changes that arrive while the views
            // are updated set new bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MomentPhotoDetailViewModel momentsViewModel = this.momentsViewModel;
        java.lang.String momentsViewModelSource = null;
        boolean momentsViewModelSourceJavaLangObjectNull;
        int mboundView1AndroidVisibilityMomentsViewModelIsWinnerInt0Int8;
        // the overlay is hidden when the source is missing or is the own brand
        boolean androidDatabindingViewDataBindingSafeUnboxMomentsViewModelSourceJavaLangObjectNull = true;
        int momentsViewModelSourceJavaLangObjectNullUiInvisibleImageViewUiInvisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean momentsViewModelIsWinner;
            if (momentsViewModel != null) {
                // read momentsViewModel.source
                momentsViewModelSource = momentsViewModel.getSource();
                // read momentsViewModel.isWinner
                momentsViewModelIsWinner = momentsViewModel.isWinner();
            } else {
                // With no model the winner flag is false and the source stays null, so the slot 1
                // image and the overlay both end up GONE.
                momentsViewModelIsWinner = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (momentsViewModelIsWinner) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read (momentsViewModel.source) == (null)
            momentsViewModelSourceJavaLangObjectNull = momentsViewModelSource == null;
            // read (momentsViewModel.isWinner) ? (View.VISIBLE) : (View.GONE)
            mboundView1AndroidVisibilityMomentsViewModelIsWinnerInt0Int8 = momentsViewModelIsWinner ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (momentsViewModelSourceJavaLangObjectNull) {
                    // 0x80 records a null source and 0x40 a non-null one; only 0x40 lets the name
                    // comparison below run.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            mboundView1AndroidVisibilityMomentsViewModelIsWinnerInt0Int8 = 0;
            momentsViewModelSourceJavaLangObjectNull = false;
        }

        // The source is compared case-insensitively with a fixed name, so that name in any letter
        // case gives true and any other non-null text gives false.
        boolean momentsViewModelSourceMatchesBrand = (dirtyFlags & 0x40L) != 0 && momentsViewModelSource != null
                ? momentsViewModelSource.equalsIgnoreCase("Brightlane") : false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!momentsViewModelSourceJavaLangObjectNull) {
                // Example: a null source keeps true and the overlay becomes GONE, while a source
                // of "Gallery" gives false and the overlay becomes VISIBLE.
                androidDatabindingViewDataBindingSafeUnboxMomentsViewModelSourceJavaLangObjectNull = momentsViewModelSourceMatchesBrand;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxMomentsViewModelSourceJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            momentsViewModelSourceJavaLangObjectNullUiInvisibleImageViewUiInvisible = androidDatabindingViewDataBindingSafeUnboxMomentsViewModelSourceJavaLangObjectNull
                    ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate, so the listener is set once after construction and
            // again after each invalidateAll.
            overlayImage.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied when the model changed or everything was invalidated; if neither bit is set,
            // the views keep their current visibility.
            overlayImage.setVisibility(momentsViewModelSourceJavaLangObjectNullUiInvisibleImageViewUiInvisible);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityMomentsViewModelIsWinnerInt0Int8);
        }
    }

}

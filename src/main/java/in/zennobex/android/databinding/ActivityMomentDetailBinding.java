package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

/**
 * Binds the moment photo detail screen by passing the view model's image URL to the top-crop image
 * view.
 */
public final class ActivityMomentDetailBinding extends CollapsingHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the index in bindings where that view ends up, and the constructor casts read
    // the same indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.moment_toolbar, 4);
  }

  /**
   * Bit 0x1 means the view model was set or changed, and bit 0x2 means invalidateAll() requested a full
   * rebind. executeBindings() binds when either bit is set, using mask 0x3.
   */
  private long mDirtyFlags = -1L;

  public ActivityMomentDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 must exceed the highest index read from bindings, which is 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMomentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields and matches the single case 0 in onFieldChange().
    super(bindingComponent, root, 1
        , (ControllableAppBarLayout) bindings[2]
        , (CollapsingToolbarLayout) bindings[3]
        , (CoordinatorLayout) bindings[0]
        , (NetworkTopCropImageView) bindings[1]
        , (Toolbar) bindings[4]
    );
    this.coordinatorLayout.setTag(null);
    this.topCropImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The flags are assigned here, not OR-ed, so a pending 0x1 is dropped. 0x2 alone still
      // passes the 0x3 mask in executeBindings().
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((MomentPhotoDetailViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(MomentPhotoDetailViewModel viewModel, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 70 is the variable id of the view model
    if (70 == variableId) {
      MomentPhotoDetailViewModel viewModel = (MomentPhotoDetailViewModel) variable;
      // This 0 matches case 0 in onFieldChange(), which casts to MomentPhotoDetailViewModel.
      updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(70);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a change that arrives while executeBindings() runs sets
    // a fresh bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MomentPhotoDetailViewModel viewModel = this.mViewModel;
    // This stays null when no view model is set, and the setter below still runs with null.
    String imageUrl = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getImageUrl()
        imageUrl = viewModel.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BaseImageViewModel.setNetworkImageUrl(this.topCropImage, imageUrl);
    }
  }
}

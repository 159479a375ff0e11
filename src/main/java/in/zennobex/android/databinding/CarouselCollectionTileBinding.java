/*
 * Binds a carousel collection tile to a BoutiqueTileViewModel, showing its display name and
 * setting a click dispatcher on the tile layout. setViewModel() registers the model as observable
 * slot 0 and sets dirty bit 0x1, and a change reported by the model reaches onFieldChange() and
 * sets the same bit. invalidateAll() sets 0x4. executeBindings() takes and clears the flags under
 * the lock, then reads the model only when either bit is set and pushes the name and the listener
 * into the views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.viewmodel.ClickDispatcher;

public final class CarouselCollectionTileBinding extends HomeSectionBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Indices 2 to 5 are for views found by id; indices 0 and 1, the root tile layout and the tile
   * name, are located by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.collection_carousel_image, 2);
    sViewsWithIds.put(R.id.carousel_image, 3);
    sViewsWithIds.put(R.id.brand_logo_container, 4);
    sViewsWithIds.put(R.id.carousel_brand_logo, 5);
  }

  private long mDirtyFlags = -1L;

  public CarouselCollectionTileBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CarouselCollectionTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that setViewModel() registers
    // and onFieldChange() handles as case 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (NetworkImageView) bindings[5]
        , (NetworkImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (CustomTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
    );
    this.tileName.setTag(null);
    this.tileLayout.setTag(null);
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
      // 0x4 is the full-rebind bit and 0x1 marks a viewModel change. Both fall inside the 0x5 mask
      // checked in executeBindings().
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((BoutiqueTileViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 123 replaces the view model. Id 92 is accepted and cast to Integer, so a non-Integer
    // value there throws ClassCastException. Any other id returns false.
    if (123 == variableId) {
      setViewModel((BoutiqueTileViewModel) variable);
    } else if (92 == variableId) {
      Integer viewType = (Integer) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(BoutiqueTileViewModel ViewModel) {
    // Registering slot 0 drops the listener on any previous model, so only the current model's
    // changes reach onFieldChange().
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 makes the next executeBindings() reread the display name and rebuild the click listener.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 123 changed, before the rebind is scheduled.
    notifyPropertyChanged(123);
    requestRebind();
  }

  private boolean onChangeViewModel(BoutiqueTileViewModel ViewModel, int fieldId) {
    // Field id 0 is the data binding id for a change to all properties; a single-property id
    // returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BoutiqueTileViewModel viewModel = this.viewModel;
    java.lang.String viewModelDisplayName = null;
    ClickDispatcher navigateClick = null;
    // The mask 0x5 covers both the viewModel bit and the full-rebind bit. For example, flags of 4
    // after invalidateAll() or 1 after setViewModel both pass.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          // read viewModel.displayName
          viewModelDisplayName = viewModel.getDisplayName();

          // A new dispatcher is built on each rebind of a non-null model, so the listener always
          // refers to the model read in this pass.
          navigateClick = new ClickDispatcher(viewModel, 0);
        }
    }
    // When viewModel is null, both values stay null, so the name text is cleared and the click
    // listener removed; this happens, for example, after invalidateAll() on a tile that has no
    // model yet.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tileName, viewModelDisplayName);
      this.tileLayout.setOnClickListener(navigateClick);
    }
  }
}

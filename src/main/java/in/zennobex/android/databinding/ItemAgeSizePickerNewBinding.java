/*
 * Keeps one size chip in step with a SkuItemViewModel. setViewModel() registers the model as local
 * field 0 and sets bit 0; onFieldChange() hands the model's changes to onChangeViewModel(), which
 * sets bit 0 for field 0 or bit 1 for field 10, and invalidateAll() sets bit 2. executeBindings()
 * takes and clears these bits, re-reads the model and writes text, colour, click handling, badge
 * visibility and background according to which bits were set.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a SkuItemViewModel to one size chip: title, title colour, price, badge, click
 * handling and background.
 */
public final class ItemAgeSizePickerNewBinding extends AgeSizePickerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression get fixed slots 5 and 6; the constructor reads bindings
    // at these same indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rupee_text, 5);
    sViewsWithIds.put(R.id.quantity_left, 6);
  }

  // bit 0: view model, bit 1: its field 10, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ItemAgeSizePickerNewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array of size 7 covers indices 0 to 6, all of which the private constructor reads.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemAgeSizePickerNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices here must match the layout's view order; localFieldCount 1 is the single
    // observable, the view model registered as local field 0 in setViewModel().
    super(bindingComponent, root, 1, (CustomTextView) bindings[2], (ConstraintLayout) bindings[1], (CustomTextView) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (FrameLayout) bindings[0], (CustomTextView) bindings[4]);
    // Clears the tags mapBindings used to find the bound views.
    this.title.setTag(null);
    this.container.setTag(null);
    this.priceText.setTag(null);
    this.rootFrame.setTag(null);
    this.badge.setTag(null);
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
      // invalidateAll() overwrites the flags rather than adding to them, so the next executeBindings() recomputes every
      // value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is observed; any other id returns false and causes no
    // rebind.
    switch (localFieldId) {
      case 0 :
      return onChangeViewModel((in.zennobex.android.viewmodel.SkuItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(in.zennobex.android.viewmodel.SkuItemViewModel ViewModel, int fieldId) {
    // fieldId 0 sets bit 0 so everything is re-read; field 10 sets only bit 1, which in
    // executeBindings() refreshes just the background. Any other field returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 140 is the one variable id accepted here; it goes through setViewModel() so registration and
    // dirty marking work as in a direct call, and any other id returns false.
    if (140 == variableId) {
      setViewModel((in.zennobex.android.viewmodel.SkuItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(in.zennobex.android.viewmodel.SkuItemViewModel ViewModel) {
    // Registering under local field 0 moves the observer from any previous model to this one, so
    // later changes reach onFieldChange() with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    // Marking bit 0 makes the next executeBindings() re-read the title, price, badge, colour and listener.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies with the same id 140 that setVariable() accepts.
    notifyPropertyChanged(140);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so changes that arrive while views are
    // written set fresh bits and lead to another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    in.zennobex.android.viewmodel.SkuItemViewModel viewModel = this.viewModel;
    // Stays false unless the model is read, so with no model the chip is set up as not clickable.
    boolean enabled = false;
    boolean selected;
    String titleText;
    String price;
    in.zennobex.android.hsplp.ui.activity.ClickDispatcher clickListener;
    int badgeVisibility;
    int titleColor;

    // Mask 7 covers bits 0 to 2, every source of change; when none is set, no view is written
    // below.
    if ((dirtyFlags & 7L) != 0L) {
      // Mask 5 is bit 0 or bit 2, a new or fully changed model or invalidateAll(); only then are
      // size, price, stock and listener re-read.
      long viewModelDirty = dirtyFlags & 5L;
      boolean viewModelEnabled;
      if (viewModelDirty != 0L) {
        boolean badgeVisible;
        if (viewModel != null) {
          titleText = viewModel.getSize();
          badgeVisible = viewModel.isLowStock();
          price = viewModel.getPriceText();
          // A new dispatcher is made on each such pass, so the listener on container always wraps
          // the current model.
          clickListener = new in.zennobex.android.hsplp.ui.activity.ClickDispatcher(viewModel, 11);
          viewModelEnabled = viewModel.isInStock();
        } else {
          clickListener = null;
          titleText = null;
          price = null;
          viewModelEnabled = false;
          badgeVisible = false;
        }
        if (viewModelDirty != 0L) {
          // Branch bits from 8 upward are set only on this local copy and never written back to
          // mDirtyFlags.
          dirtyFlags |= badgeVisible ? 16L : 8L;
        }
        if ((dirtyFlags & 5L) != 0L) {
          if (viewModelEnabled) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        if ((dirtyFlags & 0x200L) != 0L) {
          if (viewModelEnabled) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        // Low stock shows the badge; otherwise GONE, so it takes no space.
        badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
        // In stock picks the normal stroke colour and out of stock the disabled one, resolved
        // through the title view's context.
        titleColor = androidx.databinding.ViewDataBinding.getColorFromResource(title, viewModelEnabled ? R.color.size_picker_pale_grey_stroke_normal
                : R.color.size_picker_pale_grey_stroke_disable);
      } else {
        // Reached when only bit 1 is set: these placeholder values are never written, because the
        // (dirtyFlags & 5) check below skips the text, colour, click and badge updates.
        clickListener = null;
        titleText = null;
        price = null;
        viewModelEnabled = false;
        badgeVisibility = 0;
        titleColor = 0;
      }
      boolean viewModelSelected = false;
      // Selection is read on every pass, even one caused only by bit 1, because the background
      // depends on it.
      if (viewModel != null) {
        viewModelSelected = viewModel.isChecked();
      }
      if ((dirtyFlags & 7L) != 0L) {
        if (viewModelSelected) {
          dirtyFlags |= 0x400L;
        } else {
          // 0x200 marks an unselected chip and tells the block below to build the stock-based
          // drawable.
          dirtyFlags |= 0x200L;
        }
      }
      selected = viewModelSelected;
      enabled = viewModelEnabled;
    } else {
      clickListener = null;
      titleText = null;
      price = null;
      selected = false;
      badgeVisibility = 0;
      titleColor = 0;
    }
    Drawable chipBackground;
    // The stock-based drawable is built only for an unselected chip; enabled is re-read from
    // isInStock() because a bit-1-only pass left it false above.
    if ((dirtyFlags & 0x200L) != 0L) {
      if (viewModel != null) {
        enabled = viewModel.isInStock();
      }
      if ((dirtyFlags & 5L) != 0L) {
        if (enabled) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x200L) != 0L) {
        dirtyFlags |= !enabled ? 128L : 256L;
      }
      chipBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(),
              enabled ? R.drawable.black_chip_background_new : R.drawable.black_chip_background_disable);
    } else {
      chipBackground = null;
    }
    long backgroundDirty = 7L & dirtyFlags;
    // Worked cases: selected gives selected_chip_background whatever the stock; unselected and in
    // stock gives black_chip_background_new; unselected and out of stock gives
    // black_chip_background_disable.
    Drawable background = backgroundDirty != 0L
            ? selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.selected_chip_background)
            : chipBackground : null;
    if ((dirtyFlags & 5L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
      this.title.setTextColor(titleColor);
      // enabled is passed as the clickable flag, so an out-of-stock chip is set up as not
      // clickable.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, clickListener, enabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
      this.badge.setVisibility(badgeVisibility);
    }
    if (backgroundDirty != 0L) {
      this.container.setBackground(background);
    }
  }
}

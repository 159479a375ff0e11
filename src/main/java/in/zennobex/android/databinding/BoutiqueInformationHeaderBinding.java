/*
 * Concrete data binding that fills a boutique header view from a BoutiqueTileViewModel.
 * setViewModel registers the model as observed local field 0 and marks a dirty bit, and later
 * property changes arrive through onFieldChange and mapChangedViewModel, which set one bit each.
 * executeBindings takes and clears the bits, calls only the getters whose mask is hit, and pushes
 * text, drawable and visibility to the views. Every update of dirtyFlags happens inside
 * synchronized(this), so marking new work and taking pending work cannot interleave.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.widget.BoutiqueInfoView;

/**
 * Binds a BoutiqueTileViewModel to the header text, the countdown timer row and the delivery row.
 * Each dirty bit marks one changed input, and executeBindings() refreshes only the views that depend on a set
 * bit.
 */
public final class BoutiqueInformationHeaderBinding extends BoutiqueInfoBinding {
  /**
   * This layout has no included sub-layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The container is looked up by id into slot 6 of the seven-slot bindings array. Slots 0 to 5
    // hold the views whose tags are cleared in the constructor.
    viewsWithIds.put(R.id.boutique_sub_info_container, 6);
  }

  @NonNull
  private final ImageView timerIcon;

  @NonNull
  private final CustomTextView timerText;

  @NonNull
  private final ImageView deliveryIcon;

  @NonNull
  private final CustomTextView deliveryText;

  /**
   * -1 sets every bit, so everything counts as dirty until the first executeBindings() clears it. Bits: 0x1 new
   * model or fieldId 0, 0x2 field 148, 0x4 113, 0x8 29, 0x10 31, 0x20 30, 0x40 121, 0x80 full
   * refresh.
   */
  private long dirtyFlags = -1;

  public BoutiqueInformationHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers slots 0 to 6 and must grow if a view is added at a higher index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private BoutiqueInformationHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed view model. Bindings slots 5, 0 and 6
    // go to the superclass as header text, root BoutiqueInfoView and container, while slots 1 to 4
    // are kept here.
    super(bindingComponent, root, 1
        , (CustomTextView) bindings[5]
        , (BoutiqueInfoView) bindings[0]
        , (LinearLayout) bindings[6]
        );
    // mapBindings found these views through their tags; the tags are reset to null once the
    // references are held.
    this.headerText.setTag(null);
    this.boutiqueInfo.setTag(null);
    this.timerIcon = (ImageView) bindings[1];
    this.timerIcon.setTag(null);
    this.timerText = (CustomTextView) bindings[2];
    this.timerText.setTag(null);
    this.deliveryIcon = (ImageView) bindings[3];
    this.deliveryIcon.setTag(null);
    this.deliveryText = (CustomTextView) bindings[4];
    this.deliveryText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x80 and schedules the first pass, so every view is written
    // once. With no model yet, texts and the drawable are set to null and both rows become GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is assigned, not ORed, and 0x80 is part of every mask in executeBindings(), so
      // the next pass re-reads all getters and rewrites every view.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any mark until the next executeBindings() zeroes the field.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model registered in setViewModel, is observed; a report for any other
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return mapChangedViewModel((BoutiqueTileViewModel) object, fieldId);
    }
    return false;
  }

  // Field ids are the generated binding resource ids of the view model's properties
  private boolean mapChangedViewModel(BoutiqueTileViewModel ViewModel, int fieldId) {
    // Each recognised fieldId sets exactly one bit. fieldId 0 sets 0x1, which every mask in executeBindings()
    // tests, so it refreshes all views.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 148) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 113) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 121) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    // Returning false tells the framework that this property change needs no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing happen in one synchronized block. A change marked while the rest of this
    // method runs therefore sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelCountDownTimerViewVISIBLEViewModelCountDownTimerViewGONE = 0;
    int viewModelDeliveryInformationViewVISIBLEViewModelDeliveryInformationViewGONE = 0;
    String viewModelCountDownTimerString = null;
    Drawable viewModelDeliveryIndicatorDrawable = null;
    String viewModelHeaderText = null;
    boolean viewModelDeliveryInformationView = false;
    boolean viewModelCountDownTimerView = false;
    String viewModelDeliveryInformation = null;

    // The field is read once, so every getter below is called on the same instance.
    BoutiqueTileViewModel viewModel = this.viewModel;

    // 0xff covers the eight input bits. Every view mask below lies inside it, so when none of
    // those bits is set, nothing is read and nothing is written.
    if ((dirtyFlags & 0xffL) != 0) {


      // Mask 0x85 is model (0x1), fieldId 113 (0x4) and full refresh (0x80). For example, fieldId
      // 113 alone sets 0x4, which hits 0x85 but misses 0xc1, 0x83, 0x89, 0x91 and 0xa1, so only
      // the timer text is re-read and set.
      if ((dirtyFlags & 0x85L) != 0) {
        // With a null model each value keeps its default: null text, a null drawable, and false
        // visibility, which becomes GONE.
        if (viewModel != null) {
          // read viewModel.countDownTimerString
          viewModelCountDownTimerString = viewModel.getRemainingTime();
        }
      }

      if ((dirtyFlags & 0xa1L) != 0) {
        if (viewModel != null) {
          // read viewModel.deliveryInformation
          viewModelDeliveryInformation = viewModel.getDeliveryText();
        }
      }

      if ((dirtyFlags & 0xc1L) != 0) {
        if (viewModel != null) {
          // read viewModel.headerText
          viewModelHeaderText = viewModel.getDisplayName();
        }
      }

      if ((dirtyFlags & 0x89L) != 0) {
        if (viewModel != null) {
          // read viewModel.deliveryIndicatorDrawable
          viewModelDeliveryIndicatorDrawable = viewModel.getDeliveryIcon();
        }
      }

      // Mask 0x83 adds fieldId 148 (0x2) to the model and full-refresh bits and drives the
      // visibility of both timer views.
      if ((dirtyFlags & 0x83L) != 0) {

        if (viewModel != null) {
          // read viewModel.countDownTimerView
          viewModelCountDownTimerView = viewModel.isTimerVisible();
        }
        if ((dirtyFlags & 0x83L) != 0) {
          if(viewModelCountDownTimerView) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }


            // read viewModel.countDownTimerView ? VISIBLE : GONE
        viewModelCountDownTimerViewVISIBLEViewModelCountDownTimerViewGONE = ((viewModelCountDownTimerView) ? (View.VISIBLE) : (View.GONE));
      }

      // Mask 0x91 adds fieldId 31 (0x10) to the model and full-refresh bits and drives the
      // visibility of both delivery views.
      if ((dirtyFlags & 0x91L) != 0) {

        if (viewModel != null) {
          // read viewModel.deliveryInformationView
          viewModelDeliveryInformationView = viewModel.isDeliveryInformationVisible();
        }
        if ((dirtyFlags & 0x91L) != 0) {
          if(viewModelDeliveryInformationView) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }


            // read viewModel.deliveryInformationView ? VISIBLE : GONE
        viewModelDeliveryInformationViewVISIBLEViewModelDeliveryInformationViewGONE = ((viewModelDeliveryInformationView) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // Each write uses the same mask as its read above. A view is written only when its value was
    // just computed, and a mismatched mask would push the null or false default instead.
    if ((dirtyFlags & 0xc1L) != 0) {

      TextViewBindingAdapter.setText(this.headerText, viewModelHeaderText);
    }
    // Icon and text take one shared value, so the timer row is shown or hidden as a unit.
    if ((dirtyFlags & 0x83L) != 0) {

      this.timerIcon.setVisibility(viewModelCountDownTimerViewVISIBLEViewModelCountDownTimerViewGONE);
      this.timerText.setVisibility(viewModelCountDownTimerViewVISIBLEViewModelCountDownTimerViewGONE);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      TextViewBindingAdapter.setText(this.timerText, viewModelCountDownTimerString);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      this.deliveryIcon.setImageDrawable(viewModelDeliveryIndicatorDrawable);
    }
    // The delivery icon and text likewise share one visibility, so its row toggles as a unit.
    if ((dirtyFlags & 0x91L) != 0) {

      this.deliveryIcon.setVisibility(viewModelDeliveryInformationViewVISIBLEViewModelDeliveryInformationViewGONE);
      this.deliveryText.setVisibility(viewModelDeliveryInformationViewVISIBLEViewModelDeliveryInformationViewGONE);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      TextViewBindingAdapter.setText(this.deliveryText, viewModelDeliveryInformation);
    }
  }

  @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
    // Only variable id 120 is accepted. Any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (120 == variableId) {
      setViewModel((BoutiqueTileViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
    }

  @Override
  public void setViewModel(BoutiqueTileViewModel ViewModel) {
    // Registers the new model as local field 0, the only field onFieldChange() handles.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about variable 120 before the rebind is scheduled.
    notifyPropertyChanged(120);
    requestRebind();
  }
}

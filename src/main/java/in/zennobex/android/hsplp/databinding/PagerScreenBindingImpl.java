/*
 * Binds the genie pager screen to the ui state StateFlow of a GenieViewModel. setViewModel stores
 * the model and sets dirty bit 0x2, a change on the registered flow sets bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the flags,
 * re-registers the flow from the current model and reads loading and the error message from its
 * value. It then passes the message to titleText, whether a message exists to setVisible for
 * contentLayout, and the loading state to footerLayout's visibility.
 */
package in.zennobex.android.hsplp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.ui.uistates.GenieUiState;
import in.zennobex.android.hsplp.ui.viewmodel.GenieViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class PagerScreenBindingImpl extends FragmentGenieBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 10 are found by id; slots 0 to 3, which are the root, contentLayout, titleText
    // and footerLayout, come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.viewPager, 4);
    sViewsWithIds.put(ResourceIds.actionLayout, 5);
    sViewsWithIds.put(ResourceIds.divider, 6);
    sViewsWithIds.put(ResourceIds.leftButton, 7);
    sViewsWithIds.put(ResourceIds.rightButton, 8);
    sViewsWithIds.put(ResourceIds.refreshButton, 9);
    sViewsWithIds.put(in.zennobex.android.hsplp.R.id.closeButton, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PagerScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PagerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field, the ui state flow, tracked at index 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[5]
        , (View) bindings[6]
        , (CustomTextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (CustomTextView) bindings[7]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[9]
        , (CustomTextView) bindings[8]
        , (ViewPager2) bindings[4]
        , (ImageView) bindings[10]
    );
    // These three views and the root are the ones found by tag, so their tags are cleared once
    // mapping is done.
    this.titleText.setTag(null);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-invalidate bit, 0x1 marks a flow change and 0x2 a new view model; all
      // three fall under the 0x7 mask.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 164 matches the id notified in setViewModel; any other id returns false.
    if (164 == variableId) {
      setViewModel((GenieViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(GenieViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // OR keeps any pending bits already set by the flow or by a full invalidate.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  // Field change callback; local field 0 is the view model's ui state flow.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelUiState((StateFlow<GenieUiState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelUiState(kotlinx.coroutines.flow.StateFlow<in.zennobex.android.hsplp.ui.uistates.GenieUiState> ViewModelUiState, int fieldId) {
    // Only fieldId 0 sets the flow bit 0x1 and returns true, which asks for a rebind; other ids
    // change nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      GenieUiState uiStateValue = null;
      kotlinx.coroutines.flow.StateFlow<in.zennobex.android.hsplp.ui.uistates.GenieUiState> viewModelUiState = null;
      int footerLayoutVisibility = 0;
      Object uiStateErrorMessage = null;
      // The field is read once so the pass uses one model, even if setViewModel runs during it.
      GenieViewModel viewModel = this.viewModel;
      boolean hasErrorMessage = false;
      boolean uiStateIsLoading = false;

      if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.uiState
              viewModelUiState = viewModel.getUiState();
            }
        // This runs on every dirty pass, even with a null model, so replacing or clearing the
        // model moves the local field 0 registration off the old flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);

            // The current value is read here, and later emissions come back through onFieldChange
            // to start another pass.
            if (viewModelUiState != null) {
              // read viewModel.uiState.getValue()
              uiStateValue = viewModelUiState.getValue();
            }

            // With no model or no value, loading stays false and the message stays null, so the
            // footer is GONE and setVisible gets false.
            if (uiStateValue != null) {
              // read viewModel.uiState.value.isLoading
              uiStateIsLoading = uiStateValue.getLoading();
              // read viewModel.uiState.value.errorMessage
              uiStateErrorMessage = uiStateValue.getErrorMessage();
            }
        // The 0x10 and 0x8 bits only record the loading branch in the local copy and are not read
        // again.
        if((dirtyFlags & 0x7L) != 0) {
          if(uiStateIsLoading) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }

        // Example: loading true with no error gives a VISIBLE footer, false for contentLayout and
        // null for the title.
        footerLayoutVisibility = uiStateIsLoading ? View.VISIBLE : View.GONE;
        hasErrorMessage = uiStateErrorMessage != null;
      }
      if ((dirtyFlags & 0x7L) != 0) {
        // errorMessage is typed Object, so setTextOrResource receives whatever value the state
        // holds.
        ViewUtilsKt.setTextOrResource(this.titleText, uiStateErrorMessage);
        ViewUtilsKt.setVisible(this.contentLayout, hasErrorMessage);
        this.footerLayout.setVisibility(footerLayoutVisibility);
      }
  }
}

/*
 * Binds a MomentPhotoDetailViewModel to a moment-status layout showing the status message, a
 * rejected-or-pending title, an icon, a rules footer and a coloured container. setViewModel
 * registers the model as observed slot 0 and sets dirty bit 0x1, invalidateAll sets bit 0x2, and a
 * change reported by the model sets bit 0x1 again. Each route ends in requestRebind.
 * executeBindings then takes and clears the flags under the lock, reads the model and, if either
 * bit was set, writes all six view properties together.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentPendingRejectedLayoutBinding extends MomentPendingRejectedBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, mapBindings fills the six slots from the views that the layout tags for
   * binding.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Slot 0 is the root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * This is slot 2. executeBindings sets its drawable to the reject icon or the approval icon.
   */
  @NonNull
  private final ImageView mboundView2;

  /**
   * -1 sets every bit, so hasPendingBindings returns true before the first invalidateAll.
   */
  private long mDirtyFlags = -1;
  public MomentPendingRejectedLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MomentPendingRejectedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, which gives one observable slot; setViewModel fills it with the view
    // model.
    super(bindingComponent, root, 1
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[5]
        , (LinearLayout) bindings[1]
        );
    // Tags are cleared after mapping, because the library keeps its binding markers in view tags.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.container.setTag(null);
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
      // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this bit alone
      // forces every bound view to refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the view model registered in setViewModel. Changes on any other slot return
      // false.
      case 0 :
        return onChangeViewModel((MomentPhotoDetailViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller knows the variable does not apply here.
    if (63 == variableId) {
      setViewModel((MomentPhotoDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(MomentPhotoDetailViewModel ViewModel) {
    // updateRegistration moves the observer from the previous model to this one, so changes on the
    // old model stop reaching onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The id passed here is the one setVariable accepts, so listeners of this binding hear of the
    // new variable before the rebind runs.
    notifyPropertyChanged(63);
    requestRebind();
  }

  private boolean onChangeViewModel(MomentPhotoDetailViewModel ViewModel, int fieldId) {
    // fieldId 0 is the data binding id for a change of all properties. A single-property change
    // returns false and schedules no rebind.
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
      // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetPreviewBody = null;
    boolean viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel = false;
    SpannableStringBuilder viewModelGetRules = null;
    int viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModelViewVISIBLEViewGONE = 0;
    MomentPhotoDetailViewModel viewModel = this.viewModel;
    Drawable viewModelIsRejectionMomentJavaLangStringIconImageAndroidDrawableIcRejectIconImageAndroidDrawableIcApproval = null;
    String viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringSubtitleTextAndroidStringMomentRejectedTitleSubtitleTextAndroidStringMomentPendingApprovalTitle = null;
    // This local int holds the background colour. It is separate from the field this.container,
    // which is the view the colour is applied to.
    int container = 0;
    String viewModelIsRejectionMomentJavaLangStringString = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model, status stays null, isRejected is never called and the flag stays false.
      // The binding then shows the approval icon, the pending title, a GONE footer and an
      // approved_blue background, with null texts.
      if (viewModel != null) {
        // read viewModel.getStatusMessage()
        viewModelGetPreviewBody = viewModel.getStatusMessage();
        // read viewModel.getStatus()
        viewModelIsRejectionMomentJavaLangStringString = viewModel.getStatus();
        // read viewModel.getRulesText()
        viewModelGetRules = viewModel.getRulesText();
      }


      // The rejected check takes the status read just above, so the status getter must run first.
      if (viewModel != null) {
        // read viewModel.isRejected(status)
        viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel = viewModel.isRejected(viewModelIsRejectionMomentJavaLangStringString);
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel) {
                dirtyFlags |= 0x2a8L;
        }
        else {
                dirtyFlags |= 0x154L;
        }
      }
      // read viewModel.isRejected(status) ? @drawable/ic_reject : @drawable/ic_approval
      viewModelIsRejectionMomentJavaLangStringIconImageAndroidDrawableIcRejectIconImageAndroidDrawableIcApproval = AppCompatResources.getDrawable(mboundView2.getContext(), viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel ? R.drawable.ic_reject : R.drawable.ic_approval);
      // read viewModel.isRejected(status) ? @string/moment_rejected_title : @string/moment_pending_approval_title
      viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringSubtitleTextAndroidStringMomentRejectedTitleSubtitleTextAndroidStringMomentPendingApprovalTitle = subtitleText.getResources().getString(viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel ? R.string.moment_rejected_title : R.string.moment_pending_approval_title);
      // read viewModel.isRejected(status) ? View.VISIBLE : View.GONE
      viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModelViewVISIBLEViewGONE = viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel ? View.VISIBLE : View.GONE;
      // read viewModel.isRejected(status) ? @color/dull_red : @color/approved_blue
      container = ViewDataBinding.getColorFromResource(this.container, viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModel ? R.color.dull_red : R.color.approved_blue);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: if isRejected reports true, the binding shows the reject icon, the rejected
      // title, a visible rules footer and a dull_red container. If it reports false, it shows the
      // approval icon, the pending title, a GONE footer and an approved_blue container.
      TextViewBindingAdapter.setText(this.titleText, viewModelGetPreviewBody);
      TextViewBindingAdapter.setText(this.subtitleText, viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringSubtitleTextAndroidStringMomentRejectedTitleSubtitleTextAndroidStringMomentPendingApprovalTitle);
      TextViewBindingAdapter.setText(this.footerText, viewModelGetRules);
      this.footerText.setVisibility(viewModelIsRejectionMomentJavaLangStringViewModelIsPendingMomentJavaLangStringViewModelViewVISIBLEViewGONE);
      this.mboundView2.setImageDrawable(viewModelIsRejectionMomentJavaLangStringIconImageAndroidDrawableIcRejectIconImageAndroidDrawableIcApproval);
      // A new ColorDrawable is made on each pass from the resolved colour int.
      this.container.setBackground(new ColorDrawable(container));
    }
  }
}

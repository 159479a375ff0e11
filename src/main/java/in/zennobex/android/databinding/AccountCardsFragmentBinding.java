/*
 * Binds an account cards screen to an AccountHeaderViewModel. The viewModel decides whether the
 * toolbar or the expanded header is visible, supplies the collapsed title text, and is passed on
 * to three included header bindings. setViewModel and onFieldChange only set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes only the expressions the bits select, sets the include variables and then runs each
 * include's own pending bindings. invalidateAll and hasPendingBindings also reach the three
 * includes, so parent and includes are invalidated and checked together.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

public final class AccountCardsFragmentBinding extends AccountCardsFragmentBindingBase {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots, the same count passed to mapBindings. Slot 1, the expanded layout, hosts the
    // three includes in slots 4, 5 and 6, which the constructor casts to AccountHeaderBinding,
    // AccountBinding and AccountInfoBinding.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1
        ,
        new String[]{"account_card_sign_in_header", "account_card_sign_out_header",
            "account_card_guest_user_header"},
        new int[]{4, 5, 6},
        new int[]{R.layout.account_card_sign_in_header, R.layout.account_card_sign_out_header,
            R.layout.account_card_guest_user_header});
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 9 are views found by id alone; the constructor reads them as the app bar, the
    // collapsing toolbar and the recycler view.
    sViewsWithIds.put(R.id.appbar, 7);
    sViewsWithIds.put(R.id.collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.account_card_recycler_view, 9);
  }

  /**
   * Bits: 0x1 headerBinding, 0x2 viewModel, 0x4 navBinding, 0x8 appBarBinding, 0x10 viewModel
   * property 155, 0x20 property 154, 0x40 set by invalidateAll. Bits 0x80 to 0x400 only record the toolbar
   * branch on executeBindings' local copy.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public static AccountCardsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates account_cards_fragment with the app-wide default
    // DataBindingComponent and returns the binding for that layout.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.account_cards_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public AccountCardsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root once and fills the 10-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AccountCardsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 matches the four local field ids onFieldChange handles (0 to 3).
    super(bindingComponent, root, 4
        , (AccountInfoBinding) bindings[6]
        , (UnScrollRecyclerView) bindings[9]
        , (AccountHeaderBinding) bindings[4]
        , (AccountBinding) bindings[5]
        , (Toolbar) bindings[2]
        , (LinearLayout) bindings[1]
        , (ControllableAppBarLayout) bindings[7]
        , (CollapsingToolbarLayout) bindings[8]
        , (CoordinatorLayout) bindings[0]
        , (CustomTextView) bindings[3]
    );
    // Registering the includes as contained bindings routes their rebind requests through this
    // binding.
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.navBinding);
    setContainedBinding(this.appBarBinding);
    this.toolbar.setTag(null);
    this.expandedLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.collapsedTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, not an OR. 0x40 is part of every mask executeBindings tests
      // (0x72, 0x52, 0x62, 0x42), so a full rebind follows whatever bits were pending.
      mDirtyFlags = 0x40L;
    }
    // The includes are invalidated too, so the executeBindingsOn calls at the end of the next pass
    // rebind them as well.
    navBinding.invalidateAll();
    appBarBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Returns true as soon as this binding or any of its three includes has work left; the
    // includes are checked outside the lock.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (navBinding.hasPendingBindings()) {
      return true;
    }
    if (appBarBinding.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 3 belongs to this layout, and any other id returns false so the caller can
    // tell it was not set. A value of the wrong type fails the cast with a ClassCastException.
    if (3 == variableId) {
      setViewModel((AccountHeaderViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AccountHeaderViewModel ViewModel) {
    // The viewModel is observed as local field 1, the id onFieldChange routes to onChangeviewModel.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding learn that variable 3 changed before the rebind is scheduled.
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // the casts only check the changed object's type
    switch (localFieldId) {
      case 0:
        AccountInfoBinding changedHeaderBinding = (AccountInfoBinding) object;
        return onChangeHeaderBinding(fieldId);
      case 1:
        AccountHeaderViewModel changedViewModel = (AccountHeaderViewModel) object;
        return onChangeviewModel(fieldId);
      case 2:
        AccountHeaderBinding changedNavBinding = (AccountHeaderBinding) object;
        return onChangeNavBinding(fieldId);
      case 3:
        AccountBinding changedAppBarBinding = (AccountBinding) object;
        return onChangeAppBarBinding(fieldId);
    }
    return false;
  }

  public final boolean onChangeHeaderBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeviewModel(int fieldId) {
    // Field id 0 is treated like a new viewModel (0x2, everything). Id 155 sets 0x10, so only
    // toolbar visibility is recomputed, and id 154 sets 0x20, so only the greeting is recomputed.
    // Other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 155) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 154) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeNavBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAppBarBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsToolbarVisibleViewGONEViewVISIBLE = 0;
    boolean viewModelIsToolbarVisible = false;
    int viewModelIsToolbarVisibleViewVISIBLE = 0;
    java.lang.String viewModelGreeting = null;
    AccountHeaderViewModel viewModel = this.viewModel;

    // 0x72 is 0x40|0x20|0x10|0x2: invalidateAll, a new viewModel, or property 154 or 155. For example, if only
    // property 155 changes the flags are 0x10: toolbar visibility is recomputed, while the
    // greeting and the include view models are left alone.
    if ((dirtyFlags & 0x72L) != 0) {

      if ((dirtyFlags & 0x52L) != 0) {

        // A null viewModel counts as toolbar hidden, so the toolbar becomes GONE and the expanded
        // layout VISIBLE.
        viewModelIsToolbarVisible = viewModel != null ? viewModel.isToolbarVisible() : false;
        if ((dirtyFlags & 0x52L) != 0) {
          dirtyFlags |= viewModelIsToolbarVisible ? 0x500L : 0x280L;
        }


        // The two visibilities are complements. With isToolbarVisible true the toolbar is VISIBLE
        // and the expanded layout GONE, and the reverse when it is false.
        viewModelIsToolbarVisibleViewGONEViewVISIBLE =
            ((viewModelIsToolbarVisible) ? (View.GONE) : (View.VISIBLE));
        viewModelIsToolbarVisibleViewVISIBLE = viewModelIsToolbarVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x62L) != 0) {

        // With a null viewModel the greeting is null, and the collapsed title is given null text.
        viewModelGreeting = viewModel != null ? viewModel.getGreeting() : null;
      }
    }
    // 0x42 is invalidateAll or a new viewModel only. Property changes 154 and 155 do not push the viewModel
    // into the includes again.
    if ((dirtyFlags & 0x42L) != 0) {

      // All three includes get the same object, null included, before their executeBindingsOn
      // calls below, so they bind the new value in this same pass.
      this.headerBinding.setAccount(viewModel);
      this.navBinding.setViewModel(viewModel);
      this.appBarBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      this.toolbar.setVisibility(viewModelIsToolbarVisibleViewVISIBLE);
      this.expandedLayout.setVisibility(viewModelIsToolbarVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(collapsedTitle, viewModelGreeting);
    }
    // Each include's pending bindings run after its variables were set above; an include with
    // nothing pending does no work.
    executeBindingsOn(this.navBinding);
    executeBindingsOn(this.appBarBinding);
    executeBindingsOn(this.headerBinding);
  }
}

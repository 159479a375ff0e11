/*
 * Data-binding implementation for the message bar layout. The public constructor maps the root's
 * views into six slots, hands them to the MessageBarBinding base, then marks everything dirty.
 * setVariable accepts a view data object by id, while executeBindings only clears the dirty flags,
 * so no view is updated from either variable.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.util.ItemAdapter;
import in.zennobex.android.domain.response.base.MessageBar2;

/**
 * Slot 0 is the container. messageBarIcon, notifyMessage, divider, leftButton and rightButton fill
 * slots 1 to 5.
 */
public final class MessageBarBindingImpl extends MessageBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.messageBarIcon, 1);
    sViewsWithIds.put(ViewIds.notifyMessage, 2);
    sViewsWithIds.put(ViewIds.divider, 3);
    sViewsWithIds.put(ViewIds.leftButton, 4);
    sViewsWithIds.put(ViewIds.rightButton, 5);
  }

  public MessageBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 matches slots 0 to 5 read below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MessageBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor order, not slot order: 3, 4, 0, 1, 2, 5.
    super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
    this.container.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view.
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This uses 0x4 where the sibling bindings use 0x1. hasPendingBindings() only tests for non-zero.
      mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Only ids 37 and 50 return true. A value of the wrong type throws ClassCastException, while
      // null passes the cast.
      if (37 == variableId) {
          viewData = (ItemAdapter.ExtraData2) variable;
      }
      else {
          // Any other id is reported as not handled.
          if (50 != variableId) {
              return false;
          }
          // the message bar variable is only type-checked, not stored
          MessageBar2 messageBarData = (MessageBar2) variable;
      }
    // Both accepted ids return true without marking anything dirty.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flags only; no view is written, so hasPendingBindings turns false after any
      // rebind.
      mDirtyFlags = 0;
    }
  }
}

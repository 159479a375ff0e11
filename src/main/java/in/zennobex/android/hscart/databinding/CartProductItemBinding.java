/*
 * Implements the data binding for a cart product row whose root ConstraintLayout holds six
 * included layouts: options, change quantity, remove confirmation, loader, error and content. The
 * setters for the product and view holder variables record a dirty bit and schedule a rebind.
 * executeBindings later clears the pending bits and passes the current values to the child
 * bindings, then runs each child's bindings. Changes reported by the children set their own dirty
 * bits, and all dirty-flag reads and writes on mDirtyFlags happen under a lock on this object.
 */
package in.zennobex.android.hscart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import in.zennobex.android.hscart.LayoutResources;
import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

public final class CartProductItemBinding extends CartProductItemBindingBase {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven binding slots: slot 0 is the root container, and slots 1 to 6 hold the
    // included layouts in the order of the names below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"cart_item_options", "cart_item_change_quantity", "cart_item_remove_confirmation", "cart_item_loader", "cart_item_error", "cart_item_content"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {LayoutResources.cart_item_options, LayoutResources.cart_item_change_quantity, LayoutResources.cart_item_remove_confirmation,
                LayoutResources.cart_item_loader, LayoutResources.cart_item_error, LayoutResources.cart_item_content});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootContainer;

  public CartProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-element array from the view tree, indexed by the same slot numbers
    // used by sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CartProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 6 is the number of locally observed fields, which are the six children with IDs 0
    // to 5 in onFieldChange. The bindings array is read by slot, so slot 2 becomes the
    // change-quantity child and slot 6 becomes the content child.
    super(bindingComponent, root, 6
        , (CartItemBindingBase) bindings[2]
        , (ContentBinding) bindings[6]
        , (ErrorBinding) bindings[5]
        , (LoaderBinding) bindings[4]
        , (OptionsBinding) bindings[1]
        , (RemoveConfirmationBinding) bindings[3]
        );
    setContainedBinding(this.changeQuantityContainer);
    setContainedBinding(this.contentContainer);
    setContainedBinding(this.errorContainer);
    setContainedBinding(this.loaderContainer);
    this.rootContainer = (ConstraintLayout) bindings[0];
    // Clearing the root's tag leaves it free for setRootTag, which is called a few lines below.
    this.rootContainer.setTag(null);
    setContainedBinding(this.optionsContainer);
    setContainedBinding(this.removeConfirmationContainer);
    setRootTag(root);
    // This replaces the initial all-ones value of mDirtyFlags with only bit 0x100, and the first
    // rebind still pushes both variables because 0x100 is part of both masks tested in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x100 falls inside both 0x140 and 0x180, so a full invalidation passes both the
        // product and the view holder to the children.
        mDirtyFlags = 0x100L;
    }
    optionsContainer.invalidateAll();
    changeQuantityContainer.invalidateAll();
    removeConfirmationContainer.invalidateAll();
    loaderContainer.invalidateAll();
    errorContainer.invalidateAll();
    contentContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // The row's own pending bits are checked first, then each child in turn, and the method
        // returns true at the first pending one it finds.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (optionsContainer.hasPendingBindings()) {
        return true;
    }
    if (changeQuantityContainer.hasPendingBindings()) {
        return true;
    }
    if (removeConfirmationContainer.hasPendingBindings()) {
        return true;
    }
    if (loaderContainer.hasPendingBindings()) {
        return true;
    }
    if (errorContainer.hasPendingBindings()) {
        return true;
    }
    if (contentContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 50 is the product and 163 is the view holder. Any other ID is ignored and
    // reported back as false.
    if (50 == variableId) {
        setProduct((CartProduct) variable);
    }
    else if (163 == variableId) {
        setViewHolder((CartItemViewHolder) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setProduct(@Nullable CartProduct Product) {
    this.mProduct = Product;
    synchronized(this) {
        // Bit 0x40 on its own satisfies the 0x140 mask in executeBindings, so only the product is
        // pushed again and the view holder is not.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public final void setViewHolder(@Nullable CartItemViewHolder ViewHolder) {
    this.mViewHolder = ViewHolder;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    optionsContainer.setLifecycleOwner(lifecycleOwner);
    changeQuantityContainer.setLifecycleOwner(lifecycleOwner);
    removeConfirmationContainer.setLifecycleOwner(lifecycleOwner);
    loaderContainer.setLifecycleOwner(lifecycleOwner);
    errorContainer.setLifecycleOwner(lifecycleOwner);
    contentContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field IDs do not follow the bit order: ID 0 is options (0x1), 1 is loader (0x2), 2 is
    // remove confirmation (0x4), 3 is error (0x8), 4 is change quantity (0x10) and 5 is content
    // (0x20).
    switch (localFieldId) {
        case 0 :
            OptionsBinding options = (OptionsBinding) object;
            return onOptionsChanged(fieldId);
        case 1 :
            LoaderBinding loader = (LoaderBinding) object;
            return onLoaderChanged(fieldId);
        case 2 :
            RemoveConfirmationBinding removeConfirmation = (RemoveConfirmationBinding) object;
            return onRemoveConfirmationChanged(fieldId);
        case 3 :
            ErrorBinding error = (ErrorBinding) object;
            return onErrorChanged(fieldId);
        case 4 :
            CartItemBindingBase changeQuantity = (CartItemBindingBase) object;
            return onChangeQuantityChanged(fieldId);
        case 5 :
            return onChildChanged((ContentBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeQuantityChanged(int fieldId) {
    // Only field ID 0 marks the row dirty and returns true, and every other field ID of a child is
    // reported as unhandled.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  public final boolean onOptionsChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onRemoveConfirmationChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  public final boolean onLoaderChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onErrorChanged(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChildChanged(ContentBinding Child, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared in one locked step, so any setter call made while
        // binding runs sets fresh bits and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CartProduct product = mProduct;
    CartItemViewHolder viewHolder = mViewHolder;

    // The product goes to five children but not to the remove-confirmation child. For example,
    // after only setViewHolder the flags are 0x80, which leaves 0x80 & 0x140 equal to 0 and skips
    // this block.
    if ((dirtyFlags & 0x140L) != 0) {
        changeQuantityContainer.setProduct(product);
        contentContainer.setProduct(product);
        errorContainer.setProduct(product);
        loaderContainer.setProduct(product);
        optionsContainer.setProduct(product);
    }
    // The view holder goes only to the change-quantity, loader and options children.
    if ((dirtyFlags & 0x180L) != 0) {
        changeQuantityContainer.setViewHolder(viewHolder);
        loaderContainer.setViewHolder(viewHolder);
        optionsContainer.setViewHolder(viewHolder);
    }
    // Each child runs its own pending bindings here on every pass, so the child bits 0x1 to 0x20
    // need no separate test.
    executeBindingsOn(optionsContainer);
    executeBindingsOn(changeQuantityContainer);
    executeBindingsOn(removeConfirmationContainer);
    executeBindingsOn(loaderContainer);
    executeBindingsOn(errorContainer);
    executeBindingsOn(contentContainer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): options
      flag 1 (0x2L): loader
      flag 2 (0x4L): removeConfirmation
      flag 3 (0x8L): error
      flag 4 (0x10L): changeQuantity
      flag 5 (0x20L): content
      flag 6 (0x40L): product
      flag 7 (0x80L): viewHolder
      flag 8 (0x100L): null
    flag mapping end*/
}

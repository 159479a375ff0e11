/*
 * Binds a row of two product tiles, each an included product_item_component layout held as
 * firstItem and secondItem. setProductRow, or setVariable with id 97, stores a ProductGridRow and
 * sets bit 4. executeBindings then splits the row into its LayoutInfo and items, passes layoutInfo
 * to both tiles, hands item 0 to the first tile and item 1 to the second, and shows a tile only
 * when its item exists. Changes reported by the tiles set bits 1 or 2 but do not rebind the row,
 * and every pass ends by running both tiles' pending bindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.model.homepage.ComponentItem;
import in.zennobex.android.model.homepage.LayoutInfo;
import in.zennobex.android.model.homepage.ProductGridRow;

import java.util.List;

public final class TwoProductComponentBinding extends TwoItemProductGridBinding {

    /**
     * Three slots: the root in 0 and two copies of product_item_component at 1 and 2, whose
     * bindings become firstItem and secondItem.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    private static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"product_item_component", "product_item_component"}, new int[]{1, 2}, new int[]{R.layout.product_item_component, R.layout.product_item_component});
        // No views are found by id; only the root and the two includes are mapped.
        sViewsWithIds = null;
    }

    public TwoProductComponentBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so secondItem is asked only when firstItem has nothing pending.
        return this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 1 is a left-item change, 2 a right-item change, 4 a productRow set, and 8 is
            // set here. Bits 16 and above are added only inside executeBindings.
            this.mDirtyFlags = 8L;
        }
        // Both tiles are invalidated too, so their own bindings rerun on the next pass even if the
        // row is unchanged.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 goes to the right handler and 0 to the left; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeRightItem((BaseFlexItemBinding) object, fieldId);
        }
        BaseFlexItemBinding changedItem = (BaseFlexItemBinding) object;
        return onChangeLeftItem(fieldId);
    }

    public final boolean onChangeLeftItem(int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRightItem(BaseFlexItemBinding rightItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 97 is delegated to setProductRow; other ids return false and leave the row unchanged.
        if (97 == variableId) {
            setProductRow((ProductGridRow) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // in.zennobex.android.databinding.TwoItemProductGridBinding
    public final void setProductRow(ProductGridRow productGridRow) {
        // Stored outside the lock; only the bit update is synchronized.
        this.mProductRow = productGridRow;
        synchronized (this) {
            // ORed so bits already pending from the included items or invalidateAll are kept.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        LayoutInfo layoutInfo;
        List<ComponentItem> items;
        boolean hasItems;
        boolean hasFirstItem;
        boolean hasSecondItem;
        int leftVisibility;
        int rightVisibility;
        synchronized (this) {
            // Snapshot and clear; bits set on the copy below never reach mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductGridRow productGridRow = this.mProductRow;
        // Mask 12 is bits 4 and 8, so only setProductRow or invalidateAll rebinds the row. A change from an
        // included item alone (bits 1 or 2) skips straight to the executeBindingsOn calls.
        long rowDirty = dirtyFlags & 12;
        if (rowDirty != 0) {
            if (productGridRow != null) {
                layoutInfo = productGridRow.getLayoutInfo();
                items = productGridRow.getItems();
            } else {
                // A null row leaves both items and layoutInfo null, which later hides both tiles.
                items = null;
                layoutInfo = null;
            }
            hasItems = items != null;
            if (rowDirty != 0) {
                // Bits from 16 upward are set only on the local copy, so they last for this pass
                // alone.
                dirtyFlags |= hasItems ? 32800L : 16400L;
            }
            // A null list counts as size 0. Example: one item gives hasFirstItem true and
            // hasSecondItem false, so the right tile gets View.GONE.
            int size = items != null ? items.size() : 0;
            hasFirstItem = size > 0;
            hasSecondItem = size > 1;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= hasFirstItem ? 128L : 64L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= hasSecondItem ? 2048L : 1024L;
            }
            leftVisibility = hasFirstItem ? View.VISIBLE : View.GONE;
            rightVisibility = hasSecondItem ? View.VISIBLE : View.GONE;
        } else {
            items = null;
            layoutInfo = null;
            hasItems = false;
            // These defaults are never applied, since the setters below run only when bits 4 or 8
            // are set.
            leftVisibility = 0;
            hasSecondItem = false;
            hasFirstItem = false;
            rightVisibility = 0;
        }
        long itemsDirty = dirtyFlags & 12;
        if (itemsDirty != 0) {
            if (!hasItems) {
                hasSecondItem = false;
            }
            if (!hasItems) {
                hasFirstItem = false;
            }
            if (itemsDirty != 0) {
                // 8192 is set only when hasSecondItem is true, that is size > 1, so index 1 below
                // is in range; 512 likewise means size > 0 for index 0.
                dirtyFlags |= hasSecondItem ? 8192L : 4096L;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= hasFirstItem ? 512L : 256L;
            }
        } else {
            hasSecondItem = false;
            hasFirstItem = false;
        }
        // Example: a row of three items yields the item at index 1 here and the one at index 0 on
        // the next line; index 2 is never read.
        ComponentItem secondItem = (dirtyFlags & 8192) != 0 && items != null ? (ComponentItem) ViewDataBinding.getFromList(items, 1) : null;
        ComponentItem firstItem = (dirtyFlags & 512) != 0 && items != null ? (ComponentItem) ViewDataBinding.getFromList(items, 0) : null;
        long bindDirty = dirtyFlags & 12;
        ComponentItem rightComponentItem;
        if (bindDirty != 0) {
            if (!hasFirstItem) {
                firstItem = null;
            }
            // The right tile receives secondItem only when the row has at least two items,
            // otherwise null.
            rightComponentItem = hasSecondItem ? secondItem : null;
        } else {
            firstItem = null;
            rightComponentItem = null;
        }
        if (bindDirty != 0) {
            // Both tiles get the same layoutInfo; each shows or hides through its own root view's
            // visibility.
            this.firstItem.setLayoutInfo(layoutInfo);
            this.firstItem.setComponentItem(firstItem);
            this.firstItem.getRoot().setVisibility(leftVisibility);
            this.secondItem.setLayoutInfo(layoutInfo);
            this.secondItem.setComponentItem(rightComponentItem);
            this.secondItem.getRoot().setVisibility(rightVisibility);
        }
        // executeBindingsOn runs the included bindings on every pass, even when the row did not change.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

    private TwoProductComponentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Two observed fields, one per tile; slots 1 and 2 are the included bindings.
        super(bindingComponent, view, 2, (BaseFlexItemBinding) objects[1], (BaseFlexItemBinding) objects[2]);
        // All bits set; invalidateAll() below replaces this with 8.
        this.mDirtyFlags = -1L;
        // Both tiles are linked as contained bindings of this one before invalidateAll touches
        // them.
        setContainedBinding(this.firstItem);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.secondItem);
        setRootTag(view);
        invalidateAll();
    }
}

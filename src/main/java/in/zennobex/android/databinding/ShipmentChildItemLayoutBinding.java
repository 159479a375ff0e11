/*
 * Maps the views of an order-details shipment item layout, 42 slots in all, into the typed fields
 * of its parent binding class. The public constructor has mapBindings fill the slot array from the
 * id table in the static block. The private constructor then casts each slot into the superclass,
 * wraps slots 2 and 3 in their own sub-bindings, keeps slot 0 in a local field, clears tags and
 * marks the binding dirty. A single dirty bit, read and written under the instance lock, then
 * tracks pending work.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Binding for a layout that evaluates no expressions: executeBindings only clears flags and writes nothing to
 * the views, so bound data never reaches them through this class.
 */
public final class ShipmentChildItemLayoutBinding extends ChildItemOrderDetailsBinding {

    /**
     * With no included-layout table, slots 2 and 3 arrive as plain views, which is why the
     * constructor binds them itself through FailedMessageBinding.bind and
     * MessageBarLayoutBinding.bind.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is not among the arguments passed to the superclass, so this class keeps its own
     * reference to the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ShipmentChildItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 42 is one more than the highest slot in the table (41); slots 0 and 1 have no
        // id entry, so mapBindings can only fill them from the views' binding tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ShipmentChildItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast's index must match the slot assigned in sViewsWithIds, so moving an id in the
        // table means moving its cast here too. The 0 agrees with onFieldChange, which handles no field id.
        // Slots 2 and 3 may be null, and then the matching sub-binding is passed as null instead
        // of failing the bind.
        super(bindingComponent,root, 0
            , (LinearLayout) bindings[1]
            , (FixedListView) bindings[29]
            , (LinearLayout) bindings[28]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[23]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (View) bindings[5]
            , (CustomTextView) bindings[41]
            , (LinearLayout) bindings[32]
            , (CustomTextView) bindings[33]
            , (View) bindings[36]
            , (LinearLayout) bindings[30]
            , (RecyclerView) bindings[31]
            , (View) bindings[34]
            , (LinearLayout) bindings[7]
            , (CustomTextView) bindings[9]
            , (RelativeLayout) bindings[6]
            , (HSImageView) bindings[8]
            , (CustomTextView) bindings[10]
            , (LinearLayout) bindings[13]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[17]
            , (LinearLayout) bindings[11]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[25]
            , (LinearLayout) bindings[16]
            , bindings[3] != null ? FailedMessageBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? MessageBarLayoutBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[18]
            , (CustomTextView) bindings[40]
            , (CustomTextView) bindings[38]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[39]
            , (CardView) bindings[4]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[24]
            , (CustomTextView) bindings[26]
        );
        // Once the views are captured, the tags on containerLayout and the root are set back to
        // null.
        this.containerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
            // setRootTag records this binding on the root view so it can be looked up from that
            // view later.
            setRootTag(root);
        // invalidateAll leaves bit 0x1 set, so hasPendingBindings reports pending work until executeBindings runs.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a binding pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
            // requestRebind schedules a later executeBindings rather than running it now.
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Returns false for every field id and index, so no change report ever sets a dirty bit
        // and only invalidateAll can schedule a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for any variable id and value without storing it or touching
            // mDirtyFlags, so setting a variable never triggers a rebind.
            return true;
    }

    static {
        // Slots 2 through 41 are assigned by id here; slots 0 and 1 are left out of the table.
        sViewsWithIds = new SparseIntArray();
        // qcLayout and qcFailedLayout take slots 2 and 3, the two that the constructor passes
        // through sub-binding bind calls instead of direct casts.
        sViewsWithIds.put(R.id.qcLayout, 2);
        sViewsWithIds.put(R.id.qcFailedLayout, 3);
        sViewsWithIds.put(R.id.shipment_child_card_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.orderDetailsShipmentLayout, 6);
        sViewsWithIds.put(R.id.orderDetailsProductContainerLayout, 7);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductImageView, 8);
        sViewsWithIds.put(R.id.orderDetailsShipmentHsBrandLabel, 9);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductNameTextView, 10);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductSizeLayout, 11);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductSizeTextView, 12);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductQuantityLayout, 13);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductQuantityTextView, 14);
        sViewsWithIds.put(R.id.total_price_layout, 15);
        sViewsWithIds.put(R.id.price_after_discount_layout, 16);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductRetailPriceTextView, 17);
        sViewsWithIds.put(R.id.regular_price_layout, 18);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductRegularPriceTextView, 19);
        sViewsWithIds.put(R.id.delivery_status_layout, 20);
        sViewsWithIds.put(R.id.delivery_status_icon_layout, 21);
        sViewsWithIds.put(R.id.delivery_status_icon, 22);
        sViewsWithIds.put(R.id.delivery_status, 23);
        sViewsWithIds.put(R.id.track_button, 24);
        sViewsWithIds.put(R.id.previousEstimatedDeliveryDate, 25);
        sViewsWithIds.put(R.id.track_text, 26);
        sViewsWithIds.put(R.id.delayedDeliveryMessage, 27);
        sViewsWithIds.put(R.id.custom_rating_bar_container, 28);
        sViewsWithIds.put(R.id.custom_rating_bar, 29);
        sViewsWithIds.put(R.id.itemStatusTagLayout, 30);
        sViewsWithIds.put(R.id.itemStatusTagRecyclerView, 31);
        sViewsWithIds.put(R.id.itemLevelMessageLayout, 32);
        sViewsWithIds.put(R.id.itemLevelMessageTextView, 33);
        sViewsWithIds.put(R.id.orderDetailsProductCancelOverlayView, 34);
        sViewsWithIds.put(R.id.orderDetailsShipmentProductStatusTextView, 35);
        sViewsWithIds.put(R.id.item_separator, 36);
        sViewsWithIds.put(R.id.return_cancel_layout, 37);
        sViewsWithIds.put(R.id.return_cancel, 38);
        sViewsWithIds.put(R.id.return_exchange_layout, 39);
        sViewsWithIds.put(R.id.return_action_textview, 40);
        // This highest slot, 41, sets the array length of 42 passed to mapBindings; a new id would
        // need slot 42 and a larger count there.
        sViewsWithIds.put(R.id.exchange_action_textview, 41);
    }
}

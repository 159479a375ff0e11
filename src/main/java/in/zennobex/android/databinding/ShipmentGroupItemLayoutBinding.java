/*
 * Binds a shipment group row whose layout includes message_bar_orders_listing as a nested binding,
 * held in the inherited pendingPaymentLayout. The static block registers that include and an id
 * table, and mapBindings fills a 13-slot array. The private constructor passes the included
 * binding and eleven views to the base class. Pending checks, invalidation and execution each
 * handle this binding's own dirtyFlags first and then the included binding, whose changes arrive
 * through onFieldChange as local field 0.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class ShipmentGroupItemLayoutBinding extends GroupItemOrderDetailsBinding {
    /**
     * 13 slots, the same count given to mapBindings below. Slot 0 holds the root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewsWithIds;
    
    
    
        @NonNull
        private final LinearLayout rootLayout;
    
    
        private long dirtyFlags = -1;
    
    
    
    static {
        // Slot 0, the root, contains one include: layout message_bar_orders_listing, whose binding
        // mapBindings places in slot 1. That is why the id table starts at slot 2.
        includes.setIncludes(0, new String[]{"message_bar_orders_listing"},
            new int[]{1},
            new int[]{R.layout.message_bar_orders_listing});
        // Slots 2 to 12 hold the plain views; together with slots 0 and 1 they fill all 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shadow_view, 2);
        viewsWithIds.put(R.id.shipment_info, 3);
        viewsWithIds.put(R.id.orderDetailsShipmentNumberTextView, 4);
        viewsWithIds.put(R.id.orderDetailsShipmentDeliveryMessageTextView, 5);
        viewsWithIds.put(R.id.totalPriceTextView, 6);
        viewsWithIds.put(R.id.orderDetailsShipmentItemsTextView, 7);
        viewsWithIds.put(R.id.text_in_hand_layout, 8);
        viewsWithIds.put(R.id.text_in_hand, 9);
        viewsWithIds.put(R.id.orderDetailsShipmentRefundBlock, 10);
        viewsWithIds.put(R.id.orderDetailsShipmentRefundTextView, 11);
        viewsWithIds.put(R.id.top_shadow_view, 12);
    }
    
        public ShipmentGroupItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes,viewsWithIds));
        }
        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                // Checked after the lock is released: pending work in the included binding also
                // makes this binding pending, even when dirtyFlags is 0.
                if (pendingPaymentLayout.hasPendingBindings()) {
                    return true;
                }
                return false;
        }
    
        @Override
        public final void invalidateAll() {
            synchronized (this) {
                    // 2 leaves bit 0x1 free for include changes reported through onFieldChange.
                    dirtyFlags = 2;
            }
            // The include is reset before requestRebind() runs here.
            pendingPaymentLayout.invalidateAll();
            requestRebind();
        }
    
        @Override
        public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
            // Local field 0, the only one (count 1 in super), carries changes from the included
            // binding; other ids return false.
            switch (localFieldId) {
                case 0 :
                    return onChangeMessageBarOrdersWrapper((in.zennobex.android.databinding.AbstractTextItemBinding) observable, fieldId);
            }
            return false;
        }
        private boolean onChangeMessageBarOrdersWrapper(in.zennobex.android.databinding.AbstractTextItemBinding MessageBarOrdersWrapper, int fieldId) {
            // Only field id 0, a change to the whole object, sets bit 0x1; after invalidateAll()
            // leaves 2, this gives 3.
            if (fieldId == 0) {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
    
        @Override
        public final boolean setVariable(int variableId, Object vm
    ){
            boolean variableSet = true;
                // Every variableId is reported as set, and vm is ignored.
                return variableSet;
        }
    
        
        @Override
        public final void executeBindings(
        ){
            synchronized(this) {
                    this.dirtyFlags = 0;
            }
            // Runs the included binding's own pending bindings after this binding's flags are
            // cleared.
            executeBindingsOn(pendingPaymentLayout);
            }
            private ShipmentGroupItemLayoutBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
                // Slot 1 holds the included binding object, not a view, so it is cast to
                // AbstractTextItemBinding; the remaining arguments follow base-class order, not
                // slot order.
                super(bindingComponent, root, 1
                    ,(in.zennobex.android.databinding.AbstractTextItemBinding) bindings[1]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[5]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[7]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[4]
                    ,(android.widget.LinearLayout) bindings[10]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[11]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[2]
                    ,(android.widget.LinearLayout) bindings[3]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[9]
                    ,(android.widget.LinearLayout) bindings[8]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[12]
                    ,(in.zennobex.android.components.textview.CustomTextView) bindings[6]
                );
                this.rootLayout = (android.widget.LinearLayout) bindings[0]; 
                // The root LinearLayout is kept here and not passed to super; its tag is cleared
                // before setRootTag(root).
                this.rootLayout.setTag(null);
                // Runs after super has received bindings[1] and before setRootTag(root) and invalidateAll().
                setContainedBinding(this.pendingPaymentLayout);
                setRootTag(root);
                // rebind dirty flags
                invalidateAll();
            }
            }

/*
 * Binds an offer listing card with 18 id-mapped views and no variables or observed fields.
 * mapBindings fills a 19-slot array from the root and the id table. The private constructor casts
 * slots 1 to 18 into the CustomButtonCardBinding constructor in that class's parameter order and
 * keeps slot 0 as the root ConstraintLayout. It then calls invalidateAll(), so the first
 * executeBindings() pass clears dirtyFlags. Every variable and field callback is a no-op that
 * still reports success or no change.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class OfferListingItemBinding extends CustomButtonCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table read by mapBindings; each id gets a distinct slot from 1 to 18, leaving
     * slot 0 for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 is nonzero, so hasPendingBindings() is true until the first executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.offer_save_text, 1);
        viewsWithIds.put(R.id.promo_offer_background, 2);
        viewsWithIds.put(R.id.offer_card, 3);
        viewsWithIds.put(R.id.offer_layout, 4);
        viewsWithIds.put(R.id.offer_details_card, 5);
        viewsWithIds.put(R.id.offer_details_layout, 6);
        viewsWithIds.put(R.id.offer_background, 7);
        viewsWithIds.put(R.id.offer_title_text, 8);
        viewsWithIds.put(R.id.offer_description_text, 9);
        viewsWithIds.put(R.id.offer_code_text, 10);
        viewsWithIds.put(R.id.offer_expiry_text, 11);
        viewsWithIds.put(R.id.apply_button, 12);
        viewsWithIds.put(R.id.apply_loader, 13);
        viewsWithIds.put(R.id.remove_button, 14);
        viewsWithIds.put(R.id.remove_loader, 15);
        viewsWithIds.put(R.id.view_all_text, 16);
        viewsWithIds.put(R.id.rowImage, 17);
        viewsWithIds.put(R.id.bottomLayout, 18);
    }

    public OfferListingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 is one slot for the root plus the 18 ids registered above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Resets the flags to 1, still nonzero, so hasPendingBindings() stays true until executeBindings() runs again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock; it asks ViewDataBinding to schedule a pass that ends in
        // executeBindings().
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Count 0 goes to super, so no observable is registered and no change ever triggers a
        // rebind.
        return false;
    }

    
        @Override
        public final boolean setVariable(int variableId, Object vm
        ){
            // Returns true for any variableId and discards vm.
            return true;
        }
        @Override
        public final void executeBindings ( ){
            synchronized (this) {
                // Clearing to 0 is the whole binding pass; no view value is written.
                this.dirtyFlags = 0;
            }
        }

        private OfferListingItemBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,Object[]bindings){
            // Arguments follow the base-class parameter order, not slot order: the first is slot
            // 12, registered for R.id.apply_button, and the last is slot 16, R.id.view_all_text. A
            // view of another type at one of these ids fails the cast with ClassCastException.
            super(bindingComponent, root, 0
                    , (in.zennobex.android.components.button.CustomButton) bindings[12]
                    , (in.zennobex.android.components.progress.DotLoader) bindings[13]
                    , (androidx.constraintlayout.widget.Group) bindings[18]
                    , (android.widget.ImageView) bindings[7]
                    , (androidx.cardview.widget.CardView) bindings[3]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[10]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[9]
                    , (androidx.cardview.widget.CardView) bindings[5]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[11]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[8]
                    , (android.view.View) bindings[2]
                    , (in.zennobex.android.components.button.CustomButton) bindings[14]
                    , (in.zennobex.android.components.progress.DotLoader) bindings[15]
                    , (android.widget.ImageView) bindings[17]
                    , (in.zennobex.android.components.textview.CustomTextView) bindings[16]
            );
            // The root is kept here rather than passed to super, and its tag is cleared before
            // setRootTag(root).
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            // rebind dirty flags
            invalidateAll();
        }
    }

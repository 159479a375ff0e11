/*
 * Maps the promo screen layout into typed views and runs one setup step on the first binding pass
 * and after each invalidateAll. That step gives each compound drawable of secondText 40x40 pixel
 * bounds and posts a TouchAreaExpander for the view in firstText onto its parent's queue. There
 * are no variables or observed fields, so bit 0x1 from invalidateAll is the only trigger, and
 * every other method only reports or clears that flag.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.util.TouchAreaExpander;

/**
 * Binding for the promo screen. Its one binding step sizes the compound drawables of secondText
 * and widens the touch area of thirdText.
 */
public final class ActivityPromosBindingImpl extends ActivityPromosBinding  {
    /**
     * Always null because the layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set, so the first executeBindings sees bit 0x1 and runs the setup.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // IDs start at slot 3, and the constructor reads slots 0 to 22.
        viewsWithIds.put(R.id.promo_app_bar, 3);
        viewsWithIds.put(R.id.collapsing_toolbar, 4);
        viewsWithIds.put(R.id.tabTitle, 5);
        viewsWithIds.put(R.id.promo_card_toolbar, 6);
        viewsWithIds.put(R.id.promo_tool_bar_text, 7);
        viewsWithIds.put(R.id.dotLoader, 8);
        viewsWithIds.put(R.id.scroll_layout, 9);
        viewsWithIds.put(R.id.main_content, 10);
        viewsWithIds.put(R.id.error_message_bar, 11);
        viewsWithIds.put(R.id.promo_code_edit_text_container, 12);
        viewsWithIds.put(R.id.offer_code_edit_text, 13);
        viewsWithIds.put(R.id.remove_promo, 14);
        viewsWithIds.put(R.id.divider, 15);
        viewsWithIds.put(R.id.no_offer_layout, 16);
        viewsWithIds.put(R.id.no_offer_image, 17);
        viewsWithIds.put(R.id.nothing_text, 18);
        viewsWithIds.put(R.id.no_offers_text, 19);
        viewsWithIds.put(R.id.select_a_promo_text, 20);
        viewsWithIds.put(R.id.applicable_text, 21);
        viewsWithIds.put(R.id.offers_list, 22);
    }


    public ActivityPromosBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 23: the root at 0, the 20 IDs at 3 to 22, and indexes 1 and 2, which have no
        // ID entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private ActivityPromosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 21 comes first, and the root CoordinatorLayout at slot 0 is the twentieth
        // argument. localFieldCount is 0.
        super(bindingComponent, root, 0
                , (in.zennobex.android.components.textview.CustomTextView) bindings[21]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (android.view.View) bindings[15]
                , (in.zennobex.android.components.progress.DotLoader) bindings[8]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[19]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[18]
                , (in.zennobex.android.components.edittext.CustomEditBox) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[7]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[14]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[20]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[5]
        );
        // Layout tags are cleared once the views are mapped.
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        this.coordinatorLayout.setTag(null);
        // invalidateAll runs after every view field is set and leaves 0x1 as the only flag for the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. Any full invalidation reruns the drawable and touch-area
            // setup.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a rebind requested while binding
        // runs keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation sets this bit. No variable or observed field can set it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each present compound drawable is sized to 40x40 and set alone on the text view
            CustomTextView secondText = this.secondText;
            // The array always has four entries: left, top, right, bottom. A missing drawable is
            // null.
            Drawable[] compoundDrawables = secondText.getCompoundDrawables();
            Drawable left = compoundDrawables[0];
            if (left != null) {
                // Bounds must be set here because setCompoundDrawables uses the bounds as given
                // instead of the intrinsic size.
                left.setBounds(0, 0, 40, 40);
                // setCompoundDrawables sets all four positions at once, so this call also clears
                // top, right and bottom.
                secondText.setCompoundDrawables(compoundDrawables[0], null, null, null);
            }
            Drawable top = compoundDrawables[1];
            if (top != null) {
                top.setBounds(0, 0, 40, 40);
                // This clears any left drawable set just above. With both a left and a top
                // drawable present, the view ends with only top, at 40x40.
                secondText.setCompoundDrawables(null, compoundDrawables[1], null, null);
            }
            Drawable right = compoundDrawables[2];
            if (right != null) {
                right.setBounds(0, 0, 40, 40);
                // This leaves only the right drawable. Earlier sides set in this pass are cleared.
                secondText.setCompoundDrawables(null, null, compoundDrawables[2], null);
            }
            Drawable bottom = compoundDrawables[3];
            if (bottom != null) {
                bottom.setBounds(0, 0, 40, 40);
                // Bottom is checked last, so when present it is the only compound drawable left on
                // secondText.
                secondText.setCompoundDrawables(null, null, null, compoundDrawables[3]);
            }
            // thirdText is a local alias for the firstText field. A new TouchAreaExpander is
            // posted on every pass that sees bit 0x1, so each invalidateAll queues one more.
            CustomTextView thirdText = this.firstText;
            // thirdText must have a View parent at bind time, or the cast or post throws. The
            // expander runs later from the parent's queue, not during binding.
            ViewParent parent = thirdText.getParent();
            ((View) parent).post(new TouchAreaExpander(thirdText, parent));
        }
    }
}

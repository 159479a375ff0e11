/*
 * Binds one selectable size option from a SkuItemViewModel onto a row. The row has size and
 * quantity texts, a price pair, a delivery line with its own text color, a colored card, and an
 * option row, a title and an action row that the model toggles. The mask holds four trigger bits:
 * 0x1 for a new or wholly changed model, 0x2 and 0x4 for property ids 131 and 132, and 0x8 for a
 * full rebind. executeBindings groups the views by trigger so each change rewrites only its own
 * group: most views on 0x9, the card's visibility on 0xb and the action row on 0xd.
 */
package in.zennobex.android.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.textview.CustomTextView;

public final class ItemSizePickerBinding extends SizePickerItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending trigger bits, changed under synchronized(this) after construction; while nonzero,
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final CustomTextView mboundView11;

    @NonNull
    private final CustomTextView mboundView5;

    @NonNull
    private final CustomTextView mboundView6;

    @NonNull
    private final CustomTextView mboundView9;

    public ItemSizePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSizePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven views go to public superclass fields, and each index must match that view's slot
        // in the layout; slots 0, 5, 6, 9 and 11 stay private here. The 1 is the single observable
        // local field, the view model.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            );
        // All bits are set first.invalidateAll() then narrows this to 0x8, so the first executeBindings() binds everything.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Superclass views get their mapping tags cleared too, so all twelve mapped views are
        // handled alike.
        this.frame.setTag(null);
        this.cardView.setTag(null);
        this.optionRow.setTag(null);
        this.actionRow.setTag(null);
        this.radioButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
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
            // Sets only 0x8 and overwrites the constructor's -1; 0x8 falls inside all three masks
            // 0x9, 0xb and 0xd, so the first pass writes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed. fieldId 0 sets 0x1, 131 sets 0x2 and 132 sets 0x4, and
        // each returns true; any other id returns false with no bit set. For example, a change
        // with id 132 sets 0x4, which only the 0xd mask catches, so just the action row's
        // visibility is recomputed.
        if (localFieldId != 0) {
            return false;
        }
        in.zennobex.android.viewmodel.SkuItemViewModel viewModel = (in.zennobex.android.viewmodel.SkuItemViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
        }
        else if (fieldId == 131) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
        }
        else {
            if (fieldId != 132) {
                return changed;
            }
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 140 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (140 == variableId) {
            setViewModel((in.zennobex.android.viewmodel.SkuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable in.zennobex.android.viewmodel.SkuItemViewModel ViewModel) {
        // Registering the model as local field 0 routes its property changes back through
        // onFieldChange; the 0x1 bit then covers every group on the next pass.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        in.zennobex.android.viewmodel.SkuItemViewModel viewModel = this.viewModel;
        String text = null;
        String eddTextColor;
        in.zennobex.android.hsplp.ui.activity.ClickDispatcher clickListener;
        String eddColor;
        int priceVisibility;
        boolean selectable;
        int cardVisibility;
        int optionRowVisibility;
        String priceText;
        int titleVisibility;
        int actionRowVisibility;
        String deliveryText;
        String subtitle;
        // 0xf covers all four trigger bits; with none set, the else branch supplies placeholders
        // and none of the write blocks below runs.
        if ((0xfL & dirtyFlags) != 0L) {
            int gone = View.GONE;
            // 0x9 means a new model or a full rebind, and it gates the texts, price, delivery
            // line, click handling, card color, option row and title.
            long rowFlags = dirtyFlags & 0x9L;
            String quantityText;
            if (rowFlags != 0L) {
                boolean outOfStock;
                boolean optionRowShown;
                boolean titleShown;
                if (viewModel != null) {
                    text = viewModel.getSize();
                    outOfStock = viewModel.isOutOfStock();
                    eddTextColor = viewModel.getEddTextColor();
                    priceText = viewModel.getPriceText();
                    optionRowShown = viewModel.showPrice();
                    // A new listener is built on each bind from the model and the number 11, and
                    // it is shared by the frame and the radio button below.
                    clickListener = new in.zennobex.android.hsplp.ui.activity.ClickDispatcher(viewModel, 11);
                    // isInStock decides whether the frame and the radio button are clickable; with
                    // a null model it is false, so neither is.
                    selectable = viewModel.isInStock();
                    eddColor = viewModel.getEddColor();
                    titleShown = viewModel.isUnavailable();
                    deliveryText = viewModel.getDeliveryText();
                    quantityText = viewModel.getQuantityText();
                }
                else {
                    eddTextColor = null;
                    eddColor = null;
                    clickListener = null;
                    priceText = null;
                    deliveryText = null;
                    quantityText = null;
                    outOfStock = false;
                    selectable = false;
                    optionRowShown = false;
                    titleShown = false;
                }
                // Bits 0x40 through 0x2000 record which branch each flag took; the writes below
                // test only the low four bits.
                if (rowFlags != 0L) {
                    dirtyFlags |= outOfStock ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= optionRowShown ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= titleShown ? 0x800L : 0x400L;
                }
                // Price visibility is the inverse of isOutOfStock and is shared by both price
                // views; 0 here is View.VISIBLE.
                if (outOfStock) {
                    priceVisibility = View.GONE;
                }
                else {
                    priceVisibility = 0;
                }
                if (optionRowShown) {
                    optionRowVisibility = 0;
                }
                else {
                    optionRowVisibility = View.GONE;
                }
                // The title follows isUnavailable: shown when it returns true, and GONE when it
                // returns false or the model is null.
                if (!titleShown) {
                    titleVisibility = View.GONE;
                }
                else {
                    titleVisibility = 0;
                }
            }
            else {
                // Reached when only 0x2 or 0x4 is set; the 0x9 write block then fails its test, so
                // these values are not applied.
                eddTextColor = null;
                eddColor = null;
                clickListener = null;
                priceText = null;
                deliveryText = null;
                quantityText = null;
                priceVisibility = 0;
                selectable = false;
                optionRowVisibility = 0;
                titleVisibility = 0;
            }
            // 0xd is 0x1, 0x4 and 0x8 combined: property id 132, a new model or a full rebind
            // recomputes the action row from isDeliverable, which is GONE when false or when the
            // model is null.
            long actionRowFlags = dirtyFlags & 0xdL;
            if (actionRowFlags != 0L) {
                boolean deliverable;
                if (viewModel != null) {
                    deliverable = viewModel.isDeliverable();
                }
                else {
                    deliverable = false;
                }
                if (actionRowFlags != 0L) {
                    dirtyFlags |= deliverable ? 0x20L : 0x10L;
                }
                if (deliverable) {
                    actionRowVisibility = 0;
                }
                else {
                    actionRowVisibility = View.GONE;
                }
            }
            else {
                actionRowVisibility = 0;
            }
            // 0xb is 0x1, 0x2 and 0x8 combined, so the card's visibility is recomputed from
            // isLowStock. For example, mask 0x2 gives 0x2 & 0xb = 0x2, so only the card visibility
            // is rewritten.
            long cardFlags = dirtyFlags & 0xbL;
            if (cardFlags != 0L) {
                boolean lowStock;
                if (viewModel != null) {
                    lowStock = viewModel.isLowStock();
                }
                else {
                    lowStock = false;
                }
                if (cardFlags != 0L) {
                    dirtyFlags |= lowStock ? 0x200L : 0x100L;
                }
                cardVisibility = lowStock ? View.VISIBLE : gone;
            }
            else {
                cardVisibility = 0;
            }
            // Swaps the roles: the size string becomes the subtitle and the quantity string goes
            // to the view in slot 11. When the 0x9 group was skipped both are null, but the block
            // that writes them does not run then.
            subtitle = text;
            text = quantityText;
        }
        else {
            priceText = null;
            deliveryText = null;
            eddTextColor = null;
            eddColor = null;
            clickListener = null;
            subtitle = null;
            optionRowVisibility = 0;
            priceVisibility = 0;
            selectable = false;
            titleVisibility = 0;
            cardVisibility = 0;
            actionRowVisibility = 0;
        }

        if ((0x9L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, text);
            this.mboundView5.setVisibility(priceVisibility);
            this.mboundView6.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, priceText);
            TextView mboundView9 = this.mboundView9;
            int none = in.zennobex.android.viewmodel.BaseImageViewModel.NONE;
            try {
                // parseColor throws on a null or unknown string. The failure is logged, the
                // delivery line keeps its current color, and its text is still set.
                mboundView9.setTextColor(Color.parseColor(eddTextColor));
            } catch (Exception e) {
                in.zennobex.android.util.CrashLogger.logException(e);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, deliveryText);
            // setOnClick attaches the listener and sets clickability from isInStock in one call,
            // and the same is done for the radio button below.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.frame, clickListener, selectable);
            CardView card = this.cardView;
            try {
                // The same guard applies to the card color: a bad string is logged and the card
                // keeps its previous background.
                card.setCardBackgroundColor(Color.parseColor(eddColor));
            } catch (Exception e) {
                in.zennobex.android.util.CrashLogger.logException(e);
            }
            this.optionRow.setVisibility(optionRowVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.radioButton, clickListener, selectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((0xbL & dirtyFlags) != 0L) {
            // Written only for 0x1, 0x2 or 0x8, so a change with id 132 alone leaves the card
            // untouched.
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.actionRow.setVisibility(actionRowVisibility);
        }
    }
}

/*
 * Binds a product tile view model to a grid item that has two included layouts, a color grid and a
 * price block. Observable changes arrive through onFieldChange or setViewModel, which OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes a snapshot of the bits
 * and clears them, works out texts, visibilities, a click listener and the wishlist icon, and
 * writes them only to the views whose mask matches. Each pass ends by running both includes' own
 * bindings. The static tables tell mapBindings which of the 15 view slots hold includes and which
 * are found only by id.
 */
package in.zennobex.android.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;
import in.zennobex.android.viewmodel.ProductTileViewModel;

public final class ItemPlpProductBinding extends PlpProductBinding {

    /**
     * Records which parent slots host an included layout and which slot each include's binding
     * goes into. It is filled in the static block at the end.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots for views that are located by id rather than bound by tag. Slots 12
     * to 14 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The LinearLayout in slot 1, which hosts the color grid include. It is kept only so that its
     * tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView1;

    // Dirty bits: 1 view model, 2 color grid include, 4 price include, 8 wishlist state, 16 full rebind.
    private long mDirtyFlags;

    /**
     * mapBindings walks the root view and returns a 15-element array (slots 0 to 14), built from
     * the layout tags, sIncludes and sViewsWithIds. The private constructor casts each slot to its
     * view or include type.
     */
    public ItemPlpProductBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
    }

    private ItemPlpProductBinding(DataBindingComponent _bindingComponent, View _root, Object[] objects) {
        // The 3 counts the observed local fields: view model (0), color grid include (1) and price
        // include (2). These match the cases in onFieldChange.
        super(_bindingComponent, _root, 3, (ColorVariantsBinding) objects[11], (CustomTextView) objects[7], (CustomTextView) objects[9], (ImageView) objects[14], (ListItemBinding) objects[10], (FrameLayout) objects[0], (HSImageView) objects[13], (RelativeLayout) objects[12], (CustomTextView) objects[8], (ConstraintLayout) objects[6], (CustomTextView) objects[5], (View) objects[4], (CardView) objects[2], (ImageView) objects[3]);
        // All bits are set here, and invalidateAll() below then replaces the value with 16.
        this.mDirtyFlags = -1L;
        // Registers the include with this binding, so that a rebind the include requests is routed
        // through this binding's pass.
        setContainedBinding(this.colorVariantsLayout);
        // Clears the tags that mapBindings used to find each bound view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objects[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.badgeView);
        this.frameContainer.setTag(null);
        this.priceText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
        this.dividerView.setTag(null);
        this.cardView.setTag(null);
        this.arrowIcon.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from it.
        setRootTag(_root);
        // Must run after every view and include field is assigned, because it calls invalidateAll
        // on badgeView and colorVariantsLayout.
        invalidateAll();
    }

    /**
     * Returns true if this binding has any dirty bit or either include still has work. Only the
     * own-flag check holds the lock, and the includes are checked after it is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.badgeView.hasPendingBindings()) {
            return true;
        }
        return this.colorVariantsLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not an OR. Bit 16 alone is enough because both apply masks in
            // executeBindings() (17 and 25) contain it.
            this.mDirtyFlags = 16;
        }
        // Both includes are invalidated as well, so a full rebind also redraws their contents.
        this.badgeView.invalidateAll();
        this.colorVariantsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes by observed slot: 0 is the view model, 1 is the color grid include and 2 is the price
     * include. Returning true makes the base class request a rebind, and an unknown slot or field
     * id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                // Only field id 0 from the price include marks bit 4. Bits 2 and 4 are in neither
                // executeBindings mask (17 or 25), so a change in either include leads only to a
                // pass that runs the includes' own bindings.
                ListItemBinding listItemBinding = (ListItemBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ColorVariantsBinding colorVariantsBinding = (ColorVariantsBinding) object;
            return onPlpChanged(fieldId);
        }
        ProductTileViewModel productTileViewModel = (ProductTileViewModel) object;
        return onProductChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 91 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding untouched.
        if (91 != variableId) {
            return false;
        }
        setViewModel((ProductTileViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ProductTileViewModel viewModel) {
        // updateRegistration moves observation from the old model to the new one before the field
        // is replaced. Later property changes therefore reach onFieldChange as slot 0. A null
        // model is allowed, and executeBindings clears the texts and the click listener for it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    /**
     * Only field id 0 from the color grid include sets bit 2. Any other id returns false, so no
     * rebind is requested.
     */
    public final boolean onPlpChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onProductChanged(int fieldId) {
        // Field id 0 sets bit 1 and redraws everything the view model drives. Id 99 sets bit 8,
        // which in executeBindings() only refreshes the wishlist icon.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so any change arriving during this
        // pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductTileViewModel productTileViewModel = this.viewModel;
        Boolean viewModelTitleVisible = null;
        View.OnClickListener onClickListener = null;
        String viewModelTitleText = null;
        boolean viewModelWishlisted = false;
        int viewModelSubtitleVisibility;
        int viewModelSubtitleBackgroundColor;
        int titleVisibility;
        int viewModelContentVisibility;
        String viewModelSubtitleText;
        Drawable wishlistIcon;
        String viewModelPriceText;
        int footerVisibility;
        // 25 is 16 | 8 | 1: a full rebind, a wishlist change or a view model change. If none of
        // these is set, the whole block is skipped.
        if ((dirtyFlags & 25) != 0) {
            // 17 is 16 | 1. Only a full rebind or a model change recomputes the texts and
            // visibilities. For example, dirty = 8 (wishlist only) gives 8 & 17 = 0, so the
            // defaults below are used, and 8 & 25 = 8, so only the icon is rebuilt.
            boolean applyAndRetVal = (dirtyFlags & 17) != 0;
            if (applyAndRetVal) {
                boolean viewModelFooterVisible;
                // With a null model, the listener and texts become null, the visibilities become 0
                // (VISIBLE) and the footer is treated as not sold out.
                if (productTileViewModel != null) {
                    viewModelSubtitleVisibility = productTileViewModel.getQuantityVisibility();
                    // The lambda captures the model of this pass. A new listener is created on
                    // every recompute, so a later model swap installs a listener for the new
                    // model.
                    onClickListener = v -> ProductTileViewModel.openProduct(productTileViewModel);
                    viewModelSubtitleBackgroundColor = productTileViewModel.getQuantityColor();
                    viewModelFooterVisible = productTileViewModel.isSoldOut();
                    viewModelPriceText = productTileViewModel.getName();
                    viewModelContentVisibility = productTileViewModel.getTileVisibility();
                    viewModelTitleText = productTileViewModel.getHsBrandLabel();
                    viewModelTitleVisible = productTileViewModel.hasHsBrandLabel();
                    viewModelSubtitleText = productTileViewModel.getQuantityLabel();
                } else {
                    onClickListener = null;
                    viewModelPriceText = null;
                    viewModelTitleText = null;
                    viewModelSubtitleText = null;
                    viewModelSubtitleVisibility = 0;
                    viewModelSubtitleBackgroundColor = 0;
                    viewModelFooterVisible = false;
                    viewModelContentVisibility = 0;
                }
                if (applyAndRetVal) {
                    if (viewModelFooterVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // The title starts GONE and becomes 0 (VISIBLE) only when hasHsBrandLabel is true.
                titleVisibility = View.GONE;
                // footerText and dividerView share this value: VISIBLE when isSoldOut is true,
                // GONE otherwise.
                footerVisibility = viewModelFooterVisible ? View.VISIBLE : View.GONE;
                // safeUnbox turns the null left by a null model into false, so the title stays
                // GONE.
                boolean viewModelTitleVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelTitleVisible);
                if ((dirtyFlags & 17) != 0) {
                    if (viewModelTitleVisibleUnboxed) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (viewModelTitleVisibleUnboxed) {
                    titleVisibility = 0;
                }
            } else {
                viewModelPriceText = null;
                viewModelTitleText = null;
                viewModelSubtitleText = null;
                viewModelSubtitleVisibility = 0;
                viewModelSubtitleBackgroundColor = 0;
                titleVisibility = 0;
                footerVisibility = 0;
                viewModelContentVisibility = 0;
            }
            // The wishlist state is read on every pass that matched mask 25, even when only bit 1
            // or 16 was set.
            if (productTileViewModel != null) {
                viewModelWishlisted = productTileViewModel.isWishlisted();
            }
            if ((dirtyFlags & 25) != 0) {
                if (viewModelWishlisted) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            Context context;
            int iconRes;
            // Both branches take the context from arrowIcon. Only the drawable resource changes
            // with the wishlist state.
            if (viewModelWishlisted) {
                context = this.arrowIcon.getContext();
                iconRes = R.drawable.ic_wishlist_selected;
            } else {
                context = this.arrowIcon.getContext();
                iconRes = R.drawable.ic_wishlist_unselected_plp_grey;
            }
            wishlistIcon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            viewModelSubtitleText = null;
            onClickListener = null;
            viewModelPriceText = null;
            wishlistIcon = null;
            viewModelSubtitleBackgroundColor = 0;
            viewModelSubtitleVisibility = 0;
            viewModelContentVisibility = 0;
            titleVisibility = 0;
            footerVisibility = 0;
        }
        // Writes everything the model drives. badgeView receives the same model, so the price
        // include follows this tile's model.
        if ((17 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            this.titleText.setVisibility(titleVisibility);
            // A new ColorDrawable is built from the quantity color on each apply. A zero color, as
            // with a null model, gives a transparent background.
            this.subtitleText.setBackground(new ColorDrawable(viewModelSubtitleBackgroundColor));
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleText);
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
            this.badgeView.setViewModel(productTileViewModel);
            this.frameContainer.setOnClickListener(onClickListener);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            this.contentLayout.setVisibility(viewModelContentVisibility);
            this.footerText.setVisibility(footerVisibility);
            this.dividerView.setVisibility(footerVisibility);
            this.cardView.setVisibility(viewModelContentVisibility);
        }
        // Mask 25 here matches the compute block, so wishlistIcon is always loaded before it is
        // set.
        if ((dirtyFlags & 25) != 0) {
            this.arrowIcon.setImageDrawable(wishlistIcon);
        }
        // executeBindingsOn runs on both includes on every pass, even when no bit here was set.
        executeBindingsOn(this.badgeView);
        executeBindingsOn(this.colorVariantsLayout);
    }

    static {
        // Sized to the 15 slots that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedItems = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedItems;
        // Slot 1 (mboundView1) hosts the color grid layout, whose binding goes into slot 11. Slot
        // 6 (contentLayout) hosts the price layout in slot 10.
        includedItems.setIncludes(1, new String[]{"color_plp_grid_layout"}, new int[]{11}, new int[]{R.layout.color_plp_grid_layout});
        includedItems.setIncludes(6, new String[]{"plp_price_layout"}, new int[]{10}, new int[]{R.layout.plp_price_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image container, product image and play button are found by id into slots 12, 13 and
        // 14.
        sparseIntArray.put(R.id.product_image_container, 12);
        sparseIntArray.put(R.id.product_image, 13);
        sparseIntArray.put(R.id.playButton, 14);
    }
}

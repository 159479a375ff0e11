/*
 * Keeps the boutique product listing screen in step with a BoutiqueTileViewModel and with two
 * included layouts, a boutique header and a sort container. The constructor maps the inflated
 * views into slots, clears their binding tags and calls invalidateAll(), which schedules a first
 * full pass. Change callbacks from the view model reach onFieldChange(), which sets bits in
 * mDirtyFlags under the object lock. executeBindings() takes and clears those bits, then writes
 * the header image, the header view model and the products-shown text only where a matching bit is
 * set. The included bindings are flushed last in each pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

/**
 * Binds the boutique product listing screen. Dirty bits: 0x1 sort container, 0x2 boutique info,
 * 0x4 whole view model, 0x8 image URL, 0x10 products-shown text, 0x20 full rebind set by invalidateAll().
 */
public final class ActivityBoutiqueProductsListingBinding extends BoutiqueProductsListingBinding
    {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * Slot 0 is the root, its two includes go to slots 3 and 4, and the ids below fill slots 5 to
     * 20, which gives the 21 slots passed to mapBindings(). Slots 1 and 2 have no id entry; they
     * are the image and text views that executeBindings() writes.
     */
    static
    {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"boutique_information_header", "plp_sort_view_container"},
            new int[]{3, 4},
            new int[]{R.layout.boutique_information_header, R.layout.plp_sort_view_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.boutique_gradient, 7);
        sViewsWithIds.put(R.id.plpToolbar, 8);
        sViewsWithIds.put(R.id.product_count_container, 9);
        sViewsWithIds.put(R.id.product_count_text, 10);
        sViewsWithIds.put(R.id.messageLayout, 11);
        sViewsWithIds.put(R.id.messageText, 12);
        sViewsWithIds.put(R.id.closeBtn, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.plpList, 15);
        sViewsWithIds.put(R.id.no_filter_layout, 16);
        sViewsWithIds.put(R.id.no_results_text, 17);
        sViewsWithIds.put(R.id.no_result_text_container, 18);
        sViewsWithIds.put(R.id.filter_button, 19);
        sViewsWithIds.put(R.id.show_all_products, 20);
    }

    public ActivityBoutiqueProductsListingBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
                                                  final View view)
        {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
        }

    private ActivityBoutiqueProductsListingBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                                   final View root, final Object[] bindings)
        {
        // The 3 matches the local field ids 0 to 2 that onFieldChange() handles. Each cast index must agree
        // with the static maps, or the wrong view is bound or a ClassCastException is thrown.
        super(bindingComponent, root, 3, (in.zennobex.android.widget.ControllableAppBarLayout)
            bindings[5], (View) bindings[7], (in.zennobex.android.network.widget.NetworkTopCropImageView)
            bindings[1], (in.zennobex.android.databinding.BoutiqueInfoBinding) bindings[3],
            (in.zennobex.android.components.textview.CustomTextView) bindings[2], (ImageView)
            bindings[13], (CollapsingToolbarLayout)
            bindings[6], (ImageView) bindings[19], (CoordinatorLayout)
            bindings[0], (LinearLayout) bindings[11], (CustomTextView) bindings[12], (LinearLayout)
            bindings[16], (LinearLayout) bindings[18], (CustomTextView)
            bindings[17], (RecyclerView) bindings[15], (in.zennobex.android.databinding.PriceListBinding)
            bindings[4], (Toolbar) bindings[8], (CardView) bindings[9], (CustomTextView)
                                                                bindings[10], (ProgressBar) bindings[14], (CustomTextView)
                                                                bindings[20]);
        // invalidateAll() below replaces this right away with 0x20 alone.
        mDirtyFlags = -1L;
        // Slots 0, 1 and 2 are found by binding tags rather than id entries, and each tag is
        // cleared once its view has been mapped.
        collectionPLPImage.setTag(null);
        // boutiqueInfo and plpSortContainer are registered as contained bindings here, and the
        // methods below also check, reset and flush them explicitly.
        setContainedBinding(boutiqueInfo);
        productsShown.setTag(null);
        rootLayout.setTag(null);
        setContainedBinding(plpSortContainer);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public final boolean hasPendingBindings()
        {
        // Only the flag read is locked. The included bindings are queried after the lock is
        // released, and the first one with pending work returns true.
        synchronized (this)
            {
            if (mDirtyFlags != 0)
                {
                return true;
                }
            }
        if (boutiqueInfo.hasPendingBindings())
            {
            return true;
            }
        if (plpSortContainer.hasPendingBindings())
            {
            return true;
            }
        return false;
        }

    @Override
    public final void invalidateAll()
        {
        synchronized (this)
            {
            // 0x20 lies in every mask tested in executeBindings(), so the next pass rewrites all bound values.
            // The included bindings are reset the same way.
            mDirtyFlags = 32L;
            }
        boutiqueInfo.invalidateAll();
        plpSortContainer.invalidateAll();
        requestRebind();
        }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
        {
        // Local field ids follow the registration slots: 0 is the sort container, 1 the boutique
        // header and 2 the view model registered by setViewModel(). The return value tells the
        // caller whether the change marked anything dirty, and unknown ids give false.
        switch (localFieldId)
            {
            case 0:
                {
                final PriceListBinding sortBinding = (PriceListBinding) object;
                return onChangePlpSortContainer(fieldId);
                }
            case 1:
                {
                final BoutiqueInfoBinding infoBinding = (BoutiqueInfoBinding) object;
                return onChangeBoutiqueInfo(fieldId);
                }
            case 2:
                {
                final BoutiqueTileViewModel tileViewModel = (BoutiqueTileViewModel) object;
                switch (fieldId)
                    {
                    // Field id 0 stands for a change to the whole view model, so it sets the same
                    // bit as setViewModel(). That bit lies in every mask, so the next pass
                    // refreshes the image, the header view model and the text.
                    case 0:
                        {
                        synchronized (this)
                            {
                            mDirtyFlags |= 4L;
                            }
                        return true;
                        }
                    // image url of the view model changed
                    case 14:
                        {
                        synchronized (this)
                            {
                            mDirtyFlags |= 0x8L;
                            }
                        return true;
                        }
                    // products shown text of the view model changed
                    case 121:
                        {
                        synchronized (this)
                            {
                            mDirtyFlags |= 0x10L;
                            }
                        return true;
                        }
                    }
                // Other property ids of the view model mark nothing dirty, so no rebind follows
                // them.
                return false;
                }
            }
        return false;
        }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
        {
        boolean variableSet = true;
        // 120 is the id of the view model variable, the same id that setViewModel() announces. A
        // non-null value of another type throws ClassCastException in the cast, and any other id
        // is left unset and reported as false.
        if (120 == variableId)
            {
            setViewModel((BoutiqueTileViewModel)
                variable);
            }
        else
            {
            variableSet = false;
            }
        return variableSet;
        }

    @Override
    public final void setViewModel(final BoutiqueTileViewModel viewModel)
        {
        // Slot 2 is the same slot that onFieldChange() treats as the view model case.
        updateRegistration(2, viewModel);
        // A null model is accepted here, and executeBindings() then passes null for both the image
        // URL and the text.
        this.mViewModel = viewModel;
        synchronized (this)
            {
            mDirtyFlags |= 4L;
            }
        // Observers of this binding are told that the variable changed, and requestRebind() then
        // schedules a pass that applies bit 0x4.
        notifyPropertyChanged(120);
        requestRebind();
        }

    /**
     * Bits 0x1 and 0x2 are never tested in executeBindings(). They only make hasPendingBindings() report a pending change.
     */
    public final boolean onChangeBoutiqueInfo(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x2L;
                    return true;
                    }
                }
            }
        return false;
        }

    /**
     * Follows the same rule as onChangeBoutiqueInfo(): only field id 0 counts, and it sets bit
     * 0x1.
     */
    public final boolean onChangePlpSortContainer(final int fieldId)
        {
        switch (fieldId)
            {
            case 0:
                {
                synchronized (this)
                    {
                    mDirtyFlags |= 0x1L;
                    return true;
                    }
                }
            }
        return false;
        }

    @Override
    public final void executeBindings()
        {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that lands during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this)
            {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        // The view model is read once, and the rest of the pass uses this local copy even if
        // setViewModel() runs meanwhile.
        BoutiqueTileViewModel viewModel = this.mViewModel;
        String imageUrl = null;
        String productsShownText;
        // 0x3c joins the view model bits 0x4, 0x8 and 0x10 with the reset bit 0x20. With none of
        // them set, no getter is called. Example: an image URL change leaves only 0x8. 0x8 & 0x3c
        // is non-zero. 0x8 & 0x34 is zero, so the text stays null and is not written. 0x8 & 0x2c
        // is non-zero, so only the image URL is read and applied.
        if ((dirtyFlags & 0x3cL) != 0)
            {
            // read viewModel.productsShown
            productsShownText = (dirtyFlags & 0x34L) != 0 && viewModel != null ? viewModel.getDisplayName() : null;
            if ((dirtyFlags & 0x2cL) != 0 && viewModel != null)
                {
                // read viewModel.collectionPLPImageUrl
                imageUrl = viewModel.getCollectionPLPImageUrl();
                }
            }
        else
            {
            productsShownText = null;
            }
        if ((dirtyFlags & 0x2cL) != 0)
            {
            BaseImageViewModel.setNetworkImageUrl(collectionPLPImage, imageUrl);
            }
        // Only a new view model or a full reset hands the model to the header binding. Image or
        // text changes alone leave the header untouched.
        if ((dirtyFlags & 0x24L) != 0)
            {
            boutiqueInfo.setViewModel(viewModel);
            }
        if ((dirtyFlags & 0x34L) != 0)
            {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(productsShown, productsShownText);
            }
        // Included bindings are flushed after this binding's own writes, so the header runs with
        // the view model passed to it above in the same pass.
        executeBindingsOn(boutiqueInfo);
        executeBindingsOn(plpSortContainer);
        }
    }

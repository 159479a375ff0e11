/*
 * Sets up the product detail body once per holder by creating one binder per section, each given
 * the context, its own part of the layout and the shared view model, with the sheet animation
 * handler passed to the ones that take it. There is no bind method, so the sections are wired only
 * at construction. release calls the view-tracking methods of the three sections kept as fields.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.ProductDetailsLayoutBinding
import `in`.zennobex.android.hspdp.helper.SheetAnimationHandler
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel
import `in`.zennobex.android.hspdp.ui.views.APlusSection
import `in`.zennobex.android.hspdp.ui.views.BrandPriceView
import `in`.zennobex.android.hspdp.ui.views.EddInfoView
import `in`.zennobex.android.hspdp.ui.views.ParentCollectionSection
import `in`.zennobex.android.hspdp.ui.views.ProductDetailsPanel
import `in`.zennobex.android.hspdp.ui.views.PromoView
import `in`.zennobex.android.hspdp.ui.views.RecentlyViewedSection
import `in`.zennobex.android.hspdp.ui.views.ServiceGuaranteeView
import `in`.zennobex.android.hspdp.ui.views.SizeSelectionBinder

class ProductSectionsViewHolder(
    binding: ProductDetailsLayoutBinding,
    viewModel: ProductDetailViewModel,
    sheetAnimationHandler: SheetAnimationHandler
) : RecyclerView.ViewHolder(binding.root) {

    private val ctx = itemView.context

    /**
     * Kept only so release can call its tracking method; the same holds for the two fields below.
     */
    private var aPlusContentView: APlusSection

    private var parentCollectionView: ParentCollectionSection

    private var recentlyViewedProductsView: RecentlyViewedSection

    init {

        // These binders are created for their side effects, and no reference to them is kept here.
        BrandPriceView(ctx, binding.brandPriceView, viewModel, sheetAnimationHandler)
        SizeSelectionBinder(ctx, binding.sizeSelectionView, viewModel)

        ProductDetailsPanel(ctx, binding.productDetailsView, viewModel)

        EddInfoView(ctx, binding.eddInfoView, viewModel)

        ServiceGuaranteeView(ctx, binding.deliveryInfoView, viewModel)

        PromoView(ctx, binding.promoView, viewModel, sheetAnimationHandler)

        aPlusContentView = APlusSection(ctx, binding.aPlusContentView, viewModel, sheetAnimationHandler)

        parentCollectionView = ParentCollectionSection(
            ctx,
            binding.parentCollectionView,
            viewModel,
            sheetAnimationHandler
        )

        recentlyViewedProductsView =
            RecentlyViewedSection(ctx, binding.recentlyViewedProductsView, viewModel, sheetAnimationHandler)
    }

    /**
     * Tracking runs in the order A-plus content, parent collection, recently viewed.
     */
    fun release() {
        aPlusContentView.trackAplusContentViewed()

        parentCollectionView.trackParentCollectionViewed()

        recentlyViewedProductsView.trackViewIfVisible()
    }
}

/*
 * Requests a page of components and expands every PRODUCT_GRID entry into a flat run of siblings:
 * an optional title tile, one component per grid row, then an optional CTA button, all at the
 * grid's position. Other components keep their order. The spacing of every generated piece comes
 * from the grid's margins, which get defaults when absent. The response's list is replaced in
 * place, and the grid's margins and cta objects are mutated too.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.api.model.StoreTileDetails
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.repository.HomeRepository
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ProductGrid
import `in`.zennobex.android.model.homepage.ProductGridRow
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetComponentsUseCase(internal val homeRepository: HomeRepository) {

    /**
     * Requests one page of components; on success the product grids are expanded in place before
     * the result is returned.
     */
    suspend operator fun invoke(params: Map<String, Any>): UiResult<HomePageResponse> {
        // Values are converted with toString, so mapOf("page" to 2) is sent as "2".
        val result = homeRepository.getComponents(params.mapValues { it.value.toString() })
        if (result is UiResult.Success) {
            // The transform mutates result.data, so returning the same result carries the expanded
            // components.
            transformProductGrid(result.data)
        }
        return result
    }

    suspend fun transformProductGrid(response: HomePageResponse?) {
        // A null response or null component list leaves everything untouched. An empty list is
        // replaced by an empty list.
        response ?: return
        val pageComponents = response.pageComponents ?: return

        // coroutineScope waits for every async child before the new list is assigned. If one child
        // fails, the whole call fails.
        coroutineScope {
            val updatedList = mutableListOf<PageComponent>()

            for (component in pageComponents) {
                // The match is exact, so any other type string is copied through unchanged.
                if (component.type == "PRODUCT_GRID") {
                    val productGrid = component.productGrid

                    // The defaults are written onto the grid itself so the builders below read
                    // them. Margins that already exist are kept even if some fields are null.
                    if (productGrid.margins == null) {
                        productGrid.margins = Margins().apply {
                            top = 16
                            bottom = 16
                            horizontal = 16
                            innerVerticalMargin = 8
                            innerHorizontalMargin = 4
                            ctaTopMargin = 24
                            ctaHorizontalMargin = 16
                            titleBottomMargin = 24
                        }
                    }

                    // A missing showImage becomes true, while an explicit false is kept.
                    productGrid.cta?.let { cta ->
                        cta.showImage = cta.showImage ?: true
                    }

                    // Use parallel async execution for each child type
                    val titleTileDeferred = async { titleTiles(productGrid, component) }
                    // The three builders run concurrently. Only ctaButton writes, and it writes to
                    // the cta object, which the other two do not read.
                    val productRowsDeferred = async { productRows(productGrid, component) }
                    val ctaButtonDeferred = async { ctaButton(productGrid, component) }

                    // Collect results
                    val titleTileComponent = titleTileDeferred.await()
                    // Awaiting in a fixed order appends the results as title, rows, CTA no matter
                    // which finishes first.
                    val productRowComponents = productRowsDeferred.await()
                    val ctaButtonComponents = ctaButtonDeferred.await()

                    // Merge in order
                    titleTileComponent?.let { updatedList.add(it) }
                    // For example, a grid with a title, 3 rows and a CTA becomes 5 components in
                    // place of 1.
                    updatedList.addAll(productRowComponents)
                    ctaButtonComponents?.let { updatedList.add(it) }

                } else {
                    updatedList.add(component)
                }
            }

            // A new list reference replaces the old one; the list that was iterated is not
            // modified.
            response.pageComponents = updatedList
        }
    }

    /**
     * Returns null without a CTA. Otherwise it stamps the grid's id, name and use case onto the
     * grid's own cta and wraps it in a CTA_BUTTON component.
     */
    private fun ctaButton(
        grid: ProductGrid,
        component: PageComponent
    ): PageComponent? {
        val position = component.position
        val cta = grid.cta ?: return null
            val pageComponent = PageComponent().apply {
            type = "CTA_BUTTON"
            this.position = position
        }
            cta.productGridId = grid.id
            cta.productGridName = grid.name
            cta.productGridUseCase = grid.useCase

        // This overwrites any margins the CTA had. With the default grid margins it gets top 24,
        // horizontal 16 and bottom 16.
        cta.margins = Margins().apply {
            top = grid.margins?.ctaTopMargin.unboxOrZero()
            horizontal = grid.margins?.ctaHorizontalMargin.unboxOrZero()
            bottom = grid.margins?.bottom.unboxOrZero()
        }

        pageComponent.data = cta

        return pageComponent
    }



    /**
     * Emits one PRODUCT_GRID_ROW per row, all at the grid's position; null rows yield none.
     */
    private fun productRows(grid: ProductGrid, component: PageComponent): List<PageComponent> {
        val rows = grid.rows ?: return emptyList()

        // This advances in step with itemIndex, so rowPosition equals the zero-based row index.
        var rowIndex = 0
        return rows.mapIndexed { itemIndex, row ->
            PageComponent().apply {
                type = "PRODUCT_GRID_ROW"
                position = component.position

                data = ProductGridRow(
                    id = grid.id,
                    type = component.type,
                    layoutInfo = grid.layoutInfo,
                    margins = Margins().apply {
                        // The first row sits below the title's bottom gap when there is a title,
                        // and otherwise takes the grid top. With defaults, row 0 gets 16 without a
                        // title and 24 with one, and later rows get 8.
                        top = when {
                            itemIndex == 0 -> {
                                if (grid.title == null) {
                                    grid.margins?.top.unboxOrZero()
                                } else {
                                    grid.margins?.titleBottomMargin.unboxOrZero()
                                }
                            }
                            else -> grid.margins?.innerVerticalMargin.unboxOrZero()
                        }
                        // Only the last row takes the grid bottom, and only when there is no CTA,
                        // which otherwise carries it. For example, with 3 rows and no CTA, row 2
                        // gets 16 and rows 0 and 1 get 0.
                        bottom = when {
                            (itemIndex == (grid.rows?.size?.minus(1)) && grid.cta== null) -> grid.margins?.bottom.unboxOrZero()
                            else -> 0
                        }
                        horizontal = grid.margins?.horizontal.unboxOrZero()
                        // Unlike the fields above, these two fall back to 8 and 4 when the grid
                        // value is null.
                        innerVerticalMargin = grid.margins?.innerVerticalMargin ?: 8
                        innerHorizontalMargin = grid.margins?.innerHorizontalMargin ?: 4
                    },
                    items = row.items,
                    name = grid.name,
                    pageName = grid.pageName,
                    rowPosition = rowIndex++,
                    useCase = grid.useCase
                )
            }
        }
    }

    /**
     * Returns null without a title. Otherwise it builds a CustomTiles component whose single tile
     * grid holds the title image.
     */
    private fun titleTiles(
        grid: ProductGrid,
        component: PageComponent
    ): PageComponent? {
        val title = grid.title ?: return null
        val position = component.position
        return PageComponent().apply {
            type = "CustomTiles"
            this.position = position
            data = CustomTiles().apply {
                name = grid.name
                type = "Collection"
                page_name = grid.pageName
                sectionTrackingName=grid.trackingName
                // Only top and horizontal are set, because the first row's top margin supplies the
                // gap below the title.
                margins = Margins().apply {
                    top = grid.margins?.top.unboxOrZero()
                    horizontal = grid.margins?.horizontal.unboxOrZero()
                }
                useCase = grid.useCase
                tile_details = listOf(
                    StoreTileDetails().apply {
                        tileGrid = listOf(
                            TileImage().apply {
                                imageUrl = title.url
                                width = title.width.unboxOrZero()
                                height = title.height.unboxOrZero()
                            }
                        )
                    }
                )
            }
        }
    }


}

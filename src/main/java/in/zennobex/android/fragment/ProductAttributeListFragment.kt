/*
 * Shows a two-column product grid, fed either from a recommendation's in-memory list or from paged
 * search requests built from product attributes. Arguments read in onViewCreated choose the source
 * and doorway mode. loadProducts fills the adapter, loadNextPage advances through the load-more
 * control, and updateLoadMoreVisibility keeps that control visible only in doorway mode while
 * items remain. Doorway pages hold 6 items instead of 20.
 */
package `in`.zennobex.android.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.ProductPlpAdapter
import `in`.zennobex.android.api.factory.SearchApiFactory
import `in`.zennobex.android.api.model.ProductPlpWrapper
import `in`.zennobex.android.api.response.ProductAttributes
import `in`.zennobex.android.api.response.Recommendation
import `in`.zennobex.android.components.list.decorator.GridSpacingItemDecoration
import `in`.zennobex.android.components.util.visibleIfTrue
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.databinding.FragmentPdpAttributeListBinding
import `in`.zennobex.android.util.toMap
import org.json.JSONObject

class ProductAttributeListFragment : Fragment() {

    lateinit var binding: FragmentPdpAttributeListBinding
    private var productAttribute: ProductAttributes? = null
    private var recommendation: Recommendation? = null
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with setDoorwayPresent.
     * The setter refreshes the load-more control only once binding and adapter exist, so a value
     * set earlier is just stored.
     */
    @set:JvmName("updateDoorwayPresent")
    private var isDoorwayPresent: Boolean = false
        set(value) {
            field = value
            if (::binding.isInitialized && ::attributesAdapter.isInitialized)
                updateLoadMoreVisibility()
        }
    private var fullyLoaded = false
    /**
     * This is the page to request next. It is reset to 1 in onViewCreated and raised by
     * loadNextPage.
     */
    var pageNo = 1
    /**
     * This is the paging limit, and it becomes the recommendation list size when that source is
     * used.
     */
    var totalRecords = 20
    /**
     * Retries are counted over the fragment's whole life, and each call to handleLoadFailure
     * spends one.
     */
    private var retryCount = 3
    /**
     * Holds every recommended product, and doorway mode shows it in slices of 6.
     */
    private var similarProductList = mutableListOf<ProductPlpWrapper>()

    lateinit var attributesAdapter: ProductPlpAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pdp_attribute_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDoorwayPresent = arguments?.getBoolean("IS_DOORWAY_PRESENT") ?: false

        recommendation = arguments?.takeIf { it.containsKey("RECOMMENDATION") }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("RECOMMENDATION", Recommendation::class.java)
            else
                getSerializable("RECOMMENDATION") as? Recommendation
        }

        productAttribute = arguments?.takeIf { it.containsKey("PRODUCT_ATTRIBUTE") }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("PRODUCT_ATTRIBUTE", ProductAttributes::class.java)
            else
                getSerializable("PRODUCT_ATTRIBUTE") as? ProductAttributes
        }
        pageNo = 1
        fullyLoaded = false
        attributesAdapter = ProductPlpAdapter(
            requireContext(),
            WishListIconClickHandler(this)::invoke
        )
        binding.list.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, dpToPx(4), false, false))
            adapter = attributesAdapter
        }
        binding.recommendationPaginationLoaderLay.setOnClickListener {
            loadNextPage()
        }
        loadProducts()
    }

    /**
     * While retries remain, it reloads the same page. Once all three are spent, a failure on page
     * 1 swaps the grid for leftPanel.
     */
    fun handleLoadFailure() {
        if (retryCount > 0) {
            retryCount--
            loadProducts()
        } else if (pageNo == 1) {
            binding.list.visibility = View.GONE
            binding.leftPanel.visibility = View.VISIBLE
        }
    }

    /**
     * Recommendation takes precedence because its let block yields Unit, so the elvis branch runs
     * only when recommendation is null. With neither source set, nothing loads.
     */
    fun loadProducts() {
        attributesAdapter.setFromRecommendation(recommendation != null)
        recommendation?.let {
            attributesAdapter.setFromRecommendation(true)
            similarProductList.clear()
            it.recommendProductDetailList?.forEach { productPlp ->
                similarProductList.add(ProductPlpWrapper(productPlp, null))
            }
            totalRecords = similarProductList.size
            attributesAdapter.setItems(
                if (isDoorwayPresent) similarProductList.take(6).toMutableList() else similarProductList)
            updateLoadMoreVisibility()
        } ?: productAttribute?.let { params ->
            if (pageNo == 1) {
                binding.rightPanel.visibility = View.VISIBLE
            } else if (!isDoorwayPresent) {
                setLoaderVisible(true)
            }
            val searchQueries: LinkedHashMap<String, Any?> = LinkedHashMap()
            // Search params go through Gson JSON into a map, so each field becomes a query entry.
            // pageNo and pageSize are written afterwards and override any same-named keys.
            params.searchParams?.let { searchParams ->
                JSONObject(Gson().toJson(searchParams)).toMap().forEach {
                    searchQueries[it.key] = it.value
                }
            }
            searchQueries["pageNo"] = pageNo
            searchQueries["pageSize"] = if (isDoorwayPresent) 6 else 20
            SearchApiFactory.getInstance().getProducts(searchQueries, 3, ProductListCallback(this))
        }
    }

    fun updateLoadMoreVisibility() {
        setLoaderVisible(false)
        // For example, in doorway mode with totalRecords 14, showing 12 items keeps the control
        // visible, and showing 14 hides it.
        binding.recommendationPaginationLoaderLay.visibleIfTrue(
            isDoorwayPresent &&
                    attributesAdapter.itemCount < totalRecords
        )
    }

    fun setLoaderVisible(enabled: Boolean) {
        binding.buttonGroup.visibleIfTrue(!enabled)
        binding.loaderGroup.visibleIfTrue(enabled)
    }

    fun setDoorwayPresent(doorwayPresent: Boolean) {
        isDoorwayPresent = doorwayPresent
    }

    fun markFullyLoaded() {
        fullyLoaded = true
    }

    fun loadNextPage() {
        // Paging needs items left over, rightPanel hidden and no fully-loaded mark.
        if (attributesAdapter.itemCount < totalRecords && binding.rightPanel.visibility == View.GONE && !fullyLoaded) {
            pageNo++
            if (similarProductList.isNotEmpty()) {
                if (isDoorwayPresent) {
                    attributesAdapter.appendItems(
                        ArrayList(
                            similarProductList.drop(attributesAdapter.itemCount).take(6)
                        )
                    )
                }
                updateLoadMoreVisibility()
            } else {
                loadProducts()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

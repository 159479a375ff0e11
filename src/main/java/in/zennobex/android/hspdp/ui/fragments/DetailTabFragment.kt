/*
 * Shows one product-detail tab: a description text and an optional list of points in a
 * RecyclerView. The Detail arrives as a parcelable argument written by newInstance and is read
 * back in onViewCreated, so the fragment must be created through newInstance to show any data. The
 * tab data's layout string picks either a vertical list or a two-column grid. ProductInfoAdapter
 * receives the whole tabData only after a layout manager has been set.
 */
package `in`.zennobex.android.hspdp.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.hspdp.databinding.FragmentDetailsTabBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.Detail
import `in`.zennobex.android.hspdp.ui.adapter.ProductInfoAdapter

class DetailTabFragment : Fragment() {

    companion object {
        private const val DETAIL = "DETAIL"

        /**
         * The Detail is stored under DETAIL, the only key onViewCreated reads, so a fragment built
         * without newInstance ends up with a null detail and no points.
         */
        fun newInstance(detail: Detail) = DetailTabFragment().apply {
            arguments = Bundle().apply { putParcelable(DETAIL, detail) }
        }
    }

    private lateinit var binding: FragmentDetailsTabBinding
    private var detail: Detail? = null
    private lateinit var pointsAdapter: ProductInfoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailsTabBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detail = if (arguments != null && requireArguments().containsKey(DETAIL)
        ) {
            // API 33 added the class-typed getParcelable; older versions use the untyped overload
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(DETAIL, Detail::class.java)
            } else {
                requireArguments().getParcelable(DETAIL)
            }
        } else {
            null
        }
        binding.description.setTextOrHide(detail?.description)

        // A null detail, null tabData or null data list all count as empty here, which hides the
        // list.
        if (!detail?.tabData?.data.isNullOrEmpty()) {
            binding.pointsRv.isVisible = true
            // Plain let runs even when layout is null; equals then returns false, so neither
            // branch matches and no layout manager is set here.
            detail?.tabData?.layout.let { layout ->
                if ("LINEAR".equals(layout, true)) {
                    binding.pointsRv.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                } else if ("GRID".equals(layout, true)) {
                    binding.pointsRv.layoutManager =
                        GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
                }
            }
            // The adapter is only attached when the layout type was recognised
            binding.pointsRv.layoutManager?.let {
                val inflater = LayoutInflater.from(context)
                pointsAdapter = ProductInfoAdapter(inflater)
                binding.pointsRv.adapter = pointsAdapter
                pointsAdapter.setTabData(detail?.tabData)
            }
        } else {
            binding.pointsRv.isGone = true
        }
    }
}

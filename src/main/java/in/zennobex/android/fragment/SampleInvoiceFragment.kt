/*
 * Shows a sample invoice: an image, a title, a subtitle and a list of return steps, with a shimmer
 * placeholder until data arrives. The view model's sampleInvoice flow drives the screen. The first
 * non-null value fills the views and hands the steps to the adapter. Null values leave the
 * placeholder running. The retry button reports a back press to the activity-scoped returns view
 * model.
 */
package `in`.zennobex.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.adapter.ReturnStepAdapter
import `in`.zennobex.android.databinding.SampleInvoiceBinding
import `in`.zennobex.android.domain.model.SampleInvoice
import `in`.zennobex.android.viewmodel.ReturnsViewModel
import `in`.zennobex.android.viewmodel.SampleInvoiceViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SampleInvoiceFragment : HiltSampleInvoiceFragment() {

    // ** viewBinding **
    private lateinit var binding: SampleInvoiceBinding

    // ** viewModel **
    private val viewModel: SampleInvoiceViewModel by viewModels()
    /**
     * Scoped to the activity, so events reach the screen that hosts this fragment.
     */
    private val parentViewModel: ReturnsViewModel by activityViewModels()


    // * adapter *
    private val stepsAdapter = ReturnStepAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SampleInvoiceBinding.inflate(inflater, container)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts on, and only a non-null invoice from the flow turns it off.
        setLoading(true)

        binding.btnRetry.setOnClickListener {
            parentViewModel.sendEvent(ReturnsViewModel.UiEvent.BackPressed)
        }

        // With the animator removed, the step list changes without item animations.
        binding.stepsRecyclerView.itemAnimator = null
        binding.stepsRecyclerView.adapter = stepsAdapter

        // Collection runs in the fragment's lifecycle scope and passes each emitted value to
        // showInvoice.
        lifecycleScope.launch {
            viewModel.sampleInvoice.collect(
                ::showInvoice
            )
        }

    }

    private fun showInvoice(invoice: SampleInvoice?) {

        if (invoice == null)
            return

        binding.imageView.setImageResource(invoice.imageUrl)
        binding.title.text = invoice.title
        binding.subtitle.text = invoice.subTitle

        // A null step list becomes empty, so the adapter clears any earlier steps.
        stepsAdapter.setSteps(invoice.steps ?: emptyList())

        setLoading(false);
    }

    fun setLoading(state: Boolean) {
        if (state) {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.shimmerFrameLayout.startShimmer()
        } else {
            binding.loadingProgress.visibility = View.GONE
            binding.shimmerFrameLayout.stopShimmer()
        }
    }

}

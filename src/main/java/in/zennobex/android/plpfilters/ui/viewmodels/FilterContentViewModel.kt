/*
 * Holds the state of one filter section shown by a FilterContentFragment and exposes it through
 * data-binding observables. bindSection must run first: it stores the section and a weak reference
 * to the fragment. Every later call back to the fragment goes through that reference and is
 * skipped once the fragment has been collected. refreshObservables copies the search and pincode
 * fields out of the section each time it is bound or replaced. verifyPincode queries the
 * repository on the IO dispatcher and reports back to the fragment on the main thread.
 */
package `in`.zennobex.android.plpfilters.ui.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.plpfilters.domain.PlpFilterRepository
import `in`.zennobex.android.plpfilters.domain.model.FilterSection
import `in`.zennobex.android.plpfilters.ui.fragments.FilterContentFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterContentViewModel(private val repository: PlpFilterRepository) : ViewModel() {

    var filterSection: FilterSection? = null
        private set
    private var mContext: WeakReference<FilterContentFragment>? = null
    val showSearchObservable = ObservableBoolean(false)
    val searchbarHintTextObservable = ObservableField<String>()
    val pincodeObservable = ObservableField<String?>()
    val pincodeTitleObservable = ObservableField<String?>()

    fun bindSection(context: WeakReference<FilterContentFragment>, filterSection: FilterSection) {
        mContext = context
        this.filterSection = filterSection
        refreshObservables()
    }

    val isSingleSelect: Boolean
        get() = !(filterSection?.isMultiSelect ?: true)
    val uiType: String
        get() = when (filterSection?.uiType) {
            "tree" -> "tree"
            "section" -> "section"
            "colour" -> "colour"
            "normal" -> "normal"
            else -> filterSection?.uiType ?: "normal"
        }

    fun notifySearchText(s: CharSequence) {
        mContext?.get()?.updateClearButton(s)
    }

    fun notifyPincodeText(s: CharSequence) {
        mContext?.get()?.filterContent(s)
    }

    fun refreshObservables() {
        showSearchObservable.set(filterSection?.showSearch ?: false)
        searchbarHintTextObservable.set(filterSection?.searchBarLabel)

        // A delivery section takes its title and pincode from the first entry in filterList. The
        // !! holds because the equality check only passes when filterSection is non-null.
        if (filterSection?.uiType == "delivery") {
            pincodeTitleObservable.set(filterSection?.filterList?.get(0)?.name)
            pincodeObservable.set(filterSection!!.filterList?.get(0)?.pincode)
        } else {
            // Other section types clear both fields, so a pincode from an earlier delivery section
            // does not stay on screen.
            pincodeTitleObservable.set(null)
            pincodeObservable.set(null)
        }
    }

    fun updateSection(filterSection: FilterSection) {
        this.filterSection = filterSection
        refreshObservables()
    }

    fun verifyPincode(pincode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf("pincode" to pincode, "productId" to -1)
            when (val response = repository.getPinCodeEdd(params)) {
                is UiResult.Success -> {
                    // Fragment callbacks touch views, so the result is handed over on the main
                    // dispatcher rather than on IO.
                    withContext(Dispatchers.Main) {
                        val divList = response.data
                        mContext?.get()?.handlePincodeResponse(divList, pincode)
                    }
                }
                is UiResult.Error -> {
                    withContext(Dispatchers.Main) {
                        mContext?.get()?.hidePincodeProgress()
                    }
                }
            }
        }
    }

    companion object {
        private const val PINCODE_LENGTH = 6
    }
}

/*
 * Routes an activity result to one of four handlers chosen by kind, casting both the raw result
 * and the owner to the types that branch expects. Kind 0 passes a non-null Uri to startCrop. The
 * other kinds read an ActivityResult and act only on one result code. Kind 1 sends a login success
 * event. Kind 2 applies or clears product listing filters, records analytics and reloads. Any
 * other kind clears cookies and reloads a web page.
 */
package `in`.zennobex.android.fragment

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.fragment.customeinfo.EmailLoginFragment
import `in`.zennobex.android.hsplp.ui.activity.ProductListActivity
import `in`.zennobex.android.ui.webapp.WebAppActivity
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import java.util.HashMap

/**
 * Activity result callback that forwards the result to the owner selected by [kind].
 *  0 -> MomentFragment       (this: MomentFragment)
 *  1 -> EmailLoginFragment   (this: EmailLoginFragment)
 *  2 -> ProductListActivity  (this: ProductListActivity)
 *  else -> WebAppActivity    (this: WebAppActivity)
 */
class ActivityResultDispatcher(
    val owner: Any,
    val kind: Int
) : ActivityResultCallback<Any?> {
    /**
     * The cast of result and owner must match kind; a mismatch throws ClassCastException at the
     * cast, not at construction.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val uri = result as Uri?
                with(owner as MomentFragment) {
                    // The cast to Uri? accepts null, so a null result skips cropping without
                    // throwing.
                    if (uri != null) {
                        startCrop(uri)
                    }
                }
            }
            1 -> {
                val result = result as androidx.activity.result.ActivityResult
                val fragment = owner as EmailLoginFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // With no data intent the verification payload is null, but the success event
                    // below is still sent.
                    val verificationData = if (intent != null) {
                        // API 33 and later use the typed overload; older versions use a safe cast,
                        // so an extra of another type becomes null instead of throwing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra("VERIFICATION_DATA", LoginResponse::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("VERIFICATION_DATA") as? LoginResponse
                        }
                    } else null

                    // This fires on every RESULT_OK, whether or not verificationData was found.
                    fragment.parentViewModel.sendEvent(
                        LoginViewModel.LoginUiEvent.SuccessEvent(
                            verificationData,
                            "Email",
                            false,
                            true,
                            "OTP"
                        )
                    )
                }
            }
            2 -> {
                val result = result as androidx.activity.result.ActivityResult
                val activity = owner as ProductListActivity
                // Only result code 1005 does anything; any other code leaves the listing, filters
                // and analytics untouched.
                if (result.resultCode == 1005) {
                    // The reset runs before either filter branch, and the reload at the end runs
                    // after both.
                    activity.listingManager.reset()

                    val intent = result.data
                    @Suppress("UNCHECKED_CAST")
                    val selectedFilterParams = if (intent != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("FILTER_PARAMS", HashMap::class.java) as HashMap<String, Any?>?
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("FILTER_PARAMS") as HashMap<String, Any?>?
                        }
                    } else null

                    // A missing or empty map takes the clear path: analytics filter params are
                    // wiped, refilled from CLEAR_PARAMS and tagged with the preorder flag.
                    if (selectedFilterParams.isNullOrEmpty()) {
                        activity.analyticsTracker.getFilterParams().clear()

                        // Restore the params the filter screen handed back on clear
                        @Suppress("UNCHECKED_CAST")
                        val clearParams = if (intent != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra("CLEAR_PARAMS", HashMap::class.java) as HashMap<String, Any?>?
                            } else {
                                @Suppress("DEPRECATION")
                                intent.getParcelableExtra<Parcelable>("CLEAR_PARAMS") as HashMap<String, Any?>?
                            }
                        } else null
                        
                        clearParams?.let { activity.analyticsTracker.getFilterParams().putAll(it) }
                        
                        // This is true only when listingData exists and its flag is exactly true,
                        // so a null listingData records "No".
                        val nonPreorderFilterApplied =
                            activity.listingData?.excludePreorderFilterApplied == true
                        activity.analyticsTracker.getFilterParams()["non_preorder_filter"] =
                            if (nonPreorderFilterApplied) "Yes" else "No"
                        
                        activity.analyticsTracker.trackFilterCleared()
                    } else {
                        // The selection is copied into a new insertion-ordered map so the flag is
                        // added without changing the map from the intent. For example, {brand=X}
                        // becomes {brand=X, isFromRefineFilter=true}.
                        val filterParamsWithFlag = linkedMapOf<String, Any?>()
                        filterParamsWithFlag.putAll(selectedFilterParams)
                        filterParamsWithFlag["isFromRefineFilter"] = true
                        activity.listingManager.applyFilters(filterParamsWithFlag)
                        activity.analyticsTracker.trackFilterApplied()
                    }
                    // The filter type is set on both paths, after the cleared or applied event has
                    // been tracked.
                    activity.analyticsTracker.setFilterType("standard_filters")

                    // The listing reloads with false once the filters are applied or cleared.
                    activity.viewModel.loadListing(
                        false
                    )
                }
            }
            // Any kind other than 0 to 2 goes to the web page screen.
            else -> {
                val result = result as androidx.activity.result.ActivityResult
                val activity = owner as WebAppActivity
                // Cookies are cleared and the page reloaded only on RESULT_OK.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.clearCookiesAndReload()
                }
            }
        }
    }
}

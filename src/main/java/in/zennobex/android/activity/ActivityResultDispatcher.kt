package `in`.zennobex.android.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.fragment.ProfileEditFragment
import `in`.zennobex.android.fragment.customeinfo.CustomInfoDetailFragment
import `in`.zennobex.android.fragment.homepage.CollectionsFragment
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import `in`.zennobex.android.hsplp.ui.activity.ProductListActivity
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel

// Shared result callback; `switch` selects which owner handles the result.
class ActivityResultDispatcher(private val owner: Any, private val `switch`: Int) :
    ActivityResultCallback<Any?> {
    /**
     * Each `switch` value fixes both the owner's type and the input's type; a mismatched pairing
     * fails the cast with ClassCastException.
     */
    override fun onActivityResult(input: Any?) {
        when (`switch`) {
            // For 0 the input is a nullable Uri; a null Uri means nothing was picked, so no crop
            // starts.
            0 -> {
                val uri = input as Uri?
                if (uri != null) {
                    (owner as MomentUploadActivity).startCrop(uri)
                }
            }

            1 -> {
                ProfileEditFragment.handleActivityResult(
                    owner as ProfileEditFragment,
                    input as ActivityResult
                )
            }

            2 -> {
                // From 2 on, the input must be an ActivityResult; the bare cast also smart-casts
                // input for the lines below.
                input as ActivityResult
                val customInfoDetailFragment = owner as CustomInfoDetailFragment
                if (input.resultCode == Activity.RESULT_OK) {
                    var data: Intent? = input.data
                    var serializableExtra: LoginResponse? = null
                    if (data != null) {
                        // On API 33 and above the typed getSerializableExtra overload is used;
                        // older levels use the untyped form with a safe cast, so a wrong type
                        // yields null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializableExtra = data.getSerializableExtra(
                                "VERIFICATION_DATA",
                                LoginResponse::class.java
                            )
                        } else {
                            serializableExtra =
                                data.getSerializableExtra("VERIFICATION_DATA") as? LoginResponse
                        }
                    }

                    // The success event is sent even when the extra is missing, so the view model
                    // can receive a null LoginResponse.
                    customInfoDetailFragment.getLoginViewModel().sendEvent(
                        LoginViewModel.LoginUiEvent.SuccessEvent(
                            serializableExtra,
                            "Mobile",
                            false,
                            true,
                            "OTP"
                        )
                    )
                }
            }

            3 -> {
                input as ActivityResult
                val collectionsFragment = owner as CollectionsFragment
                // Tracking needs both RESULT_OK and a logged-in user; a cancelled login is not
                // tracked.
                if (input.resultCode == Activity.RESULT_OK && UserStatus.getInstance().loginStatus) {
                    ActivityHelper.trackEvent(
                        collectionsFragment.getContext(),
                        "Discover",
                        "Wishlist button"
                    )
                }
            }

            4 -> {
                input as ActivityResult
                val cartFragment = owner as CartFragment
                if (input.resultCode == Activity.RESULT_OK) {
                    var data2: Intent? = input.data
                    var stringExtra: String? = null
                    if (data2 != null) {
                        stringExtra = data2.getStringExtra("action")
                    }

                    // Unlike the other callbacks, this comparison is case-sensitive, so only
                    // exactly "success" reloads the cart; a null extra never matches.
                    if ("success".equals(stringExtra, ignoreCase = false)) {
                        cartFragment.getViewModel().reloadCart(
                            "Mobile verify from message bar",
                            false,
                            true
                        )
                    }
                }
            }

            else -> {
                // Every value other than 0 to 4 falls here and requires a ProductListActivity
                // owner.
                input as ActivityResult
                val productListActivity = owner as ProductListActivity
                if (input.resultCode == Activity.RESULT_OK)  {
                    var data3: Intent? = input.data
                    var stringExtra2: String? = null
                    if (data3 != null) {
                        stringExtra2 = data3.getStringExtra("REDIRECT_ACTION")
                    }

                    // The two redirect actions are exclusive; any other or missing value does
                    // nothing.
                    if (stringExtra2 == "REDIRECT_WISHLIST_SCREEN") {
                        EventHub.getCommonEvents().trackEvent(
                            productListActivity.lifecycleScope,
                            productListActivity,
                            "PLP",
                            "Wishlist button"
                        )
                    } else if (stringExtra2 == "REDIRECT_WISHLIST_ITEM") {
                        // The wishlist toggle uses the product and position the view model holds,
                        // so they must be set before the login screen opens.
                        productListActivity.toggleWishlist(
                            productListActivity.getViewModel().selectedProduct(),
                            productListActivity.getViewModel().selectedPosition()
                        )
                    }
                }
            }
        }
    }
}

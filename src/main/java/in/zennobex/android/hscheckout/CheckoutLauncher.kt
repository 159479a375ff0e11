/*
 * Shows or updates a checkout bottom sheet kept in a FragmentManager under the "checkout" tag.
 * openCheckout passes parsed buy-now data to a sheet already present. Otherwise it builds a new
 * sheet from the JSON-encoded flags and the raw option string, and adds it. getCheckoutFragment
 * looks the sheet up the same way. deliverResponse searches a fragment's child manager, so it
 * finds the sheet only when openCheckout was given that fragment's childFragmentManager.
 */
package `in`.zennobex.android.hscheckout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.common.helper.getGson
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse
import `in`.zennobex.android.hscheckout.listener.PaymentResultListener
import `in`.zennobex.android.hscheckout.ui.CheckoutBottomSheet

object CheckoutLauncher {
    const val DEFAULT_FLAGS = 0

    @JvmStatic
    fun openCheckout(
        listener: PaymentResultListener,
        fragmentManager: FragmentManager,
        isFirstStep: Boolean,
        flags: Map<String, Any>?,
        additionalOptions: String?,
    ) {
            // A null option string does nothing, while an empty one still goes on to the steps
            // below.
            if (additionalOptions == null) return
            val fragment = fragmentManager.findFragmentByTag("checkout")
            if (fragment != null) {
              if (fragment is CheckoutBottomSheet) {
                // For a sheet already present, an empty string gives null buy-now data; any other
                // string is parsed by Gson, which throws on malformed JSON.
                val buyNowData =
                  if (additionalOptions.isEmpty()) {
                    null
                  } else {
                    getGson().fromJson<BuyNowResponse>(
                      additionalOptions,
                      object : TypeToken<BuyNowResponse>() {}.type,
                    )
                  }
                fragment.setBuyNowResponse(buyNowData)
              }
            } else {
                // No checkout fragment yet: create and add one
                val featureFlags = Gson().toJson(flags)
                val checkout =
                  CheckoutBottomSheet.newInstance(
                    flags = featureFlags,
                    isZennobex = isFirstStep,
                    buyNowData = additionalOptions,
                  )
                checkout.setPaymentResultListener(listener)
                val ft = fragmentManager.beginTransaction()
                // Container id 0 adds the sheet without placing it in any view container.
                ft.add(DEFAULT_FLAGS, checkout, "checkout")
                // The commit goes ahead even after state was saved, but the add is then lost if
                // that saved state is restored.
                ft.commitAllowingStateLoss()
            }
    }

    /**
     * The checkout sheet added under the "checkout" tag to the given manager, or null.
     */
    @JvmStatic
    fun getCheckoutFragment(fragmentManager: FragmentManager?): Fragment? =
        fragmentManager?.findFragmentByTag("checkout")

    @JvmStatic
    fun deliverResponse(fragment: Fragment?, response: AddressResponse) {
        val previousFragment = fragment?.childFragmentManager?.findFragmentByTag("checkout")
        if (previousFragment is CheckoutBottomSheet) {
          previousFragment.updateAddress(response)
        }
    }
}

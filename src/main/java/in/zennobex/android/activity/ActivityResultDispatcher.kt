package `in`.zennobex.android.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import `in`.zennobex.android.hscart.ui.fragment.CartFragment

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

            // Kinds other than 0 and 4 do nothing.

            4 -> {
                input as ActivityResult
                val cartFragment = owner as CartFragment
                if (input.resultCode == Activity.RESULT_OK) {
                    var data: Intent? = input.data
                    var action: String? = null
                    if (data != null) {
                        action = data.getStringExtra("action")
                    }

                    // The comparison is case-sensitive, so only
                    // exactly "success" reloads the cart; a null extra never matches.
                    if ("success".equals(action, ignoreCase = false)) {
                        cartFragment.viewModel.reloadCart(
                            "Mobile verify from message bar",
                            false,
                            true
                        )
                    }
                }
            }

        }
    }
}

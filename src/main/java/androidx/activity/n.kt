/*
 * Dispatches a single deferred action, posted as a Runnable, to whichever library or app object
 * was captured with it. The constructor stores an untyped target and a case index. When run
 * executes, it casts the target to the type that case expects and calls one method on it. The
 * index must match the target's type, because a mismatch throws ClassCastException only when the
 * action finally runs, not when it is posted.
 */
package androidx.activity

import android.graphics.Rect
import android.view.TouchDelegate

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1ySDK
import com.appsflyer.internal.AFj1tSDK
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.microsoft.clarity.e.Q

import `in`.zennobex.android.activity.FavouriteBrandsActivity
import `in`.zennobex.android.activity.OrderCancelActivity
import `in`.zennobex.android.activity.OrderReturnActivity
import `in`.zennobex.android.activity.OrderReturnDetailsCallback
import `in`.zennobex.android.activity.OrderCancelCallback
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.adapter.MomentsAdapter
import `in`.zennobex.android.adapter.ReturnableItemsAdapter
import `in`.zennobex.android.components.hero.HeroCarousel
import `in`.zennobex.android.fragment.AccountFragment
import `in`.zennobex.android.fragment.OnboardingVideoFragment
import `in`.zennobex.android.ui.ratings.RateProductsFragment
import `in`.dortarix.hypersdk.analytics.LogSessioniser
import `in`.dortarix.services.HyperServices

import java.io.InputStream

import kotlinx.coroutines.launch

import org.json.JSONObject

// Runs one of several posted actions on the captured object, chosen by index
class n(@JvmField val b_3: Any?, @JvmField val a_4: Int) : Runnable {
    override fun run() {
        // Indexes 0 to 26 each pick an explicit case; any other value, such as 27 or -1, falls
        // through to the HyperServices branch at the end.
        when (a_4) {
            0 -> {
                val activity = b_3 as ComponentActivity
                // Known failures of a back press after the state was saved are ignored
                runCatching { ComponentActivity.`access$onBackPressed$s1027565324`(activity) }
                    .onFailure {
                        // Only these two exact type-and-message pairs are swallowed; the same
                        // exception types with any other message, and every other throwable, are
                        // rethrown to the caller of run.
                        if (!(it is IllegalStateException && it.message == "Can not perform this action after onSaveInstanceState")
                            && !(it is NullPointerException && it.message == "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")
                        ) {
                            throw it
                        }
                    }
            }
            1 -> (b_3 as Toolbar).collapseActionView()
            2 -> (b_3 as androidx.media3.ui.i).a0()
            3 -> androidx.room.n.b(b_3 as androidx.room.n)
            4 -> androidx.work.impl.background.systemalarm.d.b(b_3 as androidx.work.impl.background.systemalarm.d)


            5 -> com.airbnb.lottie.utils.j.b(b_3 as InputStream)
            6 -> com.airbnb.lottie.l0.a(b_3 as com.airbnb.lottie.l0)
            7 -> AFLogger.b(b_3 as Array<AFh1ySDK>)
            8 -> AFj1tSDK.b(b_3 as AFj1tSDK)
            9 -> DeviceAuthDialog.A(b_3 as DeviceAuthDialog)
            10 -> ToolTipPopup.b(b_3 as ToolTipPopup)


            11 -> (b_3 as SearchView).q()
            // Only the inner a_4 field is asked to lay out again, not the TextInputLayout itself.
            12 -> (b_3 as TextInputLayout).a_4.requestLayout()
            13 -> AppStartTrace.c(b_3 as AppStartTrace)
            14 -> Q.a(b_3 as Q)
            15 -> (b_3 as com.tbuonomo.viewpagerdotsindicator.a).e()
            16 -> FavouriteBrandsActivity.notifyAdapterChanged(b_3 as FavouriteBrandsActivity)
            // The callback carries just the activity, so its cancellable-items adapter is fetched
            // from it and told the whole data set changed, which rebinds every row.
            17 -> OrderCancelActivity.getCancellableOrderItemsAdapter((b_3 as OrderCancelCallback).activity).notifyDataSetChanged()


            // Same pattern as case 17, applied to the return-items adapter reached through the
            // return-details callback.
            18 -> OrderReturnActivity.getOrderReturnItemAdapter((b_3 as OrderReturnDetailsCallback).activity).notifyDataSetChanged()
            19 -> BottombarNavigationActivity.hideUserNudgeIfVisible(b_3 as BottombarNavigationActivity)
            20->{
                // Case 20 widens the filled heart's touch area: its hit rectangle, in its parent's
                // coordinates, is read first and then grown.
                val touchHitArea = Rect()
                val holder = b_3 as MomentsAdapter.MomentViewHolder
                holder.filledHeart.getHitRect(touchHitArea)
                // Only the right edge moves, by 100 pixels, so a rectangle spanning 40 to 88
                // becomes 40 to 188 while top, bottom and left stay unchanged.
                touchHitArea.right = touchHitArea.right + 100
                val touchDelegate = TouchDelegate(touchHitArea, holder.filledHeart)
                // Touches landing inside the widened rectangle on the likes container are
                // forwarded to the filled heart; assigning a new delegate replaces any earlier one
                // on that container.
                holder.likesContainer.touchDelegate = touchDelegate
            }
            21 -> {
                // Forces the row's checkbox on rather than toggling it, so an already checked box
                // stays checked.
                ReturnableItemsAdapter.ReturnableItemViewHolder.itemBinding(b_3 as ReturnableItemsAdapter.ReturnableItemViewHolder).checkBox.isChecked = true

            }
            22->{
                val timeout = HeroCarousel.initialPage
                with(b_3 as HeroCarousel){
                    // The collect job launches in the lifecycle scope of the view tree's owner; if
                    // no owner is found, the safe calls make this a no-op and nothing is launched.
                    ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch(block = HeroCarousel.HeroCarouselCollectJob(this, null))
                }

            }
            23->{
                AccountFragment.scrollToTop(b_3 as AccountFragment)

            }

            24->{
                OnboardingVideoFragment.expandGoBackTouchArea(b_3 as OnboardingVideoFragment)

            }
            25->{
                RateProductsFragment.submitSelectedRating(b_3 as RateProductsFragment)

            }
            26->{
                // Here the target is a plain JSONObject that is handed to the static call, rather
                // than a component whose method is invoked.
                LogSessioniser.d(b_3 as JSONObject)

            }
            else -> HyperServices.a(b_3 as HyperServices)
        }

    }
}

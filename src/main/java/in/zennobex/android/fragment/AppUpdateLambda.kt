/*
 * Wraps AccountFragment.handleAppUpdateState as a one-argument function, passing each
 * AppUpdateStatus on together with the captured owner fragment.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.appupdate.AppUpdateStatus
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AppUpdateLambda(
    val owner: AccountFragment
) : Lambda<Unit>(1), Function1<AppUpdateStatus, Unit> {
    override fun invoke(state: AppUpdateStatus) {
        AccountFragment.handleAppUpdateState(owner, state)
    }
}

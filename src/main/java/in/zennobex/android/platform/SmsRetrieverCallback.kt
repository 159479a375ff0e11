/*
 * Passes a successful SMS Retriever start to the listener as onToggled(true). The Void result is
 * ignored.
 */
package `in`.zennobex.android.platform

class SmsRetrieverCallback(private val smsHandler: PlatformToggleListener) : Function1<Void?, Unit> {

    override fun invoke(result: Void?) {
        smsHandler.onToggled(true)
    }
}

/*
 * Adapts a receiver to a Boolean callback that passes the flag to
 * HeroCarousel.onPauseResumeHandler on each call.
 */
package `in`.zennobex.android.components.hero


/**
 * Bound reference to [HeroCarousel.onPauseResumeHandler].
 */
class PauseResumeHandlerRef(private val receiver: Any?) :
    Function1<Boolean, Unit> {
    override fun invoke(p: Boolean) {
        (this.receiver as HeroCarousel).onPauseResumeHandler(p)
    }
}

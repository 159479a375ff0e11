package `in`.zennobex.android.components.hero

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [HeroCarousel.onPauseResumeHandler].
 */
class PauseResumeHandlerRef(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, HeroCarousel::class.java, "onPauseResumeHandler",
        "onPauseResumeHandler(Z)V", 0
    ),
    Function1<Boolean, Unit> {
    /**
     * Receiver is cast on every call; a non-HeroCarousel receiver throws ClassCastException only
     * when the handler fires.
     */
    override fun invoke(p: Boolean) {
        (this.receiver as HeroCarousel).onPauseResumeHandler(p)
    }
}

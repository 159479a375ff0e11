package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.domain.usecase.LogoutUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
    val logoutUseCase: LogoutUseCase,
) :
    AndroidViewModel(application) {

    /**
     * Unbuffered rendezvous channel: each send suspends until a collector receives it, so events
     * wait rather than drop while no one observes.
     */
    private val _uiEvents = Channel<LoginUiEvent>()
    /**
     * receiveAsFlow shares one channel, so with several collectors each event reaches only one of
     * them.
     */
    val uiEvents = _uiEvents.receiveAsFlow()
    private var prefillTimeStamp: Long? = null
    /**
     * Every assignment, including null, restamps the prefill time, which
     * getPrefilledLoginIdIfFresh compares against.
     */
    var prefilledLoginId: String? = null
        set(value) {
            field = value
            prefillTimeStamp = System.currentTimeMillis()
        }

    var goBackOnFinish: Boolean = false
    var showOnlyMobileUI: Boolean = false
    var isCheckoutFlow: Boolean = false
    var lastPagePosition: Int = 0
    var isPopUpStyle: Boolean = false
    var fromScreen: String? = null
    var fromValidationType: String? = null
    var fromLocation: String? = null
    var fromRedirect: String? = null
    var initialScreen: String? = null
    var otpReason: String? = null
    var logoutUserForPRR: Boolean = false
    var redirectType: String? = null
    var redirectMessage: String? = null

    /**
     * Collection runs in viewModelScope and is cancelled only when the view model is cleared, so
     * each call adds another collector.
     */
    fun observeUiEvents(listener: (isSuccess: Boolean) -> Unit) {
        viewModelScope.launch {
            logoutCoroutine(listener)
        }
    }

    /**
     * Sending is launched so callers never suspend on the rendezvous channel; event order across
     * separate calls is not guaranteed.
     */
    fun sendEvent(event: LoginUiEvent) {
        viewModelScope.launch {
            _uiEvents.send(event)
        }
    }

    sealed class LoginUiEvent {
        data object GoToEmailEvent : LoginUiEvent()
        data object GoToMobileEvent : LoginUiEvent()
        data object GoToJoinEvent : LoginUiEvent()
        data class ProcessDeeplinkEvent(val link: String?) : LoginUiEvent()
        data class DisplayMessageEvent(val message: String?) : LoginUiEvent()
        data class SuccessEvent(
            val response: LoginResponse?,
            val authenticationType: String?,
            val isRegister: Boolean,
            private val noRedirect: Boolean,
            val validationType: String
        ) : LoginUiEvent()
    }

    // The prefilled id is only returned when it was set after the given time (or no time is given).
    fun getPrefilledLoginIdIfFresh(customerInfoUpdateTime: Long?): String? {
        return if (prefillTimeStamp != null && prefilledLoginId != null){
            // Strictly later only: a prefill stamped at the same millisecond as the update time is
            // treated as stale.
            if(customerInfoUpdateTime == null || prefillTimeStamp!! > customerInfoUpdateTime) {
                prefilledLoginId
            } else null
        } else null
    }

    /** The route the screen was opened on (initialRouteName). */
    fun flowType(): String? = initialScreen

    /** The pager page shown before the current one. */
    fun previousPage(): Int = lastPagePosition

    /** Mobile page's "use e-mail instead" link. */
    fun toggleLoginMethod() {
        sendEvent(LoginUiEvent.GoToEmailEvent)
    }

    /** E-mail page's back button: back to the mobile page. */
    fun onBackEvent() {
        sendEvent(LoginUiEvent.GoToMobileEvent)
    }

    /** E-mail page's "something not working?" link: on to the sign-up page. */
    fun somethingNotWorkingEvent() {
        sendEvent(LoginUiEvent.GoToJoinEvent)
    }

    /**
     * Moves from one route to another (LOGIN, MOBILE_LOGIN, EMAIL_LOGIN, SIGN_UP); from is the
     * page asking.
     */
    fun switchFromTo(from: String?, to: String?, animate: Boolean) {
        when (to) {
            SIGN_UP -> sendEvent(LoginUiEvent.GoToJoinEvent)
            EMAIL_LOGIN -> sendEvent(LoginUiEvent.GoToEmailEvent)
            else -> sendEvent(LoginUiEvent.GoToMobileEvent)
        }
    }

    /**
     * Back from a page: to the given route, or with none to the page shown before.
     */
    fun performBackAction(from: String?, to: String?) {
        if (to != null) {
            switchFromTo(from, to, true)
        } else {
            sendEvent(if (previousPage() == 1) LoginUiEvent.GoToEmailEvent else LoginUiEvent.GoToMobileEvent)
        }
    }

    companion object {
        const val LOGIN = "LOGIN"
        const val EMAIL_LOGIN = "EMAIL_LOGIN"
        const val SIGN_UP = "SIGN_UP"
    }
}

/*
 * Declares a single private length constant, 6, and no methods.
 */
package `in`.zennobex.android.domain.usecase

class ValidatePinCodeUseCase {

    companion object {
        /**
         * Private, so no code outside this companion can read it.
         */
        private const val PIN_CODE_LENGTH = 6
    }
}

/*
 * isValid simply delegates. Null, any length other than ten, or a non-digit gives false, and
 * Character.isDigit also accepts non-ASCII digits.
 */
package `in`.zennobex.android.domain.usecase

/**
 * A valid mobile number is exactly ten digits, for example "9876543210".
 */
class ValidateMobileUseCase {

    fun isValidMobile(value: String?): Boolean {
        return value != null && value.length == 10 && value.all { Character.isDigit(it) }
    }

    fun isValid(value: String?): Boolean = isValidMobile(value)
}

/*
 * Maps the integer arTransformation value to a mode; null or unknown values become NORMAL.
 */
package `in`.zennobex.android.common.media

enum class TransformMode(val value: Int) {
    NORMAL(0),

    // processed by this interceptor
    APP_CONFIG(1);

    companion object {
        fun fromValue(value: Int?): TransformMode {
            return entries.find { value != null && it.value == value } ?: NORMAL
        }
    }
}

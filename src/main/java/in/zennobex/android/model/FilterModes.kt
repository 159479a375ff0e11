package `in`.zennobex.android.model

/**
 * Names the filter modes: six attribute kinds plus SORT and FILTER.
 */
enum class FilterModes {
    GENDER,
    SIZE,
    AGE,
    CATEGORY,
    PRICE,
    COLOR,
    SORT,
    FILTER
}

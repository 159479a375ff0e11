/*
 * Two non-null strings that together make up a department label.
 */
package `in`.zennobex.android.api.model

data class DepartmentLabel(

        val h1: String,
        val h2: String
)

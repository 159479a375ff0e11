package `in`.zennobex.android.hsplp.domain.model.main

/**
 * Base class for list items
 */
sealed class ListItem

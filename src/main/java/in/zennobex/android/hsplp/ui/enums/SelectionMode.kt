package `in`.zennobex.android.hsplp.ui.enums

/**
 * Selection modes for selectable items.
 */
enum class SelectionMode {
    /** Only one item can be selected at a time */
    SINGLE_SELECT,
    
    /** Multiple items can be selected simultaneously */
    MULTI_SELECT;

    /**
     * Empty companion lets other files add static-style extensions on SelectionMode.
     */
    companion object
}

package androidx.activity;

public final class j0 {
    /**
     * Fixed integer resource identifiers; the private constructor prevents instantiation.
     */
    public static final int report_drawn = 2131364333;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365179;

    private j0() {
    }
}

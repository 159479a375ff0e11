package in.zennobex.android.hsplp.ui.activity;

/**
 * Base dependencies interface for activity-level components.
 * Hilt generates implementation automatically.
 */
public interface ActivityDependencies {
}

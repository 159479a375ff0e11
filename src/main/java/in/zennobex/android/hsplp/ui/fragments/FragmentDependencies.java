package in.zennobex.android.hsplp.ui.fragments;

/**
 * Base dependencies interface for fragment-level components.
 * Hilt generates implementation automatically.
 */
public interface FragmentDependencies {
}

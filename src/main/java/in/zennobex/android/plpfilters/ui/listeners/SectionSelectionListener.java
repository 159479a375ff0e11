/*
 * Both positions arrive in one call, so an implementer can update the old and new sections
 * together.
 */
package in.zennobex.android.plpfilters.ui.listeners;

public interface SectionSelectionListener {
    /**
     * Reports the newly selected section position, then the previously selected one.
     */
    void onSectionSelected(int newPosition, int oldPosition);
}

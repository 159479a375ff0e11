/*
 * Empty marker type that the fragment base casts its injection component to.
 */
package in.zennobex.android.fragment.homepage;

public interface CollectionsComponent {
}

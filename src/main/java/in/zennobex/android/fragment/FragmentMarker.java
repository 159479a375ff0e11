/*
 * Empty interface that declares no methods for implementers to provide.
 */
package in.zennobex.android.fragment;

public interface FragmentMarker {
}

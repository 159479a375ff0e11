package in.zennobex.android.hscart.ui.fragment;

/**
 * Interface with no members, implemented by the fragment component.
 */
public interface FragmentComponent {
}

package in.zennobex.android.hscart.ui.fragment;

/**
 * Empty marker type that the component returned by generatedComponent() is cast to when this
 * fragment is first attached.
 */
public interface CartFragmentInjector {
}

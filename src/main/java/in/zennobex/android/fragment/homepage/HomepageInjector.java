package in.zennobex.android.fragment.homepage;

/**
 * Interface with no members, implemented by the fragment component.
 */
public interface HomepageInjector {
}

package in.zennobex.android.fragment;

/**
 * Interface with no members; HiltBaseFragment casts its fragment component to it.
 */
public interface RecentlyFragmentInjector {
}

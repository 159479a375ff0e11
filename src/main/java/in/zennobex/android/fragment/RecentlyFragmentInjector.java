package in.zennobex.android.fragment;

/**
 * Interface with no members; HiltRecentlyFragment casts its fragment component to it.
 */
public interface RecentlyFragmentInjector {
}

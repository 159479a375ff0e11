package in.zennobex.android.fragment;

/**
 * Interface with no members; HiltBaseFragmentAlt casts its fragment component to it.
 */
public interface VerifyFragmentInjector {
}

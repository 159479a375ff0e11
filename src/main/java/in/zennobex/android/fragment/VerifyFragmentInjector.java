package in.zennobex.android.fragment;

/**
 * Interface with no members; HiltVerifyFragment casts its fragment component to it.
 */
public interface VerifyFragmentInjector {
}

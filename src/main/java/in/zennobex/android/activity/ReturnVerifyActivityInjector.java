package in.zennobex.android.activity;

/**
 * Interface with no members; ReturnVerifyBaseActivity casts its activity component to it.
 */
public interface ReturnVerifyActivityInjector {
}

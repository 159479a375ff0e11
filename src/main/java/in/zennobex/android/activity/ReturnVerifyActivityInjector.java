package in.zennobex.android.activity;

/**
 * Interface with no members; BaseHiltActivity casts its activity component to it.
 */
public interface ReturnVerifyActivityInjector {
}

package in.zennobex.android.activity;

/**
 * Interface with no members; OrderConfirmationNewBaseActivity casts its activity component to it.
 */
public interface OrderConfirmationActivityNewInjector {
}

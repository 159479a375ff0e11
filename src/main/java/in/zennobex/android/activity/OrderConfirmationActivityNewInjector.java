package in.zennobex.android.activity;

/**
 * Interface with no members; HiltBaseActivity3 casts its activity component to it.
 */
public interface OrderConfirmationActivityNewInjector {
}

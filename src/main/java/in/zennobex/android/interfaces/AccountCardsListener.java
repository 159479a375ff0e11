/*
 * Neither method takes arguments, so an implementer cannot tell which settings row sent the
 * primary click.
 */
package in.zennobex.android.interfaces;

/**
 * Clicks of the account header and settings rows: the settings rows (orders, header, footer) fire
 * the primary click, the header's sign-in link the secondary one.
 */
public interface AccountCardsListener {

    void onPrimaryClick();

    void onSecondaryClick();
}

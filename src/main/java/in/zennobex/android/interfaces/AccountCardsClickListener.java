/*
 * Both callbacks take no arguments, so the receiver learns only which action fired.
 */
package in.zennobex.android.interfaces;

/**
 * Clicks of the account cards: a card fires the primary action, the connect section the secondary
 * one.
 */
public interface AccountCardsClickListener {

    void onPrimaryAction();

    void onSecondaryAction();
}

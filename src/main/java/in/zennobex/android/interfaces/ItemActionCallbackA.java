/*
 * Two no-argument callbacks, one for an item's primary action and one for its secondary action.
 */
package in.zennobex.android.interfaces;

public interface ItemActionCallbackA {

    void onPrimaryAction();
    void onSecondaryAction();

}

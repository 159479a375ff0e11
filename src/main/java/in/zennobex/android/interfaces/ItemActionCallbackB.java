/*
 * Two no-argument callbacks, one for an item's primary click and one for its secondary click.
 */
package in.zennobex.android.interfaces;

public interface ItemActionCallbackB {

    void onPrimaryClick();
    void onSecondaryClick();

}

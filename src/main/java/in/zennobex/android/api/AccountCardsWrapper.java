/*
 * Holds one public, mutable name string and has no behavior.
 */
package in.zennobex.android.api;

public class AccountCardsWrapper {

    public String name;
}

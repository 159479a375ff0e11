/*
 * Account list entry: an int type, a name and a guest-access flag.
 */
package in.zennobex.android.api.model;

public class AccountListType {
    public int type;
    public String name;
    public boolean hasGuestAccess;
}

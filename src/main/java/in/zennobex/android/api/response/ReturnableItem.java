/*
 * Lets one list hold both headers and returnable entries, told apart by isHeader.
 */
package in.zennobex.android.api.response;

public interface ReturnableItem {
    boolean isHeader();
    String headerName();
}

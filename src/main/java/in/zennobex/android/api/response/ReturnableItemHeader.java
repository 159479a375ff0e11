/*
 * A list entry that marks a header row and returns the name it was built with. Its isHeader()
 * result is fixed at true whatever boolean is passed to the constructor.
 */
package in.zennobex.android.api.response;

public class ReturnableItemHeader implements ReturnableItem {

    boolean isHeader;
    String headerName;

    public ReturnableItemHeader(boolean isHeader, String headerName) {
        this.isHeader = isHeader;
        this.headerName = headerName;
    }

    @Override
    public String headerName() {
        return headerName;
    }

    /**
     * Returns a constant rather than the stored isHeader field.
     */
    @Override
    public boolean isHeader() {
        return true;
    }
}

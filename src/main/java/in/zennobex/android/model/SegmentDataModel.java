/*
 * Groups a source screen and location with a list position and a custom tile id.
 */
package in.zennobex.android.model;

public class SegmentDataModel {

    public String fromScreen;
    public String fromLocation;
    public int position;
    public int customTileId;

}

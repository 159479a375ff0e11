/*
 * One image in a tile grid, with its URLs, MIME type, size, an action, a slice id, an optional
 * timer and video details, and the number of columns that share its row.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.domain.model.tile.VideoDetails;

import java.io.Serializable;

public class TileImage implements Serializable{

    public String imageUrl;

    public String mimeType;

    public String appImageUrl;

    public String actionUri;

    public int width;

    public int height;

    public String action_type;

    public String action_value;

    public String sliceId;

    public TileGridTimer timer;

    public int columnsInCurrentRow;

    public VideoDetails videoDetails;

    public boolean showFeatureVideo;
}

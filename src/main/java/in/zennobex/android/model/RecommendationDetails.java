/*
 * Serializable settings for a recommendation section: status, title, refresh and show/hide rates,
 * tile sizing factors and tracking name.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class RecommendationDetails implements Serializable{
    public boolean status;
    public String title;
    public int refreshFrequency;
    public int showRate;
    public int hideRate;
    public boolean showTitle;
    public boolean showTileName;
    public double tileWidthFactor;
    public double tileImageAspectRatio;
    public String sectionTrackingName;
}

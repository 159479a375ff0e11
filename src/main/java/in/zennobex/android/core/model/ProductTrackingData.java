/*
 * Serializable holder for product analytics attributes, read and written with Gson. Fields without
 * an annotation use their Java names as JSON keys. Annotated fields use the snake_case key given
 * in @SerializedName, both when reading and when writing. Five repeated groups, lp1 to lp5, each
 * carry the same seven attributes.
 */
package in.zennobex.android.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductTrackingData implements Serializable {
    public String plp;
    public String pattern;
    public String character;
    public String sortBy;
    public String sortBarGroup;
    public String sortBar;
    public String hbt;
    public String section;
    public String funnel;
    /**
     * The only primitive field: it cannot be null, and it stays 0 when the JSON has no funnelRow
     * key, so a row of 0 and a missing row look the same.
     */
    public int funnelRow;
    public String funnelTile;
    public String cta;
    public String atcDate;
    public String atcSite;
    public String atcUser;
    public String merchType;
    public String style;
    public String country;
    public String subSection;
    public String site;
    public String funnelSection;
    public String taste;
    public String weave;
    public String season;
    /**
     * From here on every field is annotated, so renaming a Java field leaves its JSON key
     * unchanged. Changing an annotation, though, stops existing JSON from matching that field.
     */
    @SerializedName("style_code")
    public String styleCode;
    @SerializedName("property_type")
    public String propertyType;
    @SerializedName("source_tile_type")
    public String sourceTileType;
    @SerializedName("slice_id")
    public String sliceId;
    @SerializedName("banner_name")
    public String bannerName;
    @SerializedName("redirected_from_colour_widget")
    public String redirectedFromColourWidget;
    @SerializedName("count_of_pids_in_style_code")
    public String countOfPidsInStyleCode;
    @SerializedName("is_pid_aplus")
    public String isPidAPlus;
    @SerializedName("aplus_usp_list")
    public String aPlusUspList;
    @SerializedName("aplus_content_type")
    public String aPlusContentType;
    @SerializedName("aplus_virtual_group_name")
    public String aPlusVirtualGroupName;
    /**
     * Start of the lp1 group; lp2 to lp5 repeat the same seven suffixes, slice_id through
     * funnel_tile, with matching Java names.
     */
    @SerializedName("lp1_slice_id")
    public String lp1SliceId;
    @SerializedName("lp1_id")
    public String lp1Id;
    @SerializedName("lp1_property_type")
    public String lp1PropertyType;
    @SerializedName("lp1_banner_name")
    public String lp1BannerName;
    @SerializedName("lp1_name")
    public String lp1Name;
    /**
     * Unlike the top-level int funnelRow, the per-group row is a String, so it may be null and is
     * not parsed as a number here.
     */
    @SerializedName("lp1_funnel_row")
    public String lp1FunnelRow;
    @SerializedName("lp1_funnel_tile")
    public String lp1FunnelTile;
    @SerializedName("lp2_slice_id")
    public String lp2SliceId;
    @SerializedName("lp2_id")
    public String lp2Id;
    @SerializedName("lp2_property_type")
    public String lp2PropertyType;
    @SerializedName("lp2_banner_name")
    public String lp2BannerName;
    @SerializedName("lp2_name")
    public String lp2Name;
    @SerializedName("lp2_funnel_row")
    public String lp2FunnelRow;
    @SerializedName("lp2_funnel_tile")
    public String lp2FunnelTile;
    @SerializedName("lp3_slice_id")
    public String lp3SliceId;
    @SerializedName("lp3_id")
    public String lp3Id;
    @SerializedName("lp3_property_type")
    public String lp3PropertyType;
    @SerializedName("lp3_banner_name")
    public String lp3BannerName;
    @SerializedName("lp3_name")
    public String lp3Name;
    @SerializedName("lp3_funnel_row")
    public String lp3FunnelRow;
    @SerializedName("lp3_funnel_tile")
    public String lp3FunnelTile;
    @SerializedName("lp4_slice_id")
    public String lp4SliceId;
    @SerializedName("lp4_id")
    public String lp4Id;
    @SerializedName("lp4_property_type")
    public String lp4PropertyType;
    @SerializedName("lp4_banner_name")
    public String lp4BannerName;
    @SerializedName("lp4_name")
    public String lp4Name;
    @SerializedName("lp4_funnel_row")
    public String lp4FunnelRow;
    @SerializedName("lp4_funnel_tile")
    public String lp4FunnelTile;
    @SerializedName("lp5_slice_id")
    public String lp5SliceId;
    @SerializedName("lp5_id")
    public String lp5Id;
    @SerializedName("lp5_property_type")
    public String lp5PropertyType;
    @SerializedName("lp5_banner_name")
    public String lp5BannerName;
    @SerializedName("lp5_name")
    public String lp5Name;
    @SerializedName("lp5_funnel_row")
    public String lp5FunnelRow;
    /**
     * Last field: there is no lp6 group, so a sixth level would need seven new fields, each with
     * its own key.
     */
    @SerializedName("lp5_funnel_tile")
    public String lp5FunnelTile;

}

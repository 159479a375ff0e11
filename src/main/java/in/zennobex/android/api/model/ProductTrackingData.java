/*
 * Serializable bag of analytics attributes attached to a product, with no behaviour of its own.
 * Fields with @SerializedName are read and written under snake_case JSON keys. Under Gson's
 * default naming the other fields use their Java names as keys. The lp1 to lp5 groups repeat the
 * same set of attributes (name, id, slice id, property type, funnel row, funnel tile, banner name)
 * across five numbered slots.
 */
package in.zennobex.android.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductTrackingData implements Serializable {

    /**
     * The annotation maps this field to the JSON key slice_id, so renaming the Java field leaves
     * serialized output unchanged, but changing the annotation string changes the wire key.
     */
    @SerializedName("slice_id")
    public String sliceId;

    @SerializedName("property_type")
    public String propertyType;


    public String funnel;

    public String funnelSection;

    /**
     * Unlike the per-slot funnel rows further down, this one is an int, so an absent value reads
     * as 0 and cannot be told apart from a real row 0.
     */
    public int funnelRow;

    public String funnelTile;

    public String section;

    public String subSection;

    public String plp;

    public String taste;

    public String hbt;

    public String merchType;

    @SerializedName("banner_name")
    public String bannerName;

    public String season;

    public String atcUser;

    public String atcSite;

    public String atcDate;

    public String sortBy;

    public String sortBarGroup;

    public String sortBar;

    public String pattern;

    public String weave;

    public String style;

    public String country;

    public String character;

    public String site;

    /**
     * Each slot number from 1 to 5 indexes one parallel group; all seven lpN fields for a given N
     * describe the same slot.
     */
    @SerializedName("lp1_name")
    public String lp1Name;

    @SerializedName("lp2_name")
    public String lp2Name;

    @SerializedName("lp3_name")
    public String lp3Name;

    @SerializedName("lp4_name")
    public String lp4Name;

    @SerializedName("lp5_name")
    public String lp5Name;

    @SerializedName("lp1_id")
    public String lp1Id;

    @SerializedName("lp2_id")
    public String lp2Id;

    @SerializedName("lp3_id")
    public String lp3Id;

    @SerializedName("lp4_id")
    public String lp4Id;

    @SerializedName("lp5_id")
    public String lp5Id;

    @SerializedName("lp1_slice_id")
    public String lp1SliceId;

    @SerializedName("lp2_slice_id")
    public String lp2SliceId;

    @SerializedName("lp3_slice_id")
    public String lp3SliceId;

    @SerializedName("lp4_slice_id")
    public String lp4SliceId;

    @SerializedName("lp5_slice_id")
    public String lp5SliceId;

    @SerializedName("lp1_property_type")
    public String lp1PropertyType;

    @SerializedName("lp2_property_type")
    public String lp2PropertyType;

    @SerializedName("lp3_property_type")
    public String lp3PropertyType;

    @SerializedName("lp4_property_type")
    public String lp4PropertyType;

    @SerializedName("lp5_property_type")
    public String lp5PropertyType;

    /**
     * Per-slot funnel rows are Strings, not int like funnelRow above, so copying between the two
     * needs parsing or formatting.
     */
    @SerializedName("lp1_funnel_row")
    public String lp1FunnelRow;
    @SerializedName("lp2_funnel_row")
    public String lp2FunnelRow;
    @SerializedName("lp3_funnel_row")
    public String lp3FunnelRow;
    @SerializedName("lp4_funnel_row")
    public String lp4FunnelRow;
    @SerializedName("lp5_funnel_row")
    public String lp5FunnelRow;
    @SerializedName("lp1_funnel_tile")
    public String lp1FunnelTile;
    @SerializedName("lp2_funnel_tile")
    public String lp2FunnelTile;
    @SerializedName("lp3_funnel_tile")
    public String lp3FunnelTile;
    @SerializedName("lp4_funnel_tile")
    public String lp4FunnelTile;
    @SerializedName("lp5_funnel_tile")
    public String lp5FunnelTile;
    @SerializedName("lp1_banner_name")
    public String lp1BannerName;
    @SerializedName("lp2_banner_name")
    public String lp2BannerName;
    @SerializedName("lp3_banner_name")
    public String lp3BannerName;
    @SerializedName("lp4_banner_name")
    public String lp4BannerName;
    @SerializedName("lp5_banner_name")
    public String lp5BannerName;

}

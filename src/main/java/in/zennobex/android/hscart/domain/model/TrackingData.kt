/*
 * Holds the analytics attributes attached to a product or add-to-cart event, as one flat record
 * that Gson turns into or out of JSON. Fields with @SerializedName use the snake_case key given
 * there. The other fields use the Kotlin property name as the key, unless the Gson instance sets a
 * naming policy. Every field is a nullable var, so callers can fill or overwrite attributes one at
 * a time after construction, and any attribute may be absent.
 */
package `in`.zennobex.android.hscart.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only funnelRow has a default, so a direct constructor call must pass every other argument, even
 * if that argument is null. The class has no no-argument constructor, so Gson builds instances
 * without running this constructor. A funnelRow key missing from the JSON therefore ends up null
 * rather than 0. funnelRow is an Int, while the lp1 to lp5 funnel row fields are Strings, so the
 * two kinds of row serialize differently (5 versus "5"). The five lpN groups each repeat the same
 * seven attributes under their own prefixes. Being a data class, equals, hashCode and copy cover
 * all the fields. Because every field is a var, changing a field while the object sits in a
 * hash-based collection changes its hashCode.
 */
data class TrackingData(
    var atcUser: String?,
    var funnel: String?,
    var section: String?,
    var subSection: String?,
    var plp: String?,
    var site: String?,
    var atcDate: String?,
    var funnelSection: String?,
    var funnelTile: String?,
    var funnelRow: Int? = 0,
    var sortBar: String?,
    var sortBarGroup: String?,
    var sortBy: String?,
    var merchType: String?,
    var country: String?,
    var atcSite: String?,
    var hbt: String?,
    var taste: String?,
    var season: String?,
    var style: String?,
    var pattern: String?,
    var character: String?,
    var weave: String?,

    @SerializedName("property_type")
    var propertyType: String?,

    @SerializedName("slice_id")
    var sliceId: String?,

    var cta: String?,

    @SerializedName("banner_name")
    var bannerName: String?,

    // LP1

    @SerializedName("lp1_slice_id")
    var lp1SliceId: String?,

    @SerializedName("lp1_property_type")
    var lp1PropertyType: String?,

    @SerializedName("lp1_banner_name")
    var lp1BannerName: String?,

    @SerializedName("lp1_funnel_row")
    var lp1FunnelRow:String?,

    @SerializedName("lp1_funnel_tile")
    var lp1FunnelTile:String?,

    @SerializedName("lp1_name")
    var lp1Name: String?,

    @SerializedName("lp1_id")
    var lp1Id: String?,

    // LP2

    @SerializedName("lp2_slice_id")
    var lp2SliceId: String?,

    @SerializedName("lp2_property_type")
    var lp2PropertyType: String?,

    @SerializedName("lp2_banner_name")
    var lp2BannerName: String?,

    @SerializedName("lp2_funnel_row")
    var lp2FunnelRow:String?,

    @SerializedName("lp2_funnel_tile")
    var lp2FunnelTile:String?,

    @SerializedName("lp2_name")
    var lp2Name: String?,

    @SerializedName("lp2_id")
    var lp2Id: String?,

    // LP3

    @SerializedName("lp3_slice_id")
    var lp3SliceId: String?,

    @SerializedName("lp3_property_type")
    var lp3PropertyType: String?,

    @SerializedName("lp3_banner_name")
    var lp3BannerName: String?,

    @SerializedName("lp3_funnel_row")
    var lp3FunnelRow:String?,

    @SerializedName("lp3_funnel_tile")
    var lp3FunnelTile:String?,

    @SerializedName("lp3_name")
    var lp3Name: String?,

    @SerializedName("lp3_id")
    var lp3Id: String?,

    // LP4

    @SerializedName("lp4_slice_id")
    var lp4SliceId: String?,

    @SerializedName("lp4_property_type")
    var lp4PropertyType: String?,

    @SerializedName("lp4_banner_name")
    var lp4BannerName: String?,

    @SerializedName("lp4_funnel_row")
    var lp4FunnelRow:String?,

    @SerializedName("lp4_funnel_tile")
    var lp4FunnelTile:String?,

    @SerializedName("lp4_name")
    var lp4Name: String?,

    @SerializedName("lp4_id")
    var lp4Id: String?,

    // LP5

    @SerializedName("lp5_slice_id")
    var lp5SliceId: String?,

    @SerializedName("lp5_property_type")
    var lp5PropertyType: String?,

    @SerializedName("lp5_banner_name")
    var lp5BannerName: String?,

    @SerializedName("lp5_funnel_row")
    var lp5FunnelRow:String?,

    @SerializedName("lp5_funnel_tile")
    var lp5FunnelTile:String?,

    @SerializedName("lp5_name")
    var lp5Name: String?,

    @SerializedName("lp5_id")
    var lp5Id: String?,

    @SerializedName("is_pid_aplus")
    var isPidAPlus: String?,

    @SerializedName("aplus_virtual_group_name")
    var aPlusVirtualGroupName: String?,

    @SerializedName("aplus_usp_list")
    var aPlusUspList: String?,

    @SerializedName("aplus_content_type")
    var aPlusContentType: String?,

    @SerializedName("source_tile_type")
    var sourceTileType: String?,

    @SerializedName("count_of_pids_in_style_code")
    var countOfPidsInStyleCode: String?,

    @SerializedName("style_code")
    var styleCode: String?,


    @SerializedName("redirected_from_colour_widget")
    var redirectedFromColourWidget: String?,



    )

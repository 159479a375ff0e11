/*
 * Serializable, cloneable listing product: int and float price fields, image URLs in three sizes
 * plus a list, category and brand data, visual cues and color variants. Flags are mixed, with int
 * fields such as isTile, isPresale and isFinalsale alongside booleans such as isWishlisted.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.domain.model.ColorVariants;

import java.io.Serializable;
import java.util.List;

public class ProductPlp implements Serializable, Cloneable {
    public int onSale;
    public float regularPrice;
    public float retailPrice;
    public List<VisualCues> visualCues;
    public ColorVariants colorVariants;
    public String sku;
    public String mediumImg;
    public String saleType;
    public String largeImg;
    public String name;
    public int id;
    public String smallImg;
    public String brandName;
    public String hsBrandLabel;
    public String merchType;
    public String action_type;
    public long restTime;
    public int discount;
	public int subCategoryId;
	public int isPresale;
	public int canPreSale;
	public int categoryId;
	public int quantity;
	public String categoryName;
	public String tileAction;
    public boolean showFeatureVideo;
	public int isTile;
	public boolean isXLTile;
	public int isReserved;
	public int wishlistId;
	public String productTypeName;
    public boolean isWishlisted;
	public int canWishList;
	public String subCategoryName;
    public List<String> productImageUrls;
	public int isFinalsale;

	/**
	 * Object.clone copies fields shallowly, so the copy shares visualCues, colorVariants and
	 * productImageUrls with the original, and changing one of these lists changes both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}

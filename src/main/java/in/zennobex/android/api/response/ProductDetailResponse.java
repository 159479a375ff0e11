/*
 * Holds the full detail of one product: ids, categories, prices, wishlist state, images, per-size
 * SKUs, delivery estimate fields, presale and sale flags, and display switches. Attribute and
 * SimpleSku implement both Parcelable and Serializable, and each Parcel constructor reads fields
 * in the same order that writeToParcel writes them. SimpleSku puts only part of its fields into a
 * Parcel. Attribute defines equality on name and value, and its hashCode rewrites null fields.
 */
package in.zennobex.android.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import in.zennobex.android.api.model.APlusContent;
import in.zennobex.android.api.model.ProductAttr;
import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.model.DeliveryMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductDetailResponse extends ActionResponse implements java.io.Serializable{

    /**
     * Image URLs in several sizes, with cover and similar flags. It implements Serializable only,
     * not Parcelable.
     */
    public static class ImgUrl implements Serializable {
        public String imgUrl;
        public String imgUrlFull;
        public String imgUrlLarge;
        public String imgUrlThumbnail;
        public boolean isCover;
        public boolean isSimilar;
    }

    /**
     * A name and value pair used as a SKU attribute. Its equals and hashCode let it be compared
     * and used in hash-based collections.
     */
    public static class Attribute implements Parcelable, java.io.Serializable{

        public String name;
        public String value;

        /**
         * Reads name and then value, the same order writeToParcel writes them. Changing one order
         * without the other swaps the two fields.
         */
        public Attribute(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }

        /**
         * The static CREATOR is how Android rebuilds Attribute objects from a Parcel and sizes
         * arrays of them. SimpleSku's readTypedList call passes this CREATOR to rebuild its attrs
         * list.
         */
        public static final Creator<ProductDetailResponse.Attribute> CREATOR = new Creator<Attribute>() {
            @Override
            public ProductDetailResponse.Attribute createFromParcel(Parcel source) {
                return new ProductDetailResponse.Attribute(source);
            }

            @Override
            public ProductDetailResponse.Attribute[] newArray(int size) {
                return new ProductDetailResponse.Attribute[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        /**
         * Two attributes are equal when name and value match. A null name or value matches only
         * another null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ProductDetailResponse.Attribute) {
                ProductDetailResponse.Attribute attr = (ProductDetailResponse.Attribute) obj;
                // The instanceof check runs first, so a null or foreign obj falls through to
                // false.
                if (obj == this || (TextUtils.equals(attr.value, this.value) && TextUtils.equals(attr.name, this.name))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCode writes "" into a null value or name on the object itself before hashing, so
            // those fields are no longer null after it runs. The two string hashes are summed, so
            // swapping name and value gives the same hash, and equals still tells such pairs
            // apart.
            if (this.value == null) {
                this.value = "";
            }
            if (this.name == null) {
                this.name = "";
            }
            return this.value.hashCode() + this.name.hashCode();
        }
    }

    /**
     * One size or variant of the product, with price, stock, delivery estimate and presale fields.
     * isPresale, onSale and canWishList are ints, not booleans. Only the fields read in the Parcel
     * constructor survive parcelling.
     */
    public static class SimpleSku implements Parcelable, java.io.Serializable{
        public String productName;
        public String skuId;
        public ArrayList<Attribute> attrs;
        public float retailPrice;
        public float regularPrice;
        public int availableQuantity;
        public String saleType;
        public String deliveryDate;
        public String rackStatus;
        public String gender;

        public int toAge;
        public int fromAge;

        public int discount;

        public int isPresale;
        public String genderLvlSizeChartUrl;
        public String hsBrandLabel;
        public String eddSecondaryMsg;
        public int onSale;

        public String eddPrefix;
        public String edd;
        public String size;

        public int maxDeliveryDays;
        public int deliveryDays;

        public String eddTextColor;
        public String eddColor;

        public String deliveryMsg;

        public String colour;
        public int price;

        public String merchType;
        public int canWishList;

        public boolean isSelected;
        public String sku;

        public String shippingReturnInfoForSku;
        public int selectMaxValue;
        public int highlightEDD;

        public List<VisualCues> visualCues;

        public DeliveryMessage deliveryMessage;


        /**
         * Reads in the exact order writeToParcel writes: productName, skuId, attrs, retailPrice,
         * regularPrice, availableQuantity, saleType, deliveryDate, rackStatus, gender, discount,
         * isPresale, genderLvlSizeChartUrl, then eddSecondaryMsg. Fields such as size, sku, edd,
         * hsBrandLabel, visualCues and deliveryMessage are not parcelled, so they come back null
         * or zero.
         */
        public SimpleSku(Parcel in) {
            productName = in.readString();
            skuId = in.readString();
            // attrs is assigned a fresh ArrayList before readTypedList fills it through
            // Attribute.CREATOR, so it is non-null after unparcelling.
            in.readTypedList(this.attrs=new ArrayList<Attribute>(), ProductDetailResponse.Attribute.CREATOR);

            retailPrice = in.readFloat();
            regularPrice = in.readFloat();
            availableQuantity = in.readInt();
            saleType = in.readString();
            deliveryDate = in.readString();
            rackStatus = in.readString();
            gender = in.readString();
            discount = in.readInt();
            isPresale = in.readInt();
            genderLvlSizeChartUrl = in.readString();
            eddSecondaryMsg = in.readString();
        }

        /**
         * Rebuilds SimpleSku from a Parcel and sizes arrays of it, using the constructor above.
         */
        public static final Creator<SimpleSku> CREATOR = new Creator<SimpleSku>() {
            @Override
            public SimpleSku createFromParcel(Parcel in) {
                return new SimpleSku(in);
            }

            @Override
            public SimpleSku[] newArray(int size) {
                return new SimpleSku[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor. A new parcelled field has to be
            // written here and read there at the same position, or every later field is read
            // wrongly.
            dest.writeString(productName);
            dest.writeString(skuId);
            dest.writeTypedList(this.attrs);
            dest.writeFloat(retailPrice);
            dest.writeFloat(regularPrice);
            dest.writeInt(availableQuantity);
            dest.writeString(saleType);
            dest.writeString(deliveryDate);
            dest.writeString(rackStatus);
            dest.writeString(gender);
            dest.writeInt(discount);
            dest.writeInt(isPresale);
            dest.writeString(genderLvlSizeChartUrl);
            dest.writeString(eddSecondaryMsg);
        }
    }

    public String id;
    public int subCategoryId;
    public int productTypeId;
    public int subProductTypeId;
    public String pinCode;
    public String productTypeName;
    public String subProductTypeName;
    public String categoryName;
    public String subcategoryName;
    public int categoryId;
    /**
     * Float here, and retailPriceMax is also a float, while SimpleSku's price is an int.
     */
    public float retailPrice;
    public int quantity;
    public boolean isWishlisted;
    public int wishlistId;
    public ArrayList<ImgUrl> imgurls;
    public ArrayList<SimpleSku> simpleSkus;
    public String brandName;
    public APlusContent content;
    public PromoDetailResponse offer;
    public String sizeCharImgUrl;
    public boolean hasSizeChart;
    /**
     * This default text remains whenever nothing assigns productDetailInfo.
     */
    public String productDetailInfo = "85% Cotton and 15% Organ…";
    public List<ProductAttr> productLevelAttrList;
    public String moreInfo;

    public String gender;
    public String colour;
    public String country;

    /**
     * eddPrefix, edd and eddSecondaryMsg have same-named counterparts on each SimpleSku.
     */
    public String eddPrefix;
    public String edd;
    public String eddSuffix;

    public String noPinCodeMessage;
    public boolean serviceable;
    public boolean showPincodeBasedEdd;
    public boolean isPidAplus;
    public float retailPriceMax;
    public int fromAge;
    public int toAge;
    public String productDesc;

    public String eddColor;
    public String eddTextColor;
    public int maxDeliveryDays;
    public String eddSecondaryMsg;
    public long restTime;

    public int onSale;
    public boolean lowInventory;
    public int canPreSale;
    public String preorderAction;
    public String preorderInfo;
    public List<VisualCues> visualCues;

    public int isFinalsale;

    public int isPresale;
    public boolean showPreOrderInfo;
    public String preOrderDescription;

    public boolean showShippingInfo;
    public String shippingReturnInfo;

    public boolean isReturnInfoDifferentForSKUs;
    public boolean isEddDifferentForSKUs;
    public String sizePickerDropdownLabel;
    public boolean showSizePickerDropdown;
    public boolean showProductDetails;
    public boolean showBrandDetails;
    public boolean isInternationalPreorder;

    /**
     * Typed as java.util.Date here, while SimpleSku.deliveryDate is a String.
     */
    public Date deliveryDate;
    public List<DeliveryMessage> deliveryMessages;

}

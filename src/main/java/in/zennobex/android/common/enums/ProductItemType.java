/*
 * Maps each product item kind to a fixed integer code, read back through getProductItemType.
 */
package in.zennobex.android.common.enums;

public enum ProductItemType {
    NORMAL(3),
    CPT(4),
    XL(5);

    private final int productItemType;

    ProductItemType(int typeValue) {
        productItemType = typeValue;
    }

    public final int getProductItemType() {
        return productItemType;
    }

}

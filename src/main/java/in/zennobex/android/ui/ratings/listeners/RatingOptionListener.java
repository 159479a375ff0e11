/*
 * One callback carries the row position, sku, qid, oid, name, type, the Product and whether
 * several options may be chosen.
 */
package in.zennobex.android.ui.ratings.listeners;

import in.zennobex.android.domain.model.ratings.Product;

/**
 * An answer option tapped under one of the shown product's questions.
 */
public interface RatingOptionListener {

    void onOptionSelected(int position, String sku, int qid, int oid, String name, int type, Product product,
                          boolean isMultiSelect);
}

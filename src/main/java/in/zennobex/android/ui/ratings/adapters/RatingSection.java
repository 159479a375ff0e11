/*
 * Pairs a section code with an untyped payload; readers cast object by its type code, and both
 * fields are fixed at construction.
 */
package in.zennobex.android.ui.ratings.adapters;

/**
 * One row of the review page: type picks the section (0 image, 1 stars, 2 one question, 3 product
 * feedback, 5 NPS bar, 6 NPS feedback) and object is that row's payload.
 */
public final class RatingSection {

    public final int type;
    public final Object object;

    public RatingSection(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}

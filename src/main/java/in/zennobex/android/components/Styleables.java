/*
 * Gathers the custom views' attribute arrays and indexes under one class: each int[] is the
 * attribute set a view passes to obtainStyledAttributes, and each int named Array_attr is that
 * attribute's index in the returned TypedArray.
 */
package in.zennobex.android.components;

/**
 * Styleable attributes of the components' custom views. Every field copies the R.styleable entry
 * of the same name.
 */
@SuppressWarnings("unused")
public final class Styleables {
	private Styleables() {
	}

	/**
	 * Nine CarouselIndicator indexes follow; the selected size, for example, is read by indexing
	 * the TypedArray obtained with CarouselIndicator by CarouselIndicator_selectedSize.
	 */
	public static final int[] CarouselIndicator = R.styleable.CarouselIndicator;
	public static final int CarouselIndicator_indicatorOrientation = R.styleable.CarouselIndicator_indicatorOrientation;
	public static final int CarouselIndicator_selectedColor = R.styleable.CarouselIndicator_selectedColor;
	public static final int CarouselIndicator_selectedSize = R.styleable.CarouselIndicator_selectedSize;
	public static final int CarouselIndicator_size = R.styleable.CarouselIndicator_size;
	public static final int CarouselIndicator_spacing = R.styleable.CarouselIndicator_spacing;
	public static final int CarouselIndicator_strokeColor = R.styleable.CarouselIndicator_strokeColor;
	public static final int CarouselIndicator_strokeWidth = R.styleable.CarouselIndicator_strokeWidth;
	public static final int CarouselIndicator_unselectedColor = R.styleable.CarouselIndicator_unselectedColor;
	public static final int CarouselIndicator_unselectedSize = R.styleable.CarouselIndicator_unselectedSize;
	public static final int[] CustomTextView = R.styleable.CustomTextView;
	public static final int CustomTextView_typeface = R.styleable.CustomTextView_typeface;
	public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
	public static final int ExpandableTextView_trimLength = R.styleable.ExpandableTextView_trimLength;
	/**
	 * FlowLayoutWithCapsules has only its array here and no index field, so none of its attributes
	 * can be looked up through this class.
	 */
	public static final int[] FlowLayoutWithCapsules = R.styleable.FlowLayoutWithCapsules;
	/**
	 * The HSImageView indexes below belong to this array alone; using one on another view's
	 * TypedArray would read a different attribute.
	 */
	public static final int[] HSImageView = R.styleable.HSImageView;
	public static final int HSImageView_animate = R.styleable.HSImageView_animate;
	public static final int HSImageView_arTransformation = R.styleable.HSImageView_arTransformation;
	public static final int HSImageView_asBitmap = R.styleable.HSImageView_asBitmap;
	public static final int HSImageView_asGif = R.styleable.HSImageView_asGif;
	public static final int HSImageView_circleCrop = R.styleable.HSImageView_circleCrop;
	public static final int HSImageView_imageRes = R.styleable.HSImageView_imageRes;
	public static final int HSImageView_memoryCacheType = R.styleable.HSImageView_memoryCacheType;
	public static final int HSImageView_placeHolder = R.styleable.HSImageView_placeHolder;
}

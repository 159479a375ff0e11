package com.romainpiel.shimmer;

/**
 * Styleable attributes of a ShimmerView.
 */
public final class a {

    /**
     * Attributes that can be used with a ShimmerView.
     */
    public static final int[] ShimmerView = {
            R.attr.reflectionColor
    };
    /**
     * Index of the reflectionColor attribute in {@link #ShimmerView}.
     */
    public static final int ShimmerView_reflectionColor = 0;

    /**
     * Holds only constants and cannot be instantiated.
     */
    private a() {}
}

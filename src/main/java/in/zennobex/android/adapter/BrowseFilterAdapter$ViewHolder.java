/*
 * Declares an empty public class with no fields or methods.
 */
package in.zennobex.android.adapter;

public class BrowseFilterAdapter$ViewHolder {}

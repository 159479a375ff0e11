/*
 * Empty class: it declares no constants, fields or methods.
 */
package in.zennobex.android.util;

public class BoutiquePLPConstants
{
}

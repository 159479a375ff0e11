/*
 * Holds a product's name, discount and two prices; only the name may be null, so the numbers
 * always have a value.
 */
package `in`.zennobex.android.domain.model.tile

import java.io.Serializable

data class Product(val name: String?, val discount: Int, val regularPrice: Double, val retailPrice: Double) :
    Serializable

/*
 * Two-page adapter whose pages are built in code: each holder is a ScrollView wrapping a vertical
 * LinearLayout, and every bind empties and refills that layout. Page 0 renders HTML strings in
 * WebViews, page 1 adds name and value text rows for the non-empty fields and attributes of the
 * ProductDes. The ProductDes is fixed at construction, so new description data needs a new
 * adapter.
 */
package `in`.zennobex.android.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.model.ProductDes

/**
 * Pages of the product description bottom sheet: page 0 is the description (with the "more info"
 * text below it), page 1 the specification (gender, colour and the product's attributes).
 */
class ProductDescAdapter(private val context: Context, private val productDes: ProductDes) :
    RecyclerView.Adapter<ProductDescAdapter.PageHolder>() {

    class PageHolder(val container: LinearLayout, root: ScrollView) : RecyclerView.ViewHolder(root)

    /**
     * The count is fixed at two, whatever productDes holds; an empty field gives an empty page,
     * not a missing one.
     */
    override fun getItemCount(): Int = 2

    /**
     * Using the position as view type keeps the description page and the specification page from
     * swapping a recycled holder between them.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // The page's views are created in code, so no layout resource is involved; the ScrollView
        // fills the page and the inner layout grows with its rows.
        val root = ScrollView(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        root.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return PageHolder(container, root)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Clearing first lets a recycled holder be rebound without stacking rows or WebViews from
        // its last bind.
        holder.container.removeAllViews()
        if (position == 0) {
            addHtml(holder.container, productDes.productDetails)
            productDes.moreInfo?.takeIf { it.isNotEmpty() }?.let { addHtml(holder.container, it) }
        } else {
            productDes.gender?.takeIf { it.isNotEmpty() }?.let { addRow(holder.container, "GENDER", it) }
            productDes.color?.takeIf { it.isNotEmpty() }?.let { addRow(holder.container, "COLOUR", it) }
            // Only attributes with both a non-empty name and value get a row, and the name is
            // upper-cased like the fixed GENDER and COLOUR labels.
            productDes.attributesList?.forEach { attribute ->
                if (!attribute.name.isNullOrEmpty() && !attribute.value.isNullOrEmpty()) {
                    addRow(holder.container, attribute.name.uppercase(), attribute.value)
                }
            }
            // productAttrsList rows are filtered only by isShowAttr, so a null name gives an empty
            // label and a null value gives a name line alone.
            productDes.productAttrsList?.filter { it.isShowAttr }?.forEach { attr ->
                addRow(holder.container, attr.attributeName, attr.attributeValue)
            }
        }
    }

    private fun addHtml(container: LinearLayout, html: String) {
        val webView = WebView(context)
        // A transparent background lets the page colour show through behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.defaultFontSize = 14
        // With a null base URL, relative links and images in the HTML have nothing to resolve
        // against; about:blank is the history URL.
        webView.loadDataWithBaseURL(null, ProductDetailAdapter.wrapHtml(html), "text/html", "UTF-8", "about:blank")
        container.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun addRow(container: LinearLayout, name: String?, value: String?) {
        // 16 dp in pixels from the screen density: at density 2.75 it is 44 px, and name rows get
        // half of that, 22 px, above them.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val nameView = CustomTextView(context)
        nameView.text = name
        nameView.textSize = 14f
        nameView.setTextColor(ContextCompat.getColor(context, R.color.stone_gray))
        nameView.setPadding(padding, padding / 2, padding, 0)
        container.addView(nameView)
        // A null value leaves the name line with no value line under it.
        if (value != null) {
            val valueView = CustomTextView(context)
            valueView.text = value
            valueView.textSize = 14f
            valueView.setTextColor(ContextCompat.getColor(context, R.color.stone_gray))
            valueView.setPadding(padding, 0, padding, 0)
            container.addView(valueView)
        }
    }
}

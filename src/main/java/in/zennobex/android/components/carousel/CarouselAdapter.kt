/*
 * Wraps a list for a ViewPager: getCount adds two pages when looping, toListPosition maps each
 * pager page back to a list index, and instantiateItem builds and binds a fresh view for that
 * index, so a copy page shows the same item as the page it copies.
 */
package `in`.zennobex.android.components.carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter for [AutoScrollPager]. With [circular] and more than one item it adds a copy of
 * the last item before the first and of the first after the last, so the pager can loop; the
 * subclass sees only real list positions.
 */
abstract class CarouselAdapter<T>(
    protected val context: Context,
    itemList: List<T>?,
    private val circular: Boolean
) : PagerAdapter() {
    /**
     * Held in a var apart from the constructor parameter so setItemList can replace it; a null
     * list counts as empty.
     */
    private var itemList: List<T>? = itemList

    abstract fun createItemView(position: Int, container: ViewGroup): View

    abstract fun bindItemView(convertView: View, position: Int, viewType: Int)

    open fun getItemViewType(position: Int): Int = 0

    fun getItemCache(): List<T>? = itemList

    fun setItemList(itemList: List<T>?) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun getListCount(): Int = itemList?.size ?: 0

    /**
     * A single item is never looped, so one page gets no copies and cannot scroll to itself.
     */
    fun isLooping(): Boolean = circular && getListCount() > 1

    override fun getCount(): Int = if (isLooping()) getListCount() + 2 else getListCount()

    /**
     * With 3 items, pages 0, 1, 2, 3, 4 give indexes 2, 0, 1, 2, 0.
     */
    fun toListPosition(position: Int): Int {
        if (!isLooping()) return position
        return when (position) {
            0 -> getListCount() - 1
            getListCount() + 1 -> 0
            else -> position - 1
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = toListPosition(position)
        val view = createItemView(listPosition, container)
        bindItemView(view, listPosition, getItemViewType(listPosition))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    // Pages are rebuilt on every data change, so no stale page survives notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}

/*
 * Reports a horizontal carousel swipe once scrolling settles. While moving it sums dx; at idle it
 * sends the net direction and an edge item position to the tile view's listener, then resets the
 * sum.
 */
package `in`.zennobex.android.hsplp.ui.xltile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class XlTileScrollListener(val xlTileView: XlTileViewNew) : RecyclerView.OnScrollListener() {

	private var totalScroll = 0

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		val llm = recyclerView.layoutManager as? LinearLayoutManager
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			val previousDirection = when {
				totalScroll > 0 -> {
					"R"
				}
				totalScroll < 0 -> {
					"L"
				}
				else -> ""
			}
			// Without a LinearLayoutManager both positions fall back to 0, so the reported
			// position is 1.
			val firstItemPos = llm?.findFirstVisibleItemPosition() ?: 0
			val lastItemPos = llm?.findLastVisibleItemPosition() ?: 0
			// A swipe that ends where it began reports nothing. Example: a sum of +240 with last
			// visible item 3 reports 4 and "R".
			if(totalScroll != 0) {
				xlTileView.xlTileListener?.onXlTileAction(
					if (totalScroll >= 0) {
						lastItemPos + 1
					} else {
						firstItemPos + 1
					},
					previousDirection
				)
			}
			totalScroll = 0
		}
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		totalScroll += dx
	}
}

/*
 * Builds a segmented tab strip from TabBase items. setData rebuilds the TabLayout with one custom
 * TextView per item, gives it a background chosen by its position, and stores the item's id as the
 * tab tag. setOnTabSelectedListener reports that tag back whenever a tab is selected.
 */
package `in`.zennobex.android.widget.homepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.TabComponentBinding
import `in`.zennobex.android.model.homepage.TabBase
import `in`.zennobex.android.util.TabSelectionAdapter

class TabComponent : FrameLayout {
    private lateinit var ctx: Context
    private lateinit var binding: TabComponentBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    fun initView(ctx: Context) {
        this.ctx = ctx
        binding = TabComponentBinding.inflate(LayoutInflater.from(ctx), this, true)
    }

    fun setData(list: List<TabBase>?){
        // A null or empty list returns early and keeps whatever tabs are already shown.
        if (!list.isNullOrEmpty()) {
            val length = list.size
            // flushes any previous leftover tabs
            binding.tabLayout.removeAllTabs()
            // This also drops any callback added by setOnTabSelectedListener, so that callback
            // must be attached after each setData call.
            binding.tabLayout.clearOnTabSelectedListeners()

            // More than three tabs, or just one, switches the mode to auto. With two or three tabs
            // the mode stays whatever it already was.
            if (length > 3 || length == 1) {
                binding.tabLayout.setTabMode(TabLayout.MODE_AUTO)
            }

            for ((index, tab) in list.withIndex()) {

                val itemsSize = list.size
                val title = tab.title
                val id = tab.id
                val selected = tab.isSelected

                val tabItem = binding.tabLayout.newTab()
                tabItem.setId(View.generateViewId())
                // Example with three tabs: index 0 gets the left background, index 1 the middle
                // one and index 2 the right one. A single tab gets the rounded pink background.
                val isOnlyChild = itemsSize == 1
                val isFirstChild = index == 0
                val isLastChild = index == itemsSize - 1

                val titleText = title ?: ""

                val tabButton = LayoutInflater.from(ctx).inflate(R.layout.tab_component_custom_view, null) as TextView

                tabButton.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                tabButton.text = titleText
                tabButton.setTextColor(ContextCompat.getColorStateList(tabButton.context, R.color.tab_text_color_selector))

                when {
                    isOnlyChild -> tabButton.setBackgroundResource(R.drawable.tab_pink_radius)
                    isFirstChild -> tabButton.setBackgroundResource(R.drawable.tab_left_bg_selector)
                    isLastChild -> tabButton.setBackgroundResource(R.drawable.tab_right_bg_selector)
                    else -> tabButton.setBackgroundResource(R.drawable.tab_bg_selector)
                }

                tabItem.setCustomView(tabButton)
                // Zeroing the tab view's padding lets the custom background fill the whole tab.
                tabItem.view.setPadding(0, 0, 0, 0)
                tabItem.setTag(id)
                binding.tabLayout.addTab(tabItem)
                // A tab marked selected is selected as soon as it is added. If several are marked,
                // the last one added stays selected.
                if (selected == true)
                    binding.tabLayout.selectTab(tabItem, true)
            }
        }
    }

    fun setOnTabSelectedListener(onTabSelected: (Int) -> Unit){
        binding.tabLayout.addOnTabSelectedListener(TabSelectionAdapter {
            it?.let {
                val tag = it.tag
                // Only Int tags are passed on; any other tag, including null, is ignored.
                if (tag is Int)
                    onTabSelected.invoke(tag)
            }
        })
    }
}

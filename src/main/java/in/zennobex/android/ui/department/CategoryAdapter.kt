/*
 * Builds a two-level expandable list of categories and their sub-categories on the thoughtbot
 * expandable adapter, where each CategoryGroup supplies one category row plus its sub-category
 * children. Group rows open and close, and the library's expand and collapse callbacks restyle the
 * row, rotate its arrow and hide its divider. A category with no sections shows no arrow, and
 * later steps use that hidden arrow to tell a leaf row from an expandable one. Taps on leaf
 * categories and on sub-categories both end in itemClicked, which stays null until
 * setItemClickHandler is called.
 */
package `in`.zennobex.android.ui.department

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.OrderItemClickListener
import `in`.zennobex.android.components.view.applyRegularFont
import `in`.zennobex.android.components.view.applySemiboldFont
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.ItemCategoryBinding
import `in`.zennobex.android.databinding.SubcategoryItemBinding

class CategoryAdapter(
    categories: List<CategoryGroup>,
) : ExpandableRecyclerViewAdapter<CategoryAdapter.CategoryViewHolder, CategoryAdapter.SubCategoryViewHolder>(
    categories
) {

    /**
     * Receives the deeplink, the category and the sub-category, with the sub-category null for a
     * category-level tap. Its setter is private, so setItemClickHandler is the only way to set it,
     * and taps are ignored while it is null.
     */
    var itemClicked: ((String?, Category, SubCategory?) -> Unit)?=null
        private set

    inner class SubCategoryViewHolder(private val binding: SubcategoryItemBinding) :
        ChildViewHolder(binding.root) {

        /**
         * The parent category is passed in alongside the child so the click listener can report
         * both.
         */
        fun bind(subCategory: SubCategory, category: Category) {
            binding.apply {
                subcategoryName.text = subCategory.title
            }
            binding.container.setOnClickListener(
                SubCategoryClickListener(
                    categoryAdapter = this@CategoryAdapter,
                    subCategory = subCategory,
                    category = category
                )
            )
        }
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        GroupViewHolder(binding.root) {

        fun bind(category: Category) {
            binding.categoryNameView.text = category.title

            // Arrow visibility is the only record of whether this row expands;
            // handleCategoryClick, setRowBackground, setNameHighlighted and toggleDivider all read
            // it back.
            if (category.sections.isNotEmpty()) {
                binding.expandListIcon.show()
            } else {
                binding.expandListIcon.hide()
            }

            category.iconUrl?.let {
                binding.categoryIcon.load(
                    imagePath = it,
                    inParentSize = true,
                    animate = true
                )
            }
            // 3 selects which click action OrderItemClickListener runs
            binding.container.setOnClickListener(
                OrderItemClickListener(this, this@CategoryAdapter, category, 3)
            )
        }

        /**
         * A row without an arrow is a leaf, so it reports its own deeplink with a null
         * sub-category. Either way the view then goes to GroupViewHolder's onClick, which drives
         * the library's expand and collapse.
         */
        fun handleCategoryClick(category: Category, view: View) {
            if (binding.expandListIcon.visibility != View.VISIBLE) {
                itemClicked?.invoke(category.deeplink, category, null)
            }
            onClick(view)
        }

        fun setRowBackground(colorResId: Int) {
            if (binding.expandListIcon.visibility == View.VISIBLE) {
                binding.container.background =
                    binding.container.context.getDrawable(colorResId)
            }
        }

        fun setNameHighlighted(expanded: Boolean) {
            if (binding.expandListIcon.visibility == View.VISIBLE) {
                if (expanded) {
                    binding.categoryNameView.applySemiboldFont()
                } else {
                    binding.categoryNameView.applyRegularFont()
                }
            }
        }

        /**
         * Rotates about the icon's centre, since both pivots are 0.5 of its own size. Expand turns
         * it from 360 to 180 degrees and collapse from 180 back to 360, so the arrow flips and
         * then returns.
         */
        fun animateExpandIcon(fromAngle: Float, toAngle: Float) {
            val animation = RotateAnimation(
                fromAngle,
                toAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 300
            // Holds the end angle once the 300 ms run ends; without it the arrow would snap back
            // to its unrotated pose.
            animation.fillAfter = true
            binding.expandListIcon.animation = animation
            animation.start()
        }

        fun toggleDivider(expanded: Boolean) {
            if (binding.expandListIcon.visibility == View.VISIBLE) {
                if (expanded) {
                    binding.divider.hide()
                } else {
                    binding.divider.show()
                }
            }
        }

        // expanded state
        override fun expand() {
            // Runs for leaf rows too, but every helper except the rotation checks the arrow first,
            // so a leaf row only rotates its hidden icon.
            setRowBackground(R.color.neutral_light200)
            animateExpandIcon(360f, 180f)
            setNameHighlighted(true)
            toggleDivider(true)
        }

        // collapsed state
        override fun collapse() {
            setRowBackground(R.color.white)
            animateExpandIcon(180f, 360f)
            setNameHighlighted(false)
            toggleDivider(false)
        }

    }

    // creates the category (group) row
    override fun onCreateGroupViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): CategoryViewHolder {
        val itemView = ItemCategoryBinding.inflate(LayoutInflater.from(parent?.context), parent)
        return CategoryViewHolder(itemView)
    }

    // creates the sub-category (child) row
    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): SubCategoryViewHolder {
        val itemView = SubcategoryItemBinding.inflate(LayoutInflater.from(parent?.context), parent)
        return SubCategoryViewHolder(itemView)
    }

    // binds a sub-category row
    override fun onBindChildViewHolder(
        holder: SubCategoryViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // The adapter is only built from CategoryGroup lists, so both casts hold, and childIndex
        // picks the sub-category from that group's items.
        val categoryGroup = group as CategoryGroup
        val subCategory = categoryGroup.items[childIndex] as SubCategory
        holder.bind(subCategory, categoryGroup.category)
    }

    // binds a category row
    override fun onBindGroupViewHolder(holder: CategoryViewHolder, flatPosition: Int, group: ExpandableGroup<*>?) {
        val categoryGroup = group as CategoryGroup
        holder.bind(categoryGroup.category)
    }

    fun setItemClickHandler(clickHandler: CategoryClickHandler) {
        itemClicked = clickHandler
    }
}

package `in`.zennobex.android.ui.department

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/** One expandable row of the category list: the category, its sub-categories as children. */
class CategoryGroup(val category: Category) : ExpandableGroup<SubCategory>(category.title, category.sections)

/*
 * Binds each DepartmentData to an inflated item binding: the two label lines, an image loaded from
 * its URL, and a click listener on the item container. The data list and the click callback are
 * plain fields set from outside, and onBindViewHolder reads them at bind time.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.api.model.DepartmentData
import `in`.zennobex.android.databinding.DepartmentItemBinding

/**
 * The Categories tab's list of departments: image plus the two label lines. A tap reports the
 * department's id and first label line to the item-click handler.
 */
class DepartmentAdapter : RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder>() {

    /**
     * Takes an Int and a String; stays null until setDepartmentItemClicked is called.
     */
    private var departmentItemClicked: ((Int, String) -> Unit)? = null
    private var departmentDataList: List<DepartmentData> = emptyList()

    class DepartmentViewHolder(val binding: DepartmentItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun getDepartmentItemClicked(): ((Int, String) -> Unit)? = departmentItemClicked

    fun setDepartmentItemClicked(departmentItemClicked: ((Int, String) -> Unit)?) {
        this.departmentItemClicked = departmentItemClicked
    }

    /**
     * Only swaps the reference and calls no notify method, so rows already shown keep the old data
     * until the caller notifies the adapter or sets the list before it is attached.
     */
    fun setDepartmentDataList(departmentDataList: List<DepartmentData>) {
        this.departmentDataList = departmentDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder =
        DepartmentViewHolder(DepartmentItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val department = departmentDataList[position]
        holder.binding.header1Text.text = department.label.h1
        holder.binding.header2Text.text = department.label.h2
        holder.binding.departmentItemImage.loadUrlWithOptions(department.imageUrl, false, false)
        // A new listener is built on every bind with this adapter and the bound department, so a
        // recycled row reacts to the department it now shows.
        holder.binding.itemContainer.setOnClickListener(AgeGroupClickAction(0, this, department))
    }

    override fun getItemCount(): Int = departmentDataList.size
}

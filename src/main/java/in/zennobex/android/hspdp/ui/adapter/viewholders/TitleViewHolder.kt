/*
 * Holds a single title text view; setTitle writes the given string, and a null title leaves the
 * view empty.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.TitleItemBinding

class TitleViewHolder(
    private val binding: TitleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setTitle(title: String?) {
        binding.title.text = title
    }

}

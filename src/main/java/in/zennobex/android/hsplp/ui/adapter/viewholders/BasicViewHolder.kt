/*
 * Wraps the root of an EmptyItemBinding layout and binds no data.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.hsplp.databinding.EmptyItemBinding

class BasicViewHolder(private val binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView adapter that shows Testimonial items through data binding, built on ListAdapter so
 * that submitted lists are diffed. Items are typed Any and cast to Testimonial when diffed and
 * bound, so any other item type throws ClassCastException.
 */
package `in`.zennobex.android.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.databinding.TestimonialItemBinding
import `in`.zennobex.android.model.Testimonial

class TestimonialAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(TestimonialDiffCallback()) {

    class TestimonialDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Both checks use Testimonial's equals, so an item whose content changed counts as a
         * different item rather than an update of the same one.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as Testimonial == newItem as Testimonial
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as Testimonial == newItem as Testimonial
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: TestimonialItemBinding =
            TestimonialItemBinding.inflate(inflater, parent, false)
        return TestimonialItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as Testimonial
        (holder as TestimonialItemViewHolder).bind(item = item)
    }

    class TestimonialItemViewHolder(private val binding: TestimonialItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: Testimonial) {
            // executePendingBindings applies the new value now, so the row is drawn with it before
            // RecyclerView measures it.
            binding.setTestimonial(item)
            binding.executePendingBindings()
        }
    }
}

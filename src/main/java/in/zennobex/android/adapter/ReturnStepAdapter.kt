/*
 * Lists the steps of a return, numbering them from 1 and flagging the last one so its row can show
 * a banner. setSteps copies the given steps, nulls included, into the adapter's own list. Each
 * bind passes the step and the list size to the holder.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.databinding.ReturnStepBinding
import `in`.zennobex.android.domain.model.ReturnSteps

class ReturnStepAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val steps = mutableListOf<ReturnSteps?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReturnStepBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReturnStepViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val returnStepViewHolder = holder as ReturnStepViewHolder
        returnStepViewHolder.bindStep(steps[position], steps.size)
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    fun setSteps(steps: List<ReturnSteps?>) {
        this.steps.clear()
        this.steps.addAll(steps)
        notifyDataSetChanged()
    }

    class ReturnStepViewHolder(private val binding: ReturnStepBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindStep(returnSteps: ReturnSteps?, stepCount: Int) {
            // Numbering comes from the holder's adapter position. With three steps, the row at
            // position 2 is step 3, which equals stepCount and turns the banner on.
            val stepNo = getBindingAdapterPosition() + 1
            binding.setReturnSteps(returnSteps)
            binding.setStepCount(stepNo)
            binding.setShowBanner(stepNo == stepCount)
            binding.executePendingBindings()
        }
    }
}

/*
 * Shows a list of message bars in a RecyclerView, one MessageBar2 per row. Callers change the data
 * through replaceMessageBars or removeMessageBar, and both redraw every row. Each row's clicks go
 * back to the constructor listener with the text and the bar that was clicked.
 */
package `in`.zennobex.android.components.messagebar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.ColorRes
import `in`.zennobex.android.components.databinding.MessageBarNewBinding
import `in`.zennobex.android.domain.response.base.MessageBar2

class MessageBarAdapter(
    private val listener: ((String?, MessageBar2) -> Unit) = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The adapter keeps its own list, so later changes to a list passed to replaceMessageBars only
    // show after the next call.
    private val messageBars: MutableList<MessageBar2> = mutableListOf()

    // The cast holds because onCreateViewHolder only creates MessageBarViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageBarViewHolder).bind(messageBars[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MessageBarNewBinding.inflate(LayoutInflater.from(parent.context), parent)

        return MessageBarViewHolder(binding)
    }

    inner class MessageBarViewHolder(
        private val binding: MessageBarNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(messageBar: MessageBar2) {
            binding.messageBarView.apply {
                setLeftButtonTextColor(
                    ContextCompat.getColor(itemView.context, ColorRes.black_56)
                )
                setButtonAllCaps(true)
                showResponse(messageBar) { text, clickedMessageBar -> listener(text, clickedMessageBar) }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeMessageBar(messageBar: MessageBar2?) {
        // A null bar is ignored and nothing is redrawn.
        messageBar ?: return
        messageBars.apply {
            // Removes the first equal item; if none matches, the list stays the same but the rows
            // still redraw.
            remove(messageBar)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceMessageBars(messagesBars: List<MessageBar2>) {
        messageBars.clear()
        messageBars.addAll(messagesBars)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messageBars.size
}

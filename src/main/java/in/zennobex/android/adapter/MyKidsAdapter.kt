/*
 * Binds the KidInfo items from BaseListAdapter into rows that show an image chosen by gender, the
 * name and a formatted birthday, and sets two click targets per row. Taps on the content go
 * through ClickHandler kind 0 to MyKidsActivity.onKidClicked, while taps on the swipe actions call
 * innerDeleteKid. Both pass the row's swipe layout and the position captured at bind time, and
 * both require the context to be a MyKidsActivity.
 */
package `in`.zennobex.android.adapter

import `in`.zennobex.android.activity.MyKidsActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.KidInfo
import `in`.zennobex.android.common.util.BaseListAdapter
import `in`.zennobex.android.databinding.MyKidItemBinding
import java.text.MessageFormat

class MyKidsAdapter(context: Context) : BaseListAdapter<KidInfo, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KidViewHolder(MyKidItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val kidViewHolder = holder as KidViewHolder

        // A null item skips the let block, so a recycled holder keeps its previous contents, but
        // the click listeners below are still set.
        val kidInfo = items[position] as KidInfo?
        kidInfo?.let {
            when {
                kidInfo.isBoy -> {
                    kidViewHolder.itemBinding.image.setBackgroundResource(R.drawable.image_boys)
                }
                kidInfo.isGirl -> {
                    kidViewHolder.itemBinding.image.setBackgroundResource(R.drawable.image_girls)
                }
            }

            // Kids marked as neither boy nor girl show no image; their name and birthday
            // still bind below.
            if (!kidInfo.isBoy && !kidInfo.isGirl) {
                kidViewHolder.itemBinding.image.setBackgroundResource(0)
            }
            kidViewHolder.itemBinding.title.text = kidInfo.name
            // The subtitle is the birthday label followed by the birthday_format pattern, which
            // MessageFormat fills with day, month and year as arguments 0, 1 and 2.
            kidViewHolder.itemBinding.subtitle.text = context.getString(R.string.birthday) +
                    MessageFormat.format(context.getString(R.string.birthday_format), kidInfo.day, kidInfo.month, kidInfo.year)
        }

        kidViewHolder.itemBinding.content.setOnClickListener(ClickHandler(this, position, kidViewHolder, 0))
        // The revealed swipe action deletes the kid at this row.
        kidViewHolder.itemBinding.actions.setOnClickListener {
            (context as MyKidsActivity).innerDeleteKid(position, kidViewHolder.itemBinding.swipeLayout)
        }
    }

    class KidViewHolder(val itemBinding: MyKidItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}

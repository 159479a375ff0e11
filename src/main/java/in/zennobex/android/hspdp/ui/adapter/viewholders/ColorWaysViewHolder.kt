/*
 * Binds one colour-variant card in a horizontal row and animates its margins so the cards slide
 * between an overlapped stack and a spaced row. bind loads the image, marks the card selected when
 * its product id equals the holder's productId, and handles the plus button on the first card. It
 * then launches animateLayout on a main-thread scope. animateLayout picks starting and target
 * margins from canAddMoreImages and the card's adapter position, applies the starting state at
 * once, and runs ValueAnimators whose listeners write margins through updateMarginStart and
 * updateMarginEnd.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.helper.animateFade
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.hspdp.DimenResources
import `in`.zennobex.android.hspdp.DrawableIds
import `in`.zennobex.android.hspdp.databinding.ColorWaysItemBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ColorWaysViewHolder(
    val binding: ColorWaysItemBinding,
    private val productId: String,
    onPLusBtnClick: (View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private companion object {
        const val ANIMATION_DURATION = 600L
    }

    /**
     * Negative margins pull a card back over the previous card, and hidingMargin overlaps further
     * than stackedMargin.
     */
    private val stackedMargin = -itemView.resources.getDimensionPixelSize(DimenResources.dp42)
    private val hidingMargin = -itemView.resources.getDimensionPixelSize(DimenResources.dp48)
    private val separatingMargin = itemView.resources.getDimensionPixelSize(DimenResources.dp8)
    private val endMargin = itemView.resources.getDimensionPixelSize(DimenResources.dp18)
    /**
     * Holds the latest launch from bind and is cancelled before each new one.
     */
    private var animationJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        val placeholder = ContextCompat.getDrawable(itemView.context, DrawableIds.default_icon)
        binding.image.setPlaceHolder(placeholder)
        binding.plusButton.setOnClickListener(onPLusBtnClick)
    }

    fun bind(
        item: ColorVariant,
        addAnimation: Boolean,
        canAddMoreImages: Boolean?,
        totalImagesPossible: Int,
        startAt: Long,
        onItemClick: (ColorVariant) -> Unit,
    ) {
        binding.image.setImageResource(item.mediaUrl)

        animationJob?.cancel()
        animationJob = null
        animationJob = scope.launch {
            animateLayout(canAddMoreImages, totalImagesPossible, addAnimation, startAt)
        }

        val isSelected = productId == item.productId
        binding.card.isSelected = isSelected
        binding.tick.setVisible(isSelected)

        // Only the first card can show the plus button
        if (getBindingAdapterPosition() == 0) {
            if (canAddMoreImages == null) {
                binding.plusButton.hide()
            } else {
                // A null value hides the button at once. Otherwise it fades over 400 ms, becoming
                // visible only when more images are allowed and at least three are possible.
                val visibility = if (canAddMoreImages == true && totalImagesPossible >= 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.plusButton.animateFade(visibility, 400)
            }
        } else {
            binding.plusButton.hide()
        }

        itemView.setOnClickListener { onItemClick(item) }
    }

    private fun updateMarginStart(valueAnimator: ValueAnimator) {
        val marginLayoutParams = binding.card.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = valueAnimator.animatedValue as Int
        binding.card.layoutParams = marginLayoutParams
    }

    private fun updateMarginEnd(valueAnimator: ValueAnimator) {
        val marginLayoutParams = binding.card.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginEnd = valueAnimator.animatedValue as Int
        binding.card.layoutParams = marginLayoutParams
    }

    private fun animateLayout(
        canAddMoreImages: Boolean?,
        totalImagesPossible: Int,
        showingPlus: Boolean,
        startAtTime: Long
    ) {
        val currentPosition = getBindingAdapterPosition()
        // Earlier cards sit above later ones: with totalImagesPossible 5, position 0 gets 5 and
        // position 4 gets 1.
        val elevation =  (totalImagesPossible - currentPosition).toFloat()

        // Start and target start margins: stacked or hidden cards overlap the previous card,
        // separated cards are spaced apart
        val (startingMarginStart, endingMarginStart) = when {
            // When false, cards at positions 1 and 2 move from stacked to separated and later
            // cards move from hidden to separated. The other branch runs the reverse, and position
            // 0 never moves.
            canAddMoreImages == false -> {
                when {
                    currentPosition == 0 -> 0 to 0
                    currentPosition == 1 || currentPosition == 2 -> stackedMargin to separatingMargin
                    else -> hidingMargin to separatingMargin
                }
            }

            else -> {
                when {
                    currentPosition == 0 -> 0 to 0
                    currentPosition == 1 || currentPosition == 2 -> separatingMargin to stackedMargin
                    else -> separatingMargin to hidingMargin
                }
            }
        }

        // When spreading out (false) the cards end flat at 0. Otherwise they keep the stacking
        // elevation.
        val finalElevation = when (canAddMoreImages) {
            true, null -> elevation
            else -> 0f
        }

        // Only the last card gets an end margin
        val (startingMarginEnd, endingMarginEnd) = when {
            // Only the last position changes: it keeps endMargin when no plus is shown, loses it
            // when spreading, and gains it when stacking.
            currentPosition != totalImagesPossible - 1 -> 0 to 0
            !showingPlus -> endMargin to endMargin
            canAddMoreImages == false -> endMargin to 0
            else -> 0 to endMargin
        }

        // The starting margins and elevation are applied before any animation, so the card never
        // shows its old margins first.
        val marginLayoutParams = binding.card.layoutParams as RecyclerView.LayoutParams
        marginLayoutParams.marginStart = startingMarginStart
        marginLayoutParams.marginEnd = startingMarginEnd
        binding.card.layoutParams = marginLayoutParams
        binding.card.cardElevation = elevation

        // When canAddMoreImages is null, only the static starting state is set and nothing
        // animates.
        if (canAddMoreImages != null) {
            var duration = 0L
            if (canAddMoreImages) {
                // The duration shrinks by the time elapsed since startAt, so cards bound later
                // finish together. At 250 ms elapsed it gives 350 ms, and past 600 ms it gives 0,
                // which jumps to the target. When canAddMoreImages is false, the duration stays 0.
                val elapsedTime = System.currentTimeMillis() - startAtTime
                duration = (ANIMATION_DURATION - elapsedTime).takeIf {
                    it > 0
                } ?: 0L
            }
            val marginStartAnimator = ValueAnimator.ofInt(startingMarginStart, endingMarginStart)
            marginStartAnimator.duration = duration
            marginStartAnimator.addUpdateListener(::updateMarginStart)
            // The listener receives finalElevation to apply to this holder's card.
            marginStartAnimator.addListener(CardElevationAnimatorListener(this, finalElevation))

            // An end-margin animator is built only when the end margin actually changes, which is
            // only possible for the last card.
            val marginEndAnimator = if (startingMarginEnd != endingMarginEnd) {
                val anim = ValueAnimator.ofInt(startingMarginEnd, endingMarginEnd)
                anim.duration = duration
                anim.addUpdateListener(::updateMarginEnd)
                anim
            } else {
                null
            }

            AnimatorSet().apply {
                playTogether(listOfNotNull(marginStartAnimator, marginEndAnimator))
                start()
            }
        }
    }
}

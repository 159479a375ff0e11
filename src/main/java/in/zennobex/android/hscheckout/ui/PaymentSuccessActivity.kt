/*
 * Shows the payment-success screen. It inflates its view binding and attaches an animator listener
 * to the animation view, but all four callbacks are empty, so the animation's start, end, cancel
 * and repeat trigger no action and the activity never finishes itself.
 */
package `in`.zennobex.android.hscheckout.ui

import android.animation.Animator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.zennobex.android.hscheckout.databinding.ActivityPaymentSuccessBinding

class PaymentSuccessActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ActivityPaymentSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }
}

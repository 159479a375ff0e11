package `in`.zennobex.android.util.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog showing one data-bound layout: onBind fills the inflated binding (texts, button
 * clicks), onDismissed runs when the dialog goes away. The fragment manager re-creates it (a
 * turned phone, a restored process) with the no-argument constructor, without the layout and
 * callbacks the screen gave: that copy closes itself, and the screen shows the dialog again when
 * asked.
 */
class CustomDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int = 0,
    private val onBind: (B) -> Unit = {},
    private val onDismissed: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (layoutId == 0) return null.also { dismiss() }
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        onBind(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}

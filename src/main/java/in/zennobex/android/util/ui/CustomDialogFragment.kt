/*
 * Inflates the given layout as a data binding without attaching it to the container, and hands the
 * binding to onBind before returning its root. onDismissed runs after the DialogFragment's own
 * dismissal handling. onBind therefore runs each time the view is created, and onDismissed on each
 * dismissal.
 */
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
 * clicks), onDismissed runs when the dialog goes away.
 */
class CustomDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val onBind: (B) -> Unit,
    private val onDismissed: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        onBind(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}

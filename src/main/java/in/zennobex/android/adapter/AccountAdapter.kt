/*
 * Renders an account screen from a fixed list of rows of four kinds. getItemViewType maps each row
 * class to a view-type int, onCreateViewHolder inflates the holder for that int, and
 * onBindViewHolder casts the row back and fills the holder. Section, help and footer holders read
 * strings through the shared context field, so it must be assigned before those rows bind. Each
 * listener reads its callback when the tap arrives, so a callback set after binding still takes
 * effect, and an unset one makes the tap do nothing.
 */
package `in`.zennobex.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.R
import `in`.zennobex.android.appupdate.AppUpdateStatus
import `in`.zennobex.android.common.helper.launchBrowsable
import `in`.zennobex.android.common.listeners.DebouncedClickListener
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.AccountItemFooterBinding
import `in`.zennobex.android.databinding.AccountSectionBinding
import `in`.zennobex.android.databinding.HelpSectionBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.UserCreditsUtil
import `in`.zennobex.android.viewholders.homepage.AppUpdateViewHolder

class AccountAdapter(
    val accountRows: List<AccountRow>,
    private val inAppUpdateListener: AppUpdateViewHolder.AppUpdateListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any section, help or footer row binds, since their getString calls
     * go through it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Receives the tapped section's id and title; while null, section taps do nothing.
     */
    private var accountItemClicked: ((Int, String) -> Unit)? = null
    /**
     * Receives a localized label naming the tapped help or footer action, so the handler has to
     * compare it against the same string resources to tell the actions apart.
     */
    private var footerItemClicked: ((String) -> Unit)? = null

    /**
     * viewType is the value getItemViewType returned for some position, so only the four type
     * constants are expected; anything else throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACCOUNT_ITEM_SECTION -> {
                return AccountSectionViewHolder(
                    AccountSectionBinding.inflate(
                        LayoutInflater.from(parent.context), parent
                    )
                )
            }

            TYPE_ACCOUNT_HELP_SECTION -> {
                return HelpViewHolder(
                    HelpSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            TYPE_ACCOUNT_FOOTER_SECTION -> {
                return FooterViewHolder(
                    AccountItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            // The update row inflates a plain layout with attachToParent false, as RecyclerView
            // requires, and its holder is not an inner class of this adapter.
            TYPE_IN_APP_UPDATE -> {
                AppUpdateViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_in_app_update, parent, false)
                )
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Branches on the holder's type instead of re-checking the row, so the casts of
     * accountRows[position] hold only while the row at that position matches what getItemViewType
     * saw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_ACCOUNT_ITEM_SECTION -> {
                val rowSection = accountRows[position] as AccountSectionItemRow
                (holder as AccountSectionViewHolder).bindRow(rowSection)
            }

            TYPE_ACCOUNT_HELP_SECTION -> {
                (holder as HelpViewHolder).bindHelp()
            }

            TYPE_ACCOUNT_FOOTER_SECTION -> {
                (holder as FooterViewHolder).bindFooter()
            }

            // Passes the row's current status on each bind; because appUpdateStatus is mutable,
            // changing it and notifying that position redraws the row in its new state.
            TYPE_IN_APP_UPDATE -> {
                AppUpdateViewHolder.bindUpdateState(
                    holder.itemView,
                    inAppUpdateListener,
                    (accountRows[position] as InAppUpdateItemRow).appUpdateStatus
                )
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun getItemCount(): Int = accountRows.size

    /**
     * Decides by row class alone; the titles of HelpHeaderRow and FooterRow are never read. An
     * AccountRow of any other class throws here.
     */
    override fun getItemViewType(position: Int) = when (val row = accountRows[position]) {
        is AccountSectionItemRow -> TYPE_ACCOUNT_ITEM_SECTION
        is HelpHeaderRow -> TYPE_ACCOUNT_HELP_SECTION
        is FooterRow -> TYPE_ACCOUNT_FOOTER_SECTION
        is InAppUpdateItemRow -> TYPE_IN_APP_UPDATE
        else -> {
            throw IllegalArgumentException()
        }
    }

    fun setFooterItemClicked(clickHandler: (String) -> Unit) {
        footerItemClicked = clickHandler
    }

    fun setAccountItemClicked(clickHandler: (Int, String) -> Unit) {
        accountItemClicked = clickHandler
    }

    inner class AccountSectionViewHolder(private val binding: AccountSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Picks the icon by id: 2 through 9 each have their own drawable, while 1 and any other id
         * fall to the order icon, so id 6 shows the credit icon and id 12 the order icon.
         */
        fun bindRow(rowSection: AccountSectionItemRow) {
            val adapter = this@AccountAdapter
            binding.icon.setImageResource(
                when (rowSection.id) {
                    2 -> R.drawable.ic_wishlist
                    3 -> R.drawable.ic_profile
                    4 -> R.drawable.ic_address
                    5 -> R.drawable.ic_cards
                    6 -> R.drawable.ic_credit
                    7 -> R.drawable.ic_kid
                    8 -> R.drawable.ic_moments
                    9 -> R.drawable.ic_favourite_brand
                    else -> R.drawable.ic_order
                }
            )
            // Signed-in users get the credit text instead of the subtitle and lock; clearing it
            // first keeps a recycled holder from showing an amount left by an earlier row.
            if (UserStatus.getInstance().loginStatus) {
                binding.subtitleText.hide()
                binding.lockIcon.hide()
                binding.creditText.show()
                binding.creditText.text = ""
                // The credit fetch starts only for the row whose title equals the localized
                // credits string, so that row is matched by title, not by id.
                if (rowSection.title == adapter.context.getString(R.string.account_item_text_credits)) {

                    val amountListener = object : DoubleValueListener() {
                        // Shows the amount only when it is positive, prefixed with the currency:
                        // 150.0 becomes CURRENCY followed by 150.0, while zero or a negative value
                        // leaves the text blank.
                        override fun onValue(value: Double) {
                            binding.creditText.text = ""
                            if (value > 0) {
                                binding.creditText.text = "${UserCreditsUtil.CURRENCY}$value"
                                return
                            }
                        }
                    }
                    UserCreditsUtil.getInstance().fetchUserCredits(amountListener)
                }
            } else {
                (
                        if (rowSection.id == 1 && AppPreferences.hasGuestData())
                            binding.lockIcon.hide()
                        else
                            binding.lockIcon.show()
                        )
                // Guests see the lock on every row except id 1 when guest data exists, plus a
                // subtitle chosen by id; ids outside 1 to 9 get an empty subtitle.
                binding.subtitleText.show()
                binding.creditText.hide()
                binding.subtitleText.text = when (rowSection.id) {
                    1 -> adapter.context.getString(R.string.order_sub_header)
                    2 -> adapter.context.getString(R.string.wishlist_sub_header)
                    3 -> adapter.context.getString(R.string.my_details_sub_header)
                    4 -> adapter.context.getString(R.string.address_book_sub_header)
                    5 -> adapter.context.getString(R.string.stored_cards_sub_header)
                    6 -> adapter.context.getString(R.string.credits_sub_header)
                    7 -> adapter.context.getString(R.string.my_kids_sub_header)
                    8 -> adapter.context.getString(R.string.my_moments_sub_header)
                    9 -> adapter.context.getString(R.string.favourite_brands_sub_header)
                    else -> ""
                }
            }

            binding.titleText.text = rowSection.title

            // The callback is looked up when the tap arrives and receives the id and title
            // captured at this bind.
            binding.container.setOnClickListener(DebouncedClickListener {
                adapter.accountItemClicked?.let { clickHandler ->
                    clickHandler(rowSection.id, rowSection.title)
                }
            })
        }
    }

    inner class HelpViewHolder(private val binding: HelpSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each of the four help entries reports its own string resource through footerItemClicked;
         * with no callback set, the tap is ignored.
         */
        fun bindHelp() {
            val adapter = this@AccountAdapter
            binding.helpItems.helpLayout.setOnClickListener {
                if (adapter.footerItemClicked != null) {
                    adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.account_text_help))
                }
            }
            binding.helpItems.feedBackLayout.setOnClickListener {
                if (adapter.footerItemClicked != null) {
                    adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.account_text_feedback))
                }
            }
            binding.helpItems.shareLayout.setOnClickListener {
                if (adapter.footerItemClicked != null) {
                    adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.account_text_share))
                }
            }
            binding.helpItems.rateLayout.setOnClickListener {
                if (adapter.footerItemClicked != null) {
                    adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.account_text_rate))
                }
            }
        }
    }

    inner class FooterViewHolder(private val binding: AccountItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFooter() {
            val adapter = this@AccountAdapter
            // The version text joins the localized label with a fixed string rather than one read
            // at runtime.
            binding.versionNumber.text =
                "${adapter.context.resources.getText(R.string.version_label)} 9.7.1"
            // Signed-in users see only sign-out. Signed-out users see the guest buttons only when
            // guest data exists, and otherwise neither control.
            if (UserStatus.getInstance().loginStatus) {
                binding.signOutButtonLayout.show()
                binding.guestButtonsLayout.hide()
            } else {
                binding.signOutButtonLayout.hide()
                if (AppPreferences.hasGuestData())
                    binding.guestButtonsLayout.show()
                else
                    binding.guestButtonsLayout.hide()
            }
            binding.zennobexLogo.setOnClickListener { v: View ->
                launchBrowsable(
                    v.context,
                    Consts.ZENNOBEX_LINK
                )
            }
            // Sign-out, sign-in, forget-me and legal taps each send their string resource label
            // through the footer callback.
            binding.signOutButtonLayout.setOnClickListener {
                adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.sign_out))
            }
            binding.signInGuest.setOnClickListener {
                adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.sign_in))
            }
            binding.forgetGuest.setOnClickListener {
                adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.forget_me))
            }
            binding.legal.setOnClickListener {
                adapter.footerItemClicked?.invoke(adapter.context.getString(R.string.legal))
            }
        }
    }

    /**
     * Marker type for rows; only the four classes below are handled, and any other implementation
     * throws in getItemViewType.
     */
    interface AccountRow

    class AccountSectionItemRow(
        val id: Int,
        val title: String,
    ) : AccountRow

    class HelpHeaderRow(val title: String) : AccountRow

    class FooterRow(val title: String) : AccountRow

    /**
     * Mutable so the caller can replace the status on the existing row before asking for a rebind.
     */
    class InAppUpdateItemRow(var appUpdateStatus: AppUpdateStatus) : AccountRow

    /**
     * Callback type handed to fetchUserCredits; this adapter overrides onValue to render the
     * credit amount.
     */
    abstract class DoubleValueListener {
        abstract fun onValue(value: Double)
    }

    companion object {
        /**
         * The four row types must keep distinct values, as creation and binding both branch on
         * them.
         */
        private const val TYPE_ACCOUNT_ITEM_SECTION = 0
        private const val TYPE_ACCOUNT_HELP_SECTION = 1
        private const val TYPE_ACCOUNT_FOOTER_SECTION = 2
        private const val TYPE_IN_APP_UPDATE = 3
        const val TYPE_DEFAULT = 0
    }
}

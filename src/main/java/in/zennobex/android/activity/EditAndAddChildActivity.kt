/*
 * Lets the user create a child profile, or edit one passed in as a KidInfo under the
 * KID_INFO_EXTRA intent extra, and sends it to the kids API. A single KidInfo in mKidInfo is the
 * shared state. The gender clicks, the name field's text watcher and the date picker callback all
 * write into it, and the save handler reads it back into a parameter map. In edit mode, onCreate
 * replays the stored gender by calling the matching layout's click handler, which also fills in
 * the birthday text. The birthday row slides into view the first time a gender is chosen, if it is
 * not already visible.
 */
package `in`.zennobex.android.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.parent.DrawerActivity
import `in`.zennobex.android.api.factory.KidsApiFactory
import `in`.zennobex.android.api.model.KidInfo
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.EditAndAddChildBinding
import `in`.zennobex.android.fragment.DatePickerFragment
import `in`.zennobex.android.util.AppUtils
import java.io.Serializable
import java.text.MessageFormat
import java.util.HashMap

class EditAndAddChildActivity : DrawerActivity(), View.OnClickListener, DatePickerFragment.DatePickerHost {

    /**
     * Null only until onCreate returns. After that it holds either the passed-in child or a new
     * empty KidInfo.
     */
    private var mKidInfo: KidInfo? = null
    private lateinit var binding: EditAndAddChildBinding
    private var transitionFlag = 1

    /**
     * True once isBoy or isGirl reports a gender. updateBirthdayText uses it to show the stored
     * day, and shows 0 for the day otherwise.
     */
    override fun hasBorn(): Boolean {
        return mKidInfo?.isBoy == true || mKidInfo?.isGirl == true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and passes the launching intent to IntentRouter.
        IntentRouter.redirectToHomeIfNeeded(this, intent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Picking a gender sets the gender, reveals the name field, rebuilds the birthday text
            // and enables saving. The girl branch below does the same.
            R.id.boy_linear_layout -> {
                selectGender("boy")
                binding.nameEditText.visibility = View.VISIBLE
                mKidInfo?.gender = "boy"

                if (transitionFlag == 2) {
                    mKidInfo?.day = ZERO
                    mKidInfo?.month = ZERO
                    mKidInfo?.year = ""
                    binding.birthdayTextView.setText("")
                    transitionFlag = 1
                }

                // Default to the first day when only month and year are known
                if (!TextUtils.isEmpty(mKidInfo?.year) && (mKidInfo?.month != ZERO) && mKidInfo?.day == ZERO) {
                    // For example, year "2019", month 7 and day 0 becomes day 1, so the text is
                    // formatted from 1, 7 and 2019.
                    mKidInfo?.day = 1
                }

                // Formats only when both year and month are set. It also plays the slide-in for
                // the birthday row if that row is still hidden.
                updateBirthdayText()
                binding.saveButton.isEnabled = true
            }

            R.id.girl_linear_layout -> {
                selectGender("girl")
                mKidInfo?.gender = "girl"
                binding.nameEditText.visibility = View.VISIBLE

                if (transitionFlag == 2) {
                    mKidInfo?.day = ZERO
                    mKidInfo?.month = ZERO
                    mKidInfo?.year = ""
                    binding.birthdayTextView.setText("")
                    transitionFlag = 1
                }

                // Default to the first day when only month and year are known
                if (!TextUtils.isEmpty(mKidInfo?.year) && (mKidInfo?.month != ZERO) && mKidInfo?.day == ZERO) {
                    mKidInfo?.day = 1
                }

                updateBirthdayText()
                binding.saveButton.isEnabled = true
            }

            // Checks run in this order and stop at the first failure, each showing a snackbar: a
            // gender, a non-empty name, a birthday text, and then a name made only of letters.
            R.id.save_button -> {
                if (mKidInfo?.isGirl == false && mKidInfo?.isBoy == false) {
                    ToastUtils.showSnackbarIfAllowed(applicationContext, 2, "Please select gender")
                    return
                }

                if (TextUtils.isEmpty(binding.nameEditText.text.toString())) {
                    ToastUtils.showSnackbarIfAllowed(applicationContext, 2, getString(R.string.name_alert))
                    return
                }

                if (TextUtils.isEmpty(binding.birthdayTextView.text.toString())) {
                    ToastUtils.showSnackbarIfAllowed(applicationContext, 2, getString(R.string.birthday_alert))
                    return
                }

                if (mKidInfo?.isGirl == true || mKidInfo?.isBoy == true) {
                    val name = binding.nameEditText.text.toString()
                    // The whole name must match, so a name with a space, a digit or an accented
                    // letter is rejected.
                    val onlyAlphabets = Regex("[a-zA-Z]+").matches(name)
                    if (!onlyAlphabets) {
                        ToastUtils.showSnackbarIfAllowed(applicationContext, 2, getString(R.string.name_incorrect_alert))
                        return
                    }
                }

                // Progress is shown before the request is sent, and the reply goes to
                // EditChildResponseCallback.
                showProgress()
                val kidParams = HashMap<String, Any?>()
                // An empty year is sent as the number 0, and any other year as the stored string.
                kidParams["year"] = if (TextUtils.isEmpty(mKidInfo?.year)) 0 else mKidInfo?.year
                kidParams["month"] = mKidInfo?.month
                kidParams["collectFrom"] = "Android"
                // Reads mKidInfo.name, which the text watcher keeps in step with the field.
                kidParams["name"] = mKidInfo?.name?.takeIf { !TextUtils.isEmpty(it) } ?: ""

                // Precedence groups this as (day ?: 0) > 0. A girl's day is sent only when it is
                // positive, but a boy's day is sent whatever its value, including 0.
                if (mKidInfo?.day ?: 0 > 0 && mKidInfo?.isGirl == true) {
                    kidParams["day"] = mKidInfo?.day
                } else if (mKidInfo?.isBoy == true) {
                    kidParams["day"] = mKidInfo?.day
                }

                mKidInfo?.gender?.takeIf { !TextUtils.isEmpty(it) }?.let { kidParams["gender"] = it }
                // An id equal to ZERO is left out of the map; any other id is sent.
                if (mKidInfo?.id != ZERO) kidParams["id"] = mKidInfo?.id

                KidsApiFactory.getInstance().saveUpdateKid(kidParams, EditChildResponseCallback(this))
            }

            // Tapping the birthday text opens the date picker.
            R.id.birthday_text_view, R.id.date_layout -> showDatePicker()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", EditAndAddChildActivity::class.java.name)
        emptyLayout.visibility = View.GONE

        // Edit mode takes the child from the extra. API 33 and later use the typed
        // getSerializableExtra overload; older versions use the untyped call with a cast.
        if (intent.hasExtra("KID_INFO_EXTRA")) {
            val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("KID_INFO_EXTRA", KidInfo::class.java)
            } else {
                intent.getSerializableExtra("KID_INFO_EXTRA") as? KidInfo
            }
            mKidInfo = serializableExtra as KidInfo
        }

        // The edit title includes the child's name, while the add title does not.
        val toolbarText = mKidInfo?.let { getString(R.string.edit_child, it.name ?: "") }
            ?: getString(R.string.add_child)

        setBoldTitle(AppUtils.toStyledTitle(this, toolbarText).toString())

        // The binding is inflated into mainLayout after the title is set, and every view access
        // below depends on it.
        binding = EditAndAddChildBinding.inflate(layoutInflater, mainLayout, true)
        // Both gender images start disabled, and selectGender enables only the chosen one.
        binding.girlImageView.isEnabled = false
        binding.boyImageView.isEnabled = false

        // Listeners are attached before the edit branch, so the callOnClick calls below reach
        // onClick.
        binding.girlLinearLayout.setOnClickListener(this)
        binding.boyLinearLayout.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
        binding.birthdayTextView.setOnClickListener(this)

        mKidInfo?.let {
            // The row is made visible here, so replaying the gender formats the birthday without
            // the slide-in animation.
            binding.dateLayout.visibility = View.VISIBLE
            binding.nameEditText.setText(it.name)

            // genderFlag 1 replays a girl click and 0 replays a boy click. Any other value leaves
            // no gender chosen.
            when (it.genderFlag) {
                1 -> binding.girlLinearLayout.callOnClick()
                0 -> binding.boyLinearLayout.callOnClick()
            }

            binding.saveButton.isEnabled = true
        } ?: run {
            binding.saveButton.isEnabled = false
            // Add mode starts with an empty KidInfo, and save stays disabled until a gender is
            // tapped or the name changes.
            mKidInfo = KidInfo()
        }

        // The watcher is registered after the setText above, so the prefilled name does not fire
        // it. Each later edit copies the text into mKidInfo.name and rechecks the save button.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                mKidInfo?.name = editable.toString()
                updateSaveButton()
            }
        })

        binding.nameEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        AppUtils.setupActionBar(this, supportActionBar)
        binding.birthdayTextView.setOnFocusChangeListener(EditFocusListener(this))
    }

    /**
     * Only intents flagged with EXTERNAL_ACTION or INTERNAL_ACTION replace the current intent and
     * recreate the activity, so onCreate reads KID_INFO_EXTRA again. Other intents are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) || intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent)
            recreate()
        }
    }

    /**
     * Enabled when either the birthday text or the name is non-empty. The save handler still
     * checks each one separately.
     */
    fun updateSaveButton() {
        binding.saveButton.isEnabled = !TextUtils.isEmpty(binding.birthdayTextView.text.toString()) || !TextUtils.isEmpty(binding.nameEditText.text.toString())
    }

    /**
     * Passes the current KidInfo to the picker under the same key that onCreate reads. The chosen
     * date comes back through onDateSelected.
     */
    fun showDatePicker() {
        val extras = Bundle().apply {
            putSerializable("KID_INFO_EXTRA", mKidInfo)
        }

        val datePickerFragment = DatePickerFragment().apply {
            arguments = extras
        }

        datePickerFragment.show(supportFragmentManager, null)
    }

    /**
     * Any value other than "girl", compared ignoring case, is treated as boy.
     */
    fun selectGender(gender: String) {
        if (gender.equals("girl", ignoreCase = true)) {
            binding.girlImageView.isEnabled = true
            binding.boyImageView.isEnabled = false
            binding.boyTextView.setTextColor(resources.getColor(R.color.black_80))
            binding.girlTextView.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.girlImageView.isEnabled = false
            binding.boyImageView.isEnabled = true
            binding.girlTextView.setTextColor(resources.getColor(R.color.black_80))
            binding.boyTextView.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * Nothing is written when the year is empty or the month is ZERO, so the old text stays in
     * place.
     */
    fun updateBirthdayText() {
        mKidInfo?.let {
            if (!TextUtils.isEmpty(it.year) && it.month != ZERO) {
                binding.birthdayTextView.setText(MessageFormat.format(
                    getString(R.string.birthday_format),
                    if (hasBorn()) it.day else 0,
                    it.month,
                    it.year
                ))
            }
        }

        // The row becomes visible only in onAnimationEnd, so the slide plays each time this runs
        // while the row is hidden.
        if (binding.dateLayout.visibility != View.VISIBLE) {
            val animationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.dateLayout.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            }

            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_in)
            animation.setAnimationListener(animationListener)
            binding.dateLayout.startAnimation(animation)
        }
    }

    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        mKidInfo?.apply {
            day = dayOfMonth
            // The picker's month is stored plus one. Picking year 2020, month 2, day 5 stores day
            // 5, month 3 and year "2020".
            this.month = month + 1
            this.year = year.toString()
        }

        // Unlike updateBirthdayText, this formats the stored day directly, without the hasBorn
        // check.
        binding.birthdayTextView.setText(MessageFormat.format(
            getString(R.string.birthday_format),
            mKidInfo?.day,
            mKidInfo?.month,
            mKidInfo?.year
        ))
        updateSaveButton()
    }

    companion object {
        /**
         * Day, month and id are compared against this value to mean not set.
         */
        const val ZERO = 0
    }
}

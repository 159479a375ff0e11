/*
 * Shows a list of kids fetched from the kids API inside the navigation screen's main layout, and
 * lets the user add, edit or delete them. onCreate inflates the list into mainLayout, hides the
 * floating button and starts the first fetch. Adding and editing both open EditAndAddChildActivity
 * with request code 7000, and an OK result for that code fetches the list again. actionFlag, read
 * once from the launch intent, and the FromAccount singleton decide where back navigation leads.
 */
package `in`.zennobex.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.swipe.SwipeLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.parent.BaseNavigationActivity
import `in`.zennobex.android.adapter.MyKidsAdapter
import `in`.zennobex.android.api.factory.KidsApiFactory
import `in`.zennobex.android.api.model.KidInfo
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.databinding.MyKidsBinding
import `in`.zennobex.android.model.FromAccount
import `in`.zennobex.android.util.AppUtils
import retrofit2.Response

class MyKidsActivity : BaseNavigationActivity(), View.OnClickListener {

    /**
     * Set in onCreate; onKidClicked and innerDeleteKid index into its items by adapter position,
     * so they rely on onCreate having run.
     */
    lateinit var mAdapter: MyKidsAdapter

    /**
     * Stays -1 when the launch intent has no ACTION_FLAG extra; only the value 2000 changes back
     * navigation.
     */
    private var actionFlag: Int = 0

    /**
     * Inflated with attachToParent true, so the list layout becomes a child of the base activity's
     * mainLayout rather than the content view.
     */
    lateinit var binding: MyKidsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", MyKidsActivity::class.java.name)

        emptyLayout.visibility = View.GONE

        floatingButton.setCartVisibility(View.GONE)

        floatingButton.setQtyVisibility(View.GONE)

        floatingButton.setAddIconVisiable(View.GONE)

        floatingButton.setVisibility(View.GONE)

        floatingButton.setOnClickListener(this)

        actionFlag = intent.getIntExtra("ACTION_FLAG", -1)
        val inflater = layoutInflater
        binding = MyKidsBinding.inflate(inflater, mainLayout, true)
        binding.listView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyKidsAdapter(this)
        binding.listView.adapter = mAdapter
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        // The progress shown here is expected to be dismissed by MyKidsResponseCallback, which
        // receives this activity.
        showProgress()
        KidsApiFactory.getInstance().getKidsList(MyKidsResponseCallback(this))

        drawerToggle.syncState()
        // Keeps the left drawer locked closed, so it cannot be swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT)
        setBoldTitle(getString(R.string.my_kids_for_me_section))
    }

    /**
     * An intent carrying neither flag is ignored and getIntent keeps the old one; one carrying
     * either flag replaces it and recreates the activity, so onCreate rereads ACTION_FLAG and
     * fetches the list again.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        if (newIntent.getBooleanExtra("EXTERNAL_ACTION", false)
            || newIntent.getBooleanExtra("INTERNAL_ACTION", false)
        ) {
            setIntent(newIntent)
            recreate()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Clearing the flag before finishing keeps it from affecting the next visit to this
        // screen.
        if (FromAccount.getInstance().getCameFromAccount()) {
            FromAccount.getInstance().setCameFromAccount(false)
            finish()
            return

        } else {
            // 2000: screen was opened with the account redirect action flag
            if (actionFlag == 2000) {
                startActivity(IntentRouter.homeIntent(this))
                finish()
            } else {
                // Unlike the 2000 branch, the default back handling runs first, and then home is
                // started.
                super.onBackPressed()
                startActivity(IntentRouter.homeIntent(this))
                finish()
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_child, R.id.btn_bottom_add_child -> {
                val addChild = Intent(this, EditAndAddChildActivity::class.java)
                // 7000: request code for adding a child
                startActivityForResult(addChild, 7000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other non-OK result leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK) {
            binding.container.visibility = View.INVISIBLE
            when (requestCode) {
                7000 -> {
                    showProgress()
                    KidsApiFactory.getInstance().getKidsList(MyKidsResponseCallback(this))
                }

            }
        }
    }

    /**
     * A tap on a row whose delete action is showing only closes it; otherwise the kid opens for
     * editing (request code 7000, as for adding).
     */
    fun onKidClicked(position: Int, swipeLayout: SwipeLayout) {
        if (swipeLayout.openStatus != SwipeLayout.Status.Close) {
            swipeLayout.close()
            return
        }
        val editChild = Intent(this, EditAndAddChildActivity::class.java)
        // The position comes from the adapter, so it must still point at the same row when the
        // click is handled.
        editChild.putExtra("KID_INFO_EXTRA", mAdapter.items[position] as KidInfo?)
        startActivityForResult(editChild, 7000)
    }

    /**
     * Sends the delete for the kid at position and updates the list only after the server replies
     * with a success action.
     */
    fun innerDeleteKid(position: Int, swipeLayout: SwipeLayout) {
        showProgress()
        val info = mAdapter.items[position] as KidInfo?
        if (info != null) {
            KidsApiFactory.getInstance().deleteKid(info.id, object : HSRetrofitCallback<ActionResponse>() {
                override fun onResponse(response: Response<ActionResponse>) {
                    dismissProgress()
                    if (response.isSuccessful) {
                        // The check ignores case, so "SUCCESS" and "Success" both count.
                        if (response.body() != null && "success".equals(response.body()?.action, ignoreCase = true)) {
                            // Uses the position captured when the delete started, before the
                            // response arrived.
                            mAdapter.removeItem(position)
                            mAdapter.notifyDataSetChanged()
                            try {
                                // After the last kid is removed, the list and secondary button are
                                // hidden and the container is shown instead.
                                if (mAdapter.itemCount == 0) {
                                    binding.listView.visibility = View.GONE
                                    binding.secondaryButton.visibility = View.GONE
                                    binding.container.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            // A null body or a non-success action leaves the row in the list and
                            // its swipe layout open.
                            AppUtils.handleResponse(this@MyKidsActivity, response.body(), null)
                        }
                    } else {
                        swipeLayout.close()
                        displayFailureMessage(this@MyKidsActivity, response)
                    }
                }

                // A network or conversion failure still dismisses the progress and closes the
                // row's delete action.
                override fun onFailure(t: Throwable) {
                    dismissProgress()
                    displayFailureMessage(this@MyKidsActivity, null)
                    swipeLayout.close()
                }
            })
        }
    }

    /**
     * Any menu item, including the home or up button, runs the same back navigation before the
     * base result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Shows the signed-in user's profile and handles the profile-photo flow: an image is picked,
 * cropped with UCrop into the cache directory, and the cropped file path is handed to
 * PhotoUploadService. The service reports back through a local "photo_upload" broadcast, which
 * stops the service, clears the loading state and shows the server's popup message. Taps on the
 * name, email, phone and delete rows open ProfileItemBaseActivity with a FROM_SCREEN key and the
 * row's current text. For email and phone, a verify flag is also derived from the steps in
 * myAccountResponse. The receiver is registered in onCreate and unregistered in onDestroy, and
 * onResume either requests account data or shows a blocking delete-account dialog.
 */
package `in`.zennobex.android.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yalantis.ucrop.UCrop
import `in`.zennobex.android.R
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.model.AccountCompleteSteps
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.MyAccountResponse
import `in`.zennobex.android.api.response.ProfileImageResponse
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.ActivityProfileDetailsBinding
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.service.PhotoUploadService
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import java.io.File

class ProfileDetailsActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityProfileDetailsBinding
    /**
     * Read only by isVerificationPending; while it is null, every row is treated as having no
     * pending verification.
     */
    var myAccountResponse: MyAccountResponse? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts; a cancelled pick delivers a null Uri.
     */
    private val imageActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { imageUri: Uri? ->
        onImageSelected(
            imageUri
        )
    }
    /**
     * The crop screen's raw result code is kept here, so custom codes such as 10003 reach
     * onCropResult as well as RESULT_OK.
     */
    private val cropActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCropResult(
            result
        )
    }

    private val photoUploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: android.content.Intent?) {
            // A null intent or any other action is ignored, since the string equals on a nullable
            // action returns false rather than throwing.
            if (intent != null && intent.action.equals("photo_upload")) {
                var profileImageResponse: ActionResponse? = null
                val serviceIntent = android.content.Intent(this@ProfileDetailsActivity, PhotoUploadService::class.java)
                // Loading is cleared and the service stopped before the payload is read, so the UI
                // recovers even when the extra is missing; in that case the snackbar is given a
                // null message.
                setImageLoading(false)
                stopService(serviceIntent)
                // The typed getSerializableExtra overload exists only from API 33; older releases
                // use the untyped call, and the safe cast turns a wrong type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    profileImageResponse =
                        intent.getSerializableExtra("profileImageResponse", ProfileImageResponse::class.java)
                } else {
                    profileImageResponse =
                        intent.getSerializableExtra("profileImageResponse") as? ProfileImageResponse
                }
                ToastUtils.showSnackbarIfAllowed(
                    context,
                    Toast.LENGTH_LONG,
                    profileImageResponse?.popUpMessage
                )
            }
        }
    }

    fun onImageSelected(uri: Uri?) {
        if (uri != null && AppUtils.isValidImage(this, uri)) {
            // The crop output is named after the user's uuid in cacheDir, so each new crop
            // overwrites the previous file instead of piling up copies.
            val imageName: String = UserStatus.getInstance().getUuid() + ".jpeg"
            val sourceUri: Uri = uri
            val destinationUri = Uri.fromFile(File(cacheDir, imageName))
            val uCrop = UCrop.of(sourceUri, destinationUri)
            // Result codes the crop screen reports back: crop done, or reopen the gallery
            uCrop.getIntent(this).putExtra("CROP_COMPLETED", 10002)
            uCrop.getIntent(this).putExtra("IS_MOMENT", false)
            uCrop.getIntent(this).putExtra("OPEN_GALLERY", 10003)
            cropActivityResultLauncher.launch(uCrop.getIntent(this))
        }
    }

    /**
     * Starts the upload only when the crop succeeded and resolved to a non-empty path. The cropped
     * image is shown locally at once, before the upload finishes.
     */
    fun onCropResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        if (AppUtils.isCropResultOk(resultCode, data, this)) {
            try {
                val filePath = AppUtils.getCroppedFilePath(this, UCrop.getOutput(data!!))
                // An empty path leaves the screen untouched and starts no upload, so the spinner
                // is never shown.
                if (!TextUtils.isEmpty(filePath)) {
                    setImageLoading(true)
                    val serviceIntent = android.content.Intent(this, PhotoUploadService::class.java)
                    serviceIntent.putExtra("filePath", filePath)
                    startService(serviceIntent)
                    AnalyticsHelper.trackProfilePhotoUploaded();
                    binding.profileImage.setImageURI(Uri.parse(filePath))
                    binding.placeholderHint.setVisibility(View.GONE)
                    binding.editImageButton.setImageDrawable(getDrawable(R.drawable.edit_icon))
                }
            } catch (exception: Exception) {
                CrashLogger.logException(exception)
            }
        }
        // The crop screen asked to pick another image
        if (resultCode == 10003) launchImagePicker()
    }

    /**
     * Only the first step whose type matches counts. Example: steps [EMAIL, "VERIFY", not
     * completed] give true for "EMAIL" and false for "PHONE", which has no step.
     */
    fun isVerificationPending(type: String?): Boolean {
        val steps: List<AccountCompleteSteps> = myAccountResponse?.steps ?: emptyList()
        val step = steps.firstOrNull { it.type == type }
        return step != null && step.actionText == "VERIFY" && !step.isCompleted
    }

    fun launchImagePicker() {
        val input = PickVisualMediaRequest.Builder()
        input.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
        imageActivityResultLauncher.launch(input.build())
    }

    /**
     * While loading, the photo is shown at half opacity with a spinner, and the edit controls are
     * hidden so another upload can't be started.
     */
    fun setImageLoading(loading: Boolean) {
        if (loading) {
            binding.profileImage.setAlpha(0.5f)
            ViewUtils.show(binding.imageProgress)
            ViewUtils.hide(binding.editLayout)
        } else {
            binding.profileImage.setAlpha(1f)
            ViewUtils.hide(binding.imageProgress)
            ViewUtils.show(binding.editLayout)
        }
    }

    /**
     * Each row passes a FROM_SCREEN key that ProfileItemBaseActivity switches on; taps on any
     * other view do nothing.
     */
    override fun onClick(view: View) {
        val intent: android.content.Intent
        when (view.getId()) {
            R.id.name_layout -> {
                intent = android.content.Intent(this, ProfileItemBaseActivity::class.java)
                    .putExtra("FROM_SCREEN", "ACCOUNT_NAME")
                startActivity(intent.putExtra("INTENT_EXTRA_VALUE", binding.nameValue.getText()))
            }

            R.id.email_layout -> {
                intent = android.content.Intent(this, ProfileItemBaseActivity::class.java)
                    .putExtra("FROM_SCREEN", "EMAIL")
                startActivity(
                    intent.putExtra(
                        "INTENT_EXTRA_VALUE",
                        binding.emailValue.getText()
                    ).putExtra("verify", isVerificationPending("EMAIL"))
                )
            }

            R.id.phone_layout -> {
                intent = android.content.Intent(this, ProfileItemBaseActivity::class.java)
                    .putExtra("FROM_SCREEN", "PHONE")
                startActivity(
                    intent.putExtra(
                        "INTENT_EXTRA_VALUE",
                        binding.phoneValue.getText()
                    ).putExtra("verify", isVerificationPending("PHONE"))
                )
            }

            R.id.delete_layout -> {
                intent = android.content.Intent(this, ProfileItemBaseActivity::class.java)
                    .putExtra("FROM_SCREEN", "DELETE")
                // The delete row sends the phone number text as its value.
                startActivity(intent.putExtra("INTENT_EXTRA_VALUE", binding.phoneValue.getText()))
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_profile_details)
        setSupportActionBar(binding.toolbar)
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        binding.nameLayout.setOnClickListener(this)
        binding.emailLayout.setOnClickListener(this)
        binding.phoneLayout.setOnClickListener(this)
        binding.deleteLayout.setOnClickListener(this)
        // The edit button bypasses onClick and opens the picker directly.
        binding.editImageButton.setOnClickListener { launchImagePicker() }
        val filter = IntentFilter()
        filter.addAction("photo_upload")
        // LocalBroadcastManager.getInstance returns one instance per process, so unregistering
        // with the activity context in onDestroy reaches the same registration.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
            photoUploadReceiver,
            filter
        )
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no upload broadcast reaches a destroyed
        // activity's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoUploadReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, so account data is requested again after returning from an edit
     * screen. When the launch intent carries "message", no data is requested, and the dialog
     * reappears on each resume because the intent keeps the extra.
     */
    override fun onResume() {
        super.onResume()
        if (!getIntent().hasExtra("message")) {
            val serviceHelper = CustomerInfoApiFactory.getInstance()
            serviceHelper.myAccount(ProfileDetailsCallback(this))
        } else {
            val deleteAccountDialog = MessageDialog(this)
            deleteAccountDialog.show()
            val window: Window? = deleteAccountDialog.getWindow()
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            deleteAccountDialog.setCanceledOnTouchOutside(false)
            deleteAccountDialog.setCancelable(false)
            deleteAccountDialog.setTitle(getString(R.string.delete_account))
            deleteAccountDialog.setMessage(getIntent().getStringExtra("message"))
            deleteAccountDialog.setRightButtonText(getString(R.string.okay))
            // The non-null assertion throws if the dialog's layout has no right_button.
            deleteAccountDialog.findViewById<View>(R.id.right_button)!!
                .setOnClickListener(ClickHandler(3, deleteAccountDialog, this))
        }
    }

    companion object {
        /**
         * A null context is ignored. The profile feature flag chooses between this screen and
         * CustomerInfoActivity, and only the latter receives fromScreen and fromLocation.
         */
        fun start(context: Context?, fromScreen: String, fromLocation: String) {
            if (context == null) return

            val intent = if (AppPreferences.featureFlagProfile) {
                android.content.Intent(context, ProfileDetailsActivity::class.java)
            } else {
                CustomerInfoActivity.newInstance(
                    context,
                    fromScreen,
                    fromLocation,
                    "PROFILE_SETTINGS",
                    "REDIRECT_ACCOUNT_SETTINGS",
                    false,
                    null
                )
            }
            context.startActivity(intent)
        }
    }
}

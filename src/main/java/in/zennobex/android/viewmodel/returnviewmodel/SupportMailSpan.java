/*
 * Clickable text span that, when tapped, opens an e-mail chooser addressed to the return-mail
 * recipient string, with a subject carrying the order id read from the ReturnStatusViewModel host
 * and a body footer describing the device and user. If no installed app can take the intent, a
 * snackbar reports it and the exception is logged instead of propagating.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.style.ClickableSpan;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.SearchResourcesManager;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.extras.SearchResourcesResponse;
import in.zennobex.android.domain.model.extras.SupportInfo;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.CrashLogger;

/**
 * {@link ClickableSpan} that opens a mail composer for the return receipt
 */
public final class SupportMailSpan extends ClickableSpan {

    public final ReturnStatusViewModel host;
    public SupportMailSpan(ReturnStatusViewModel host) {
        this.host = host;
    }


    @Override
    public void onClick(View view) {
        Context context = ReturnStatusViewModel.getContext(host);
        String mailRecipient = ReturnStatusViewModel.getContext(host).getResources().getString(R.string.return_mail_recipient);
        String mailSubject = ReturnStatusViewModel.getContext(host).getString(R.string.mail_subject_return_receipt, ReturnStatusViewModel.getOrderId(host));
        // Fall back to the configured support e-mail when there is no recipient
        SearchResourcesManager.getInstance();
        SearchResourcesResponse searchResources = SearchResourcesManager.getCachedResources();
        SupportInfo supportInfo;
        String supportEmail;
        // The cached support e-mail counts only when the cached resources, their supportInfo and a
        // non-blank address all exist; otherwise supportEmail is null.
        if (searchResources != null && (supportInfo = searchResources.supportInfo) != null
                && supportInfo.supportEmail != null && supportInfo.supportEmail.trim().length() > 0) {
            supportEmail = searchResources.supportInfo.supportEmail;
        } else {
            supportEmail = null;
        }
        mailRecipient = mailRecipient == null ? supportEmail : mailRecipient;
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailRecipient, null));
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        // Logged-in users get an empty guest footer, while guests get the extra guest text.
        String guestMailTextNeeded = UserStatus.getInstance()
                .getLoginStatus() ? "" : context.getString(R.string.mail_body_footer_for_guest);
        // For a logged-in user the name comes from the account preference, which is null when that
        // key was never stored.
        String userName = UserStatus.getInstance().getLoginStatus()
                ? AppPreferences.getPreferences().getString("account", null)
                : context.getString(R.string.guest_user);
        // The mail_body_footer resource is filled with, in order, the guest text, device model,
        // Android release, user name and a fixed version string.
        String emailBody = context.getString(R.string.mail_body_footer,
                guestMailTextNeeded,
                Build.MODEL,
                Build.VERSION.RELEASE,
                userName,
                "9.7.1"
        );
        mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        try {
            context.startActivity(Intent.createChooser(mailIntent, "Send feedback..."));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showSnackbarIfAllowed(context, 2, context.getString(R.string.error_no_email_apps_found));
            CrashLogger.logException(e);
        }
    }
}

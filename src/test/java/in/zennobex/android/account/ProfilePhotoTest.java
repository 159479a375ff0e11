/*
 * Tests the profile photo path from picker to Account tab under Robolectric's native graphics,
 * which the crop screen needs to decode the image. The test writes a solid-colour PNG into the
 * cache and answers the picker with that file's URI. It then confirms the uCrop screen and feeds
 * the crop result back to the profile screen. The profile then starts PhotoUploadService, which
 * Robolectric does not run on its own, so the test builds that service with the captured intent.
 * Finally the test compares the server's stored image with the uploaded file byte for byte and
 * checks the colour of the avatar's centre pixel.
 */
package in.zennobex.android.account;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.ProfileDetailsActivity;
import in.zennobex.android.service.PhotoUploadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.server.ShopServer;

/**
 * A photo picked and cropped on the profile is uploaded and set as the profile photo, which the Account tab
 * then shows. Native graphics: the crop screen decodes the photo.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPhotoPickedOnTheProfileBecomesTheProfilePhoto() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        AccountScreens.signIn(server);
        Activity home = AccountScreens.accountTab();
        tap(home, home.getString(R.string.account_item_text_profile_details));
        ProfileDetailsActivity profile = next(home);
        // Waiting for the e-mail makes sure the profile has loaded before the edit button is used.
        until(profile, "asha.rao@mail.example");

        tap(profile, profile.binding.editImageButton);
        // A solid 600x600 fill means that any crop region keeps the same colour, so the later
        // centre-pixel check does not depend on the crop's geometry.
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 60, 90));
        File file = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The edit button started the picker for a result; receiveResult answers it as if the
        // picker had returned the written file.
        IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // peek leaves the crop start queued so that next(profile) can still take it, and the kept
        // intent routes the crop's result back to the same request.
        IntentForResult cropping = shadowOf(profile).peekNextStartedActivityForResult();
        Activity crop = next(profile);
        // menu_crop is the crop toolbar's confirm action; the crop finishes asynchronously, hence
        // the wait on isFinishing.
        tap(crop, crop.findViewById(com.yalantis.ucrop.R.id.menu_crop));
        until(crop::isFinishing);
        // With earlier starts cleared, getNextStartedService below returns the service this screen
        // started rather than one from app start-up.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the start-up's, looked at by no one here
        // The crop activity's own result code and intent are passed on unchanged to the profile
        // screen.
        shadowOf(profile).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppTestSupport.settle(profile);

        // The screen started the upload service; the system creates it and hands it the intent.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), upload.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and a start id of 1, as a first start would.
        Robolectric.buildService(PhotoUploadService.class, upload).create().startCommand(0, 1);
        until(() -> profile.binding.editLayout.isShown());

        // The server keeps the photo as the profile image and serves the uploaded bytes, which the Account tab shows.
        String url = new JSONObject(AccountScreens.call(server, "GET", "customer/myaccount/v2", null)).getString("profileImageUrl");
        try (InputStream in = new URL(url).openStream()) {
            // The filePath extra names the file the service was told to upload, and the bytes the
            // server serves must match it exactly.
            assertArrayEquals(Files.readAllBytes(new File(upload.getStringExtra("filePath")).toPath()), in.readAllBytes());
        }
        ImageView avatar = home.findViewById(R.id.avatar_image);
        // The avatar is loaded asynchronously, so the test waits until it holds a bitmap before
        // reading pixels.
        until(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The summed channel difference must stay under 12, which allows small colour drift from
        // encoding and scaling, e.g. a shown pixel of (203, 58, 94) differs by 3+2+4 = 9 and
        // passes.
        assertTrue("shown " + Integer.toHexString(middle), Math.abs(Color.red(middle) - 200) + Math.abs(Color.green(middle) - 60)
                + Math.abs(Color.blue(middle) - 90) < 12);
    }
}

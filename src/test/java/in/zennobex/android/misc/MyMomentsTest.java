/*
 * Runs the whole upload flow of My moments against the server. The test first places and delivers
 * an order, so a product can be tagged, and deletes the shopper's moments, so the next upload
 * counts as the first. openUpload answers the photo picker with a solid-colour PNG, lets the uCrop
 * screen crop it, and passes each result back to My moments by hand. After the upload finishes,
 * its result is also passed back by hand. The centre colour of the served image is then compared
 * with the picked colour, to show the real photo was uploaded.
 */
package in.zennobex.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.widget.TransformImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.server.ShopServer;

/**
 * My moments lists the shopper's own photos (the one in review too), and "Add moment" takes a picked photo through
 * the crop screen and the upload form to a posted moment, shown first, its image the uploaded photo; the terms box of a first
 * upload is not asked again for a second. Native graphics: the crop screen decodes the photo.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMomentsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPhotoPickedInMyMomentsIsPostedAsAMoment() throws Exception {
        server = MiscScreens.startApp();
        Activity home = AppTestSupport.launch();
        MiscScreens.signIn(server);
        // A delivered order: its products are what a moment is tagged with.
        MiscScreens.call(server, "POST", "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");
        MiscScreens.call(server, "POST", "checkout/v4/place-order", "{\"paymentCode\":\"COD\"}");
        // orderIds().get(0) is taken as the order just placed, and delivering it makes its
        // products eligible for tagging in the upload form.
        server.deliverOrder(server.orderIds().get(0));
        // Her moments are deleted elsewhere: her next upload is her first.
        JSONArray own = new JSONObject(MiscScreens.call(server, "GET", "moments/photo/customer", null)).getJSONArray("momentsPhotos");
        for (int i = 0; i < own.length(); i++) {
            MiscScreens.call(server, "DELETE", "moments/photo/" + own.getJSONObject(i).getInt("id"), null);
        }

        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        AppTestSupport.tap(home, home.getString(R.string.account_item_text_my_moments));
        Activity mine = AppTestSupport.next(home);
        // Zero adapter items is the data side of the empty state; the checks after it cover what
        // is drawn.
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.my_moment_feed_recycler_view)).getAdapter().getItemCount());
        // With no photos the page says so (the empty layout is shown, its message with text).
        assertTrue("no empty state", mine.findViewById(R.id.my_moment_empty_layout).isShown());
        assertTrue("no empty message", AppTestSupport.find(mine.getWindow().getDecorView(), mine.getString(R.string.my_moments_empty)) != null);
        ImageView emptyImage = mine.findViewById(R.id.empty_state_image);
        // A width above zero shows the image was laid out, not just given a drawable.
        assertTrue("no empty-state image", emptyImage.isShown() && emptyImage.getDrawable() != null && emptyImage.getWidth() > 0);

        Activity upload = openUpload(mine);
        assertEquals(MomentUploadActivity.class, upload.getClass());
        // The crop output is written to a fixed file name in the cache directory, and the upload
        // screen must get that file, not the picked one.
        assertEquals(Uri.fromFile(new File(mine.getCacheDir(), "SampleCropImage.jpg")), MomentUploadActivity.getPhotoUri((MomentUploadActivity) upload));
        // The screen shows the cropped photo and the terms line (for a first upload, with its check box, ticked below).
        TransformImageView image = ((MomentUploadActivity) upload).photoUploadBinding.image;
        // The cropped photo reaches the view after the screen opens, so the test waits for the
        // drawable.
        AppTestSupport.until(() -> image.getDrawable() != null);
        assertTrue("no photo shown", image.isShown() && image.getDrawable() != null);
        // The whole photo is fitted in its square box, not drawn at its own pixel size from the top-left corner.
        AppTestSupport.settle(upload);
        // Mapping the drawable's bounds through the image matrix gives the photo's drawn rectangle
        // in view pixels; fitted by width in a square view W wide, it spans W within one pixel and
        // stays between top 0 and bottom W.
        RectF shown = new RectF(0, 0, image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight());
        image.getImageMatrix().mapRect(shown);
        assertEquals(image.getWidth(), image.getHeight());
        assertEquals(image.getWidth(), shown.width(), 1);
        assertTrue("photo not in its box: " + shown, shown.top >= 0 && shown.bottom <= image.getHeight());
        String terms = upload.getString(R.string.moment_terms_agree) + " " + upload.getString(R.string.terms_and_conditions);
        assertTrue("no terms line", AppTestSupport.find(upload.getWindow().getDecorView(), terms) != null);
        CheckBox agree = ((MomentUploadActivity) upload).layoutBinding.termsCheckBox;
        assertTrue("no terms box", agree.isShown() && agree.isEnabled());
        agree.performClick(); // ticked (a check box has no click listener, so tap() would refuse it)
        // Upload checks the form: with no child's name it asks for one and stays.
        AppTestSupport.tap(upload, ((MomentUploadActivity) upload).layoutBinding.submitButton);
        assertTrue(AppTestSupport.texts(ShadowToast.getLatestToast().getView()).contains(upload.getString(R.string.empty_child_name_msg)));
        assertFalse(upload.isFinishing());

        // With a name and a delivered product tagged, Upload puts the photo in the uploads bucket and posts the moment,
        // which My moments then shows first, its image the uploaded photo.
        AppTestSupport.type(upload.findViewById(R.id.baby_name_editText), "Mira");
        RecyclerView form = ((MomentUploadActivity) upload).layoutBinding.recyclerView;
        // Position 1 is taken by the delivered product; findViewHolderForAdapterPosition only
        // finds rows that are currently laid out.
        AppTestSupport.tap(upload, form.findViewHolderForAdapterPosition(1).itemView); // the delivered product, under the form
        // A selection box with width shows the tick is drawn after the tap.
        assertTrue("no tick", form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selection_box).getWidth() > 0);
        AppTestSupport.tap(upload, ((MomentUploadActivity) upload).layoutBinding.submitButton);
        // The upload and the post run asynchronously, and the screen finishes only after they are
        // done.
        AppTestSupport.until(upload::isFinishing);
        // The result is passed back by hand with the upload's own intent, code and data; My
        // moments updates its list from it.
        shadowOf(mine).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        AppTestSupport.settle(mine);
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.my_moment_feed_recycler_view)).getAdapter().getItemCount());
        assertFalse("empty state over a photo", mine.findViewById(R.id.my_moment_empty_layout).isShown());
        // Index 0 is the moment just posted, since the list was emptied earlier.
        String posted = new JSONObject(MiscScreens.call(server, "GET", "moments/photo/customer", null)).getJSONArray("momentsPhotos").getJSONObject(0).getString("imageUrl");
        Bitmap served;
        try (InputStream in = new URL(posted).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // The centre pixel must be within a summed channel distance of 12 from rgb(40, 120, 200).
        // The crop is saved as a JPEG, so an exact match is not required: for example, (42, 118,
        // 201) gives 2 + 2 + 1 = 5 and passes.
        int middle = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
        assertTrue("served " + Integer.toHexString(middle), Math.abs(Color.red(middle) - 40) + Math.abs(Color.green(middle) - 120)
                + Math.abs(Color.blue(middle) - 200) < 12);

        // A second photo from the same screen: the server now answers that it is not her first upload.
        Activity again = openUpload(mine);
        // For an upload that is not the first, the check box is hidden and the terms line uses the
        // by-uploading wording instead.
        assertFalse("terms box asked again", ((MomentUploadActivity) again).layoutBinding.termsCheckBox.isShown());
        terms = upload.getString(R.string.moment_terms_by_uploading) + " " + upload.getString(R.string.terms_and_conditions);
        assertTrue("no terms line", AppTestSupport.find(again.getWindow().getDecorView(), terms) != null);
    }

    /** "Add moment": a photo is picked and cropped, and the upload screen opens. */
    private static Activity openUpload(Activity mine) throws Exception {
        AppTestSupport.tap(mine, mine.getString(R.string.add_moment));
        // A single solid colour means any pixel of the cropped and uploaded image should carry it,
        // which the centre-pixel check relies on.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(mine.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Taking the picker intent off the queue leaves the crop screen as the next started
        // activity.
        IntentForResult picker = shadowOf(mine).getNextStartedActivityForResult();
        shadowOf(mine).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // peek, not get, so next() can still take the crop activity from the same queue.
        IntentForResult cropping = shadowOf(mine).peekNextStartedActivityForResult();
        Activity crop = AppTestSupport.next(mine);
        AppTestSupport.tap(crop, crop.findViewById(com.yalantis.ucrop.R.id.menu_crop));
        AppTestSupport.until(crop::isFinishing);
        // The crop result carries the output URI that the app hands on to the upload screen.
        shadowOf(mine).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        return AppTestSupport.next(AppTestSupport.settle(mine));
    }
}

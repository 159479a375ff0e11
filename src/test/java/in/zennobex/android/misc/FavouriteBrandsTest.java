package in.zennobex.android.misc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.activity.ProductsListingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * The favourite brands screen lists the shopper's brands and all brands; tapping one follows it. A boutique's listing
 * keeps its brand followed on a tap on the boutique's name, and its filled heart unfollows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1200dp") // a screen tall enough for both groups
public class FavouriteBrandsTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappingABrandInAllBrandsFollowsIt() throws Exception {
        server = MiscScreens.startApp();
        Activity home = AppTestSupport.launch();
        MiscScreens.signIn(server);
        MiscScreens.call(server, "POST", "my/brands/1", null);

        AppTestSupport.tap(home, home.getString(R.string.account_tab));
        AppTestSupport.tap(home, home.getString(R.string.account_item_text_favourite_brands));
        FavouriteBrandsActivity screen = AppTestSupport.until(AppTestSupport.next(home), "Tiny Trek");
        String shown = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Little Bloom") && shown.contains("Tiny Trek"));

        ExpandableListView list = screen.getListView();
        View row = AppTestSupport.find(list, "Tiny Trek");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppTestSupport.settle(screen);
        shown = AppTestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Little Bloom\nTiny Trek\n" + screen.getString(R.string.allBrandsGroupHeader)));

        String held = MiscScreens.call(server, "GET", "my/brands", null);
        assertTrue(held, held.contains("Tiny Trek"));

        // On the listing of a Little Bloom boutique, a tap on its name keeps the brand, and the name.
        ProductsListingActivity boutique = (ProductsListingActivity) AppTestSupport.until(
                AppTestSupport.launch(Uri.parse("https://www.shop.example/collection/501")), "Summer Party Edit");
        boutique.binding.boutiqueInfo.headerText.performClick();
        AppTestSupport.settle(boutique);
        held = MiscScreens.call(server, "GET", "my/brands", null);
        assertTrue(held, held.contains("Little Bloom") && boutique.binding.boutiqueInfo.headerText.isShown());
        // Its filled heart unfollows the brand, and the hollow one shows to follow it again.
        AppTestSupport.tap(boutique, boutique.findViewById(R.id.favoriteFilledIcon));
        held = MiscScreens.call(server, "GET", "my/brands", null);
        assertTrue(held, !held.contains("Little Bloom") && boutique.findViewById(R.id.favoriteHollowIcon).isShown());
    }

}

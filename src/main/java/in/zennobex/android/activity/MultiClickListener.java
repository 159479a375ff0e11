package in.zennobex.android.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.adapter.ChildChipAdapter;
import in.zennobex.android.adapter.OrderDetailsAdapter;
import in.zennobex.android.adapter.ProductPlpAdapter2;
import in.zennobex.android.adapter.ReturnRefundAdapter;
import in.zennobex.android.adapter.homepage.TileImageAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.CustomerProductInfo;
import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.databinding.CheckoutFormBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.hspdp.domain.model.promo.PromoData;
import in.zennobex.android.hspdp.ui.adapter.viewholders.PromoViewHolder;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.HelpCenterUtil;
import in.dortarix.hypersdk.core.InflateView;

import java.util.HashMap;

/**
 * One click listener for many views; type selects the handler and fixes the required classes of
 * first and second, otherwise the casts throw.
 */
public final class MultiClickListener implements View.OnClickListener {
  public final int type;
  public final Object first;
  public final Object second;

  public MultiClickListener(int i, Object obj, Object obj2) {
    this.type = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        CheckoutFormBinding binding = (CheckoutFormBinding) this.first;
        CreditTransferActivity.handleTransferClick((CreditTransferActivity) this.second, binding);
        return;
      }
      case 1: {
        OrderDetailsActivity activity = (OrderDetailsActivity) this.first;
        // Assumes refundPolicy is non-null; a missing policy throws NullPointerException on click.
        HelpCenterUtil.getInstance().openLink(activity, ((MyOrderDetailsResponse) this.second).refundPolicy.getHyperlink());
        return;
      }
      case 2:
        SplashActivity.handleDialogClick((SplashActivity) this.first, (Dialog) this.second);
        return;
      case 3:
        ChildChipAdapter.handleChipClick((ChildChipAdapter) this.first, (RecyclerView.ViewHolder) this.second, view);
        return;
      case 4: {
        // Dismissing the PLP notification prompt hides it, marks the adapter, logs a rejection
        // event and persists the choice.
        ProductPlpAdapter2 adapter = (ProductPlpAdapter2) this.first;
        ProductPlpAdapter2.ViewHolder.getBinding((ProductPlpAdapter2.ViewHolder) this.second).notificationView.setVisibility(View.GONE);
        adapter.notificationDismissed = true;
        HashMap map = new HashMap<>();
        map.put("from_screen", "plp");
        AnalyticsHelper.getInstance().trackEvent("notification_permission_rejected", map, true, false);
        AppPreferences.getEditor().putBoolean("notificationDismissedPLP", true);
        // Two getEditor() calls are made; the stored flag persists only if both return the same
        // editor.
        AppPreferences.getEditor().apply();
        return;
      }
      case 5: {
        ReturnRefundAdapter adapter = (ReturnRefundAdapter) this.first;
        // Clearing first keeps at most one item selected.
        adapter.clearSelection();
        adapter.selectItem((RecyclerView.ViewHolder) this.second);
        return;
      }
      case 6:
        OrderDetailsAdapter.handleProductClick((OrderDetailsAdapter) this.first, (CustomerProductInfo) this.second);
        return;
      case 7:
        TileImageAdapter.TileImageViewHolder.handleTileClick((TileImageAdapter.TileImageViewHolder) this.first, (TileImage) this.second);
        return;
      case 8:
        PromoViewHolder.handlePromoClick((PromoData) this.first, (PromoViewHolder) this.second, view);
        return;
      case 9:
        AppUtils.toggleVisibility((ViewGroup) this.first, (ViewGroup) this.second);
        return;
      // Any type above 9 falls through to the InflateView handler.
      default:
        InflateView.a((InflateView) this.first, (String) this.second, view);
        return;
    }
  }
}

/*
 * Click handler bound to one shop-by-age section that forwards that section to the adapter's click
 * function.
 */
package in.zennobex.android.ui.department;

import android.view.View;

import in.zennobex.android.domain.model.department.ShopByAgeSection;

import kotlin.jvm.functions.Function1;

/**
 * Tap on a shop-by-age row of AgeSectionAdapter: hands the row's section to the adapter's
 * ageClicked function, if one is set.
 */
public final class AgeSectionClickListener implements View.OnClickListener {
    private final AgeSectionAdapter adapter;
    private final ShopByAgeSection section;

    public AgeSectionClickListener(AgeSectionAdapter adapter, ShopByAgeSection section, int eventId) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        // ageClicked is read at tap time, not at construction, so a function set on the adapter
        // later still receives the tap. While it is null, the tap does nothing.
        Function1<ShopByAgeSection, ?> clicked = adapter.getAgeClicked();
        if (clicked != null) {
            clicked.invoke(section);
        }
    }
}

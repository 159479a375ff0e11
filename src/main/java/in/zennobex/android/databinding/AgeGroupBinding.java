/*
 * Abstract data binding for one age-group row. It keeps the row's layout and icon views, which a
 * generated subclass hands in, and a public ageGroup slot that the subclass fills through
 * setAgeGroup.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.model.AgeGroup;

public abstract class AgeGroupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayoutCompat ageGroupLayout;

    public AgeGroup ageGroup;

    /**
     * rootLayout is stored as ageGroupLayout. The local field count goes unchanged to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    public AgeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageGroupLayout = rootLayout;
        this.icon = icon;
    }

    public abstract void setAgeGroup(AgeGroup ageGroup);

}

package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.hero.HeroCarousel;

/**
 * Abstract binding that exposes one HeroCarousel; bindingComponent, root and localFieldCount pass unchanged to the base
 * constructor.
 */
public abstract class HeroContainerBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final HeroCarousel heroCarousel;

  public HeroContainerBinding(Object bindingComponent, View root, int localFieldCount, HeroCarousel heroCarousel) {
    super(bindingComponent, root, localFieldCount);
    this.heroCarousel = heroCarousel;
  }
}

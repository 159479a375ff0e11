package in.zennobex.android.viewholders.homepage;

import android.content.Context;

import in.zennobex.android.components.hero.HeroCarouselCallback;
import in.zennobex.android.model.HeroCarousel;
import in.zennobex.android.model.homepage.ExtraData;

/**
 * Bundles the context, carousel and extra data a hero carousel callback needs; it declares no
 * overrides of its own.
 */
public final class HomeHeroCarouselCallback implements HeroCarouselCallback {
    public final HeroViewHolder owner;
    public final Context context;
    public final HeroCarousel carousel;
    public final ExtraData extraData;

    public HomeHeroCarouselCallback(HeroViewHolder owner, Context context, HeroCarousel carousel, ExtraData extraData) {
        this.owner = owner;
        this.context = context;
        this.carousel = carousel;
        this.extraData = extraData;
    }
}

package in.zennobex.android.viewholders.homepage;

import android.content.Context;
import android.os.Bundle;

import in.zennobex.android.components.hero.HeroCarouselCallback;
import in.zennobex.android.domain.model.tile.Tile;
import in.zennobex.android.domain.model.tile.TileImage;
import in.zennobex.android.model.HeroCarousel;
import in.zennobex.android.model.homepage.ExtraData;

/**
 * Bundles the context, carousel and extra data a hero carousel callback needs, and hands a tapped
 * tile to the holder's click tracking with the carousel's use case and section name.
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

    @Override
    public void onTileClicked(Tile tile, TileImage tileImage, int position, Bundle bundle) {
        owner.trackTileClick(context, tile, tileImage, position,
                carousel != null ? carousel.getUseCase() : null,
                carousel != null ? carousel.getSectionName() : null, extraData, bundle);
    }
}

/*
 * Bridges Glide's generated-module hook to the app's own module. Glide constructs this class with
 * a context, and each configuration callback (options, component registration, manifest parsing)
 * is delegated to the single HSAppGlideModule created in the constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import in.zennobex.android.common.media.HSAppGlideModule;
import in.zennobex.android.common.media.ImageRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for the app's {@code @GlideModule}
 * (HSAppGlideModule); this build runs no annotation processor, so it is written here. Glide loads
 * it by this name and hands out the app's ImageRequestManager, which the image views cast to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final HSAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context argument is not needed to build the delegate, which takes no arguments.
        appGlideModule = new HSAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * Manifest-declared modules are read only if the app module allows it.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded, so every discovered module stays registered.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager that Glide creates is built through ImageRequestManager's
        // constructor, using the factory's arguments.
        return ImageRequestManager::new;
    }
}

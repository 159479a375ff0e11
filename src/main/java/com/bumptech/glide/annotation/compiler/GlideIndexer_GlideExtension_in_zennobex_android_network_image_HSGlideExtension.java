/*
 * Declares an empty public class with no fields or methods.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_in_zennobex_android_network_image_HSGlideExtension {}

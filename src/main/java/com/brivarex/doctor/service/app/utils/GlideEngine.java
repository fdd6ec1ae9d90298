/*
 * Image loader for the picture selector that hands each URL to Glide. One stateless instance is
 * shared by every caller.
 */
package com.brivarex.doctor.service.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector loads its images through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created when the class loads and returned on every createGlideEngine call.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the request to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Supplies EasyPhotos with image loading through Glide, using one lazily created shared instance.
 * The three display methods start asynchronous Glide requests into an ImageView, while
 * getCacheBitmap waits for its result.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 框架使用
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class GlideImageLoader implements ImageEngine {
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    // 双重检查加锁的单例
    public static GlideImageLoader getInstance() {
        // The check outside the lock skips locking once the instance exists. The second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // 构建 Glide 请求对象
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        // asBitmap decodes the GIF source to a single still bitmap, so no animation plays.
        requestBuilder.load(uri);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
        requestBuilder.load(uri);
        // Cross-fade is applied to the animated GIF and photo paths, but not to the still-bitmap
        // path.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(uri);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int targetWidth, int targetHeight) throws Exception {
        RequestBuilder<Bitmap> requestBuilder=Glide.with(context).asBitmap();
        requestBuilder.load(uri);
        // submit() starts a load at the target size and get() blocks until it finishes, so this
        // must run off the main thread. Load failures surface as the thrown exception.
        return requestBuilder.submit(targetWidth, targetHeight).get();
    }
}

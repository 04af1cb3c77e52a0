package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.q.h.c_2;
import com.huantansheng.easyphotos.d.a_2;

/**
 * EasyPhotos 框架使用
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class GlideImageLoader implements a_2 {
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    // 双重检查加锁的单例
    public static GlideImageLoader getInstance() {
        // Created lazily on first use. The lock is taken only while no instance exists yet.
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
    public void b(Context context, Uri uri, ImageView imageView) {
        // 构建 Glide 请求对象
        h_2<Bitmap> requestBuilder = b_2.d(context).b();
        requestBuilder.a(uri);
        requestBuilder.a(imageView);
    }

    @Override
    public void c(Context context, Uri uri, ImageView imageView) {
        h_2<c_2> requestBuilder = b_2.d(context).f();
        requestBuilder.a(uri);
        requestBuilder.a(com.bumptech.glide.load.q.f.c_2.c());
        requestBuilder.a(imageView);
    }

    @Override
    public void a(Context context, Uri uri, ImageView imageView) {
        h_2<Drawable> requestBuilder = b_2.d(context)
                .a(uri);
        requestBuilder.a(com.bumptech.glide.load.q.f.c_2.c());
        requestBuilder.a(imageView);
    }

    @Override
    public Bitmap a(Context context, Uri uri, int targetWidth, int targetHeight) throws Exception {
        h_2<Bitmap> requestBuilder=b_2.d(context).b();
        requestBuilder.a(uri);
        // Waits for the load result. Any failure passes to the caller through the declared throws
        // Exception.
        Bitmap bitmap = (Bitmap) requestBuilder.b(targetWidth, targetHeight).get();
        return bitmap;
    }
}

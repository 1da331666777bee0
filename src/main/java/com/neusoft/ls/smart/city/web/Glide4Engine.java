/*
 * Loads images for the Matisse picker through Glide, building one request per call from the given
 * Context, Uri and target ImageView. The two thumbnail methods share the same settings: a square
 * size and a placeholder. They decode as a bitmap and crop to fill the square. The two full-image
 * methods use the requested width and height at high priority and fit the image inside without
 * cropping. The GIF variant keeps the animation, which matches supportAnimatedGif returning true.
 */
package com.neusoft.ls.smart.city.web;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/***
 *@Description:  基于Glide的ImageEngine实现
 */

public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The size is resize by resize, and centerCrop scales the image until it covers that
        // square, then cuts off the overflow. The placeholder stays in the view until the bitmap
        // arrives.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        // 设置大小
                        .override(resize, resize)
                        // 占位符，在图片加载完成前显示占位符
                        .placeholder(placeholder)
                        // 裁剪成全图
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This is identical to loadThumbnail. Because of asBitmap, a GIF is decoded as a single
        // still frame rather than animated in the grid.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        // 设置大小
                        .override(resize, resize)
                        // 占位符，在图片加载完成前显示占位符
                        .placeholder(placeholder)
                        // 裁剪成全图
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Without asBitmap or asGif, Glide chooses the resource type itself. fitCenter keeps the
        // aspect ratio inside resizeX by resizeY, so a 400x200 image in a 100x100 box becomes
        // 100x50.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        // 设置大小
                        .override(resizeX, resizeY)
                        // 优先级
                        .priority(Priority.HIGH)
                        // 适应全长
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the frames so the image plays as an animation, with the same size, priority
        // and fit rules as loadImage.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        // 设置大小
                        .override(resizeX, resizeY)
                        // 优先级
                        .priority(Priority.HIGH)
                        // 适应全长
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Returning true tells the picker that this engine can show animated GIFs, which
        // loadGifImage provides.
        return true;
    }
}

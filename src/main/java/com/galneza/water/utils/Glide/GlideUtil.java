/*
 * Static shortcuts for loading images into an ImageView with Glide. They load a URL or a drawable
 * resource as is, a URL centre-cropped with 8 dp rounded corners, or a URL cropped to a circle
 * with an optional placeholder. Each first checks the context with ContextUtils. When the context
 * is null or its activity is finishing or destroyed, it returns without loading and leaves the
 * view's current image in place.
 */
package com.galneza.water.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galneza.water.utils.ContextUtils;
import com.galneza.water.utils.LoginUtils;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络图片
     */
    public static void ShowImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void ShowImage(Context context, int resId, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载圆角图片(居中裁剪)
     */
    public static void ShowImages(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // CenterCrop runs before RoundedCorners so the rounding follows the cropped shape; the
        // radius comes from dp2px, for example 8 dp at density 3 gives 24 px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(LoginUtils.dp2px(8, context))))
                .into(imageView);
    }

    /**
     * 加载圆形图片(头像)
     */
    public static void ShowCircleImg(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // circleCropTransform crops the image to a circle inscribed in the target size; with no
        // placeholder set, the view shows nothing while the image loads.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 加载圆形图片，加载中/失败时显示 placeholderRes
     */
    public static void ShowCircleImg(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // The same resource serves as the placeholder while loading and as the error image, so a
        // failed load shows it too.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}

/*
 * Implements PictureSelector's image engine on Glide as a lazily created shared instance. Every
 * method first asks ContextUtils whether the context is still usable and does nothing if it is
 * not, so a request made after its activity has finished never reaches Glide. The load methods
 * differ only in request options: a plain load, a size override, a small rounded album cover, and
 * a square centre-cropped grid cell.
 */
package com.galneza.water.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galneza.water.utils.ContextUtils;
import com.galneza.water.utils.LoginUtils;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector 的 Glide 图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    public static GlideEngine instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check stops two racing callers from both constructing.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // override(180, 180) with sizeMultiplier(0.5f) loads at about 90 by 90 pixels; CenterCrop
        // runs before RoundedCorners, so the 8 dp corners are cut from the already square crop.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(LoginUtils.dp2px(8, context)))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // A fixed 200 by 200 pixel target with centre crop keeps grid cells uniform whatever the
        // source size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // Pause and resume act on the request manager that Glide.with ties to this context, so
        // they affect only requests made through that same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}

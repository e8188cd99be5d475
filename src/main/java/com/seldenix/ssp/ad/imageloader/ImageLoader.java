/*
 * Loads images asynchronously through a lazily created shared instance. A request first checks the
 * bitmap cache. On a miss, it downloads on the loader's own thread pool, posts the result to the
 * listener through the HandlerHolder handler, and then stores the bitmap in the cache. Caching
 * stays off when DeviceInfo has no context at construction.
 */
package com.seldenix.ssp.ad.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldenix.ssp.ad.imageloader.cache.BitmapCache;
import com.seldenix.ssp.ad.imageloader.cache.CombinedBitmapCache;
import com.seldenix.ssp.ad.init.DeviceInfo;
import com.seldenix.ssp.ad.utils.HandlerHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片
 *
 * 使用方法
 *      ImageLoader.getInstance().loadWithListener(url, listener);
 */
public class ImageLoader {
    /**
     * A pool separate from ImageDownloader's, sized to the processor count.
     */
    public ExecutorService executor;

    /**
     * Null when no context was available in the constructor; every cache read and write is skipped
     * in that case.
     */
    public BitmapCache cache;

    public static ImageLoader instance;

    public ImageLoader() {
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Context context = DeviceInfo.getInstance().getContext();
        if (context != null) {
            cache = new CombinedBitmapCache(context);
        }
    }

    /**
     * The first call builds the instance. The constructor reads the DeviceInfo context, so that
     * context must be set before the first call for the cache to exist.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                instance = new ImageLoader();
            }
        }
        return instance;
    }

    public void load(final String url) {
        loadWithListener(url, null);
    }

    public void loadWithListener(final String url, final ImageLoadListener listener) {
        try {
            if (TextUtils.isEmpty(url)) {
                if (listener != null) {
                    // An empty URL fails synchronously on the caller's thread.
                    listener.onFailure(url, new Exception("image url is empty"));
                }

                return;
            }

            Bitmap bitmap = cache == null ? null : cache.getBitmap(url);
            // A cache hit is delivered only to a non-null listener. With no listener, as from
            // load, the image is downloaded again and the cache entry rewritten.
            if (bitmap != null && listener != null) {
                // 跟缓存交互
                listener.onSuccess(url, bitmap);
            } else {
                loadAsync(url, listener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(url, e);
            }
        }
    }

    /**
     * downloadBitmap usually returns null rather than throwing, so a null bitmap with no exception
     * gets a generic failure exception.
     */
    public final void loadAsync(final String url, final ImageLoadListener listener) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception e = null;
                try {
                    bitmap = ImageDownloader.downloadBitmap(url);
                } catch (Exception e1) {
                    e = e1;
                    e.printStackTrace();
                }

                final Bitmap finalBitmap = bitmap;
                final Exception finalE = e;
                // Both outcomes are delivered on the handler's thread, not on the pool thread.
                HandlerHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalBitmap != null) {
                            if (listener != null) {
                                listener.onSuccess(url, finalBitmap);
                            }
                        } else {
                            if (listener != null) {
                                if (finalE != null) {
                                    listener.onFailure(url, finalE);
                                } else {
                                    listener.onFailure(url, new Exception("download image exception"));
                                }
                            }
                        }
                    }
                });

                // The cache write happens after the post, so the listener may run before the entry
                // is stored.
                if (bitmap != null && cache != null) {
                    // 写缓存
                    cache.putBitmap(url, bitmap);
                }
            }
        };

        executor.submit(r);
    }

    public interface ImageLoadListener {
        void onSuccess(String url, Bitmap bitmap);
        void onFailure(String url, Exception e);
    }

}

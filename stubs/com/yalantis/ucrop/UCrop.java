// Stand-in for uCrop's (PictureSelector fork) com.yalantis.ucrop.UCrop: a crop request whose start copies the source image to the destination and returns it to the fragment as a finished crop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * No pixels are cropped here: start copies the image unchanged to the destination Uri and then
 * hands the fragment onActivityResult(requestCode, RESULT_OK, data) on the main thread, with the
 * extras PictureSelector reads from a crop (output Uri, image width/height, aspect ratio). A copy
 * that fails is returned as resultCode 96 with the error, as a failed crop is.
 */
public class UCrop {
    /** Result extras, as PictureSelector's crop handling reads them. */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        // The engine is only stored here; uCrop's crop screen uses it to load the picture it
        // shows.
        imageEngine = engine;
    }

    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Context app = context != null ? context.getApplicationContext()
                : fragment.requireContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // No crop screen is opened here: the work runs on a plain thread and the result is handed
        // straight to the fragment, while uCrop starts its crop activity and the result comes back
        // once the user finishes there.
        new Thread(() -> {
            final Intent data = new Intent();
            int code;
            try {
                // The destination gets the source bytes unchanged, so the Options (aspect ratio,
                // max scale and the rest) have no effect, while uCrop writes the cropped bitmap.
                copy(app.getContentResolver(), source, destination);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = open(app.getContentResolver(), destination)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                data.putExtra(EXTRA_OUTPUT_URI, destination);
                data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth);
                data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight);
                data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO,
                        bounds.outHeight > 0 ? (float) bounds.outWidth / bounds.outHeight : 0f);
                code = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                data.putExtra(EXTRA_ERROR, e);
                code = RESULT_ERROR;
            }
            final int resultCode = code;
            main.post(() -> {
                // A fragment that was detached before the copy ends gets no result at all here.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            });
        }).start();
    }

    private static void copy(ContentResolver resolver, Uri from, Uri to) throws IOException {
        if (isFile(to)) {
            File parent = new File(to.getPath()).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        }
        try (InputStream in = open(resolver, from);
             OutputStream out = isFile(to) ? new FileOutputStream(to.getPath()) : resolver.openOutputStream(to)) {
            if (in == null || out == null) {
                throw new IOException("cannot open " + (in == null ? from : to));
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        return isFile(uri) ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
    }

    private static boolean isFile(Uri uri) {
        return uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    /** Crop screen settings; kept with the request (the copy above does not use them). */
    public static class Options {
        private boolean hideBottomControls;
        private float aspectRatioX, aspectRatioY;
        private boolean dragSmoothToCenter;
        private boolean forbidSkipMultipleCrop;
        private float maxScaleMultiplier;

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            dragSmoothToCenter = smooth;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            forbidSkipMultipleCrop = forbid;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            maxScaleMultiplier = multiplier;
        }
    }
}

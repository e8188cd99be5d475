/*
 * Blurs a bitmap with the RenderScript blur intrinsic into a new ARGB_8888 bitmap of the same
 * size. If any step throws, it instead returns a flat bitmap of that size: transparent when has is
 * false, or a mostly opaque dark gray when it is true.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

public class BitmapBlur {
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap image, int rgb, boolean has) {
        try {
            Bitmap outputBitmap = Bitmap.createBitmap((int) image.getWidth(),
                    (int) image.getHeight(), Bitmap.Config.ARGB_8888);
            final RenderScript renderScript = RenderScript.create(context);
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The intrinsic accepts only radii above 0 and up to 25, so a value such as 0 or 30
            // throws and ends in the fallback branch below.
            theIntrinsic.setRadius(rgb);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            // Destroys the RenderScript context only after the output has been copied back into
            // outputBitmap.
            renderScript.destroy();
            return outputBitmap;
        } catch (Exception e1) {
            Bitmap outputBitmap = Bitmap.createBitmap((int) image.getWidth(),
                    (int) image.getHeight(), Bitmap.Config.ARGB_8888);
            if (!has) {
                outputBitmap.eraseColor(Color.argb(0, 0, 0, 0));
                return outputBitmap;
            } else {
                // Alpha 230 with gray 68 gives a dark, nearly opaque fill instead of a blur.
                outputBitmap.eraseColor(Color.argb(230, 68, 68, 68));
            }
            return outputBitmap;
        }
    }
}

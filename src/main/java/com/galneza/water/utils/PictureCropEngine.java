/*
 * Supplies the image picker with a UCrop-based crop step and a shared selector theme. When the
 * picker calls onStartCrop, it builds fixed crop options, loads preview images through Glide, and
 * launches the crop screen for the fragment with the caller's request code. The static buildStyle
 * method assembles the picker's title bar, bottom bar and main list style from the picker
 * library's resources and the app's resources. It needs a Context only for colours, strings and
 * dp-to-pixel conversion.
 */
package com.galneza.water.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yalantis.ucrop.UCropImageEngine.OnCallbackListener;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;

public class PictureCropEngine implements CropFileEngine {
    /**
     * Overwritten with the fragment's context on every crop start. The image engine below uses its
     * own context parameter instead, which shadows this field.
     */
    public Context context;

    @Override
    public void onStartCrop(Fragment fragment, Uri currentUri, Uri outputUri,
                            ArrayList<String> dataSource, int requestCode) {
        context = fragment.getContext();
        UCrop.Options options = buildCropOptions();
        // Besides the current image, the output Uri and the full list of source paths go to UCrop,
        // so several images can be cropped in one session.
        UCrop uCrop = UCrop.of(currentUri, outputUri, dataSource);
        uCrop.withOptions(options);
        // UCrop renders its preview images through this engine. Only the URL-string overload loads
        // anything; the Uri overload returns without calling its listener.
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips loading when ContextUtils rejects the context, so Glide is never started
                // for a context that fails that check.
                if (!ContextUtils.isContextValid(context)) {
                    return;
                }
                // Each preview is decoded at a fixed 180x180 pixel size, whatever the size of the
                // ImageView.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {

            }
        });
        // The activity and the fragment are both passed, so the crop result comes back to the
        // fragment's result handling under requestCode.
        uCrop.start(fragment.getActivity(), fragment,requestCode);
    }

    /**
     * 配置主题
     */
    public static PictureSelectorStyle buildStyle(Context context) {
        // Each call returns a new style object. Drawables, colours and strings come from two
        // places: the picker library's R and the app's own com.galneza.water.R. A renamed resource
        // in either one breaks this method at compile time.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        // Shows the selection order number on grid items, while the preview screen uses a plain
        // checkbox, as set on the next line.
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(com.galneza.water.R.drawable.ps_preview_gallery_bg);
        // The preview gallery items are 52 dp square. DensityUtil converts this to pixels for the
        // given context, so on a 3x density screen it becomes 156 px.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, com.galneza.water.R.color.app_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        // The send text shown once items are selected comes from a resource string. How the
        // selected count fills into it is up to the picker library.
        mainStyle.setSelectText(context.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, com.galneza.water.R.color.app_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, com.galneza.water.R.color.ps_color_black));
        // Places the complete button relative to the top bar and the preview select control
        // relative to the bottom bar, instead of the library defaults.
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(com.galneza.water.R.string.app_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, com.galneza.water.R.color.app_title_color));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(com.galneza.water.R.string.app_select_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, com.galneza.water.R.color.app_color_white));

        // All three sub-styles must be attached before the style is returned. A style left unset
        // falls back to whatever the library uses by default.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        return selectorStyle;
    }

    /**
     * 配置UCrop配置参数 样式
     */
    public final UCrop.Options buildCropOptions() {
        // A new Options object is built for each crop, so changes here apply to the next crop
        // only.
        UCrop.Options options = new UCrop.Options();
        // With the bottom controls hidden, users cannot change the ratio. The 1:1 ratio set on the
        // next line therefore always yields square crops.
        options.setHideBottomControls(true);
        options.withAspectRatio(1, 1);
        options.isCropDragSmoothToCenter(false);
        // Passing false leaves multi-image cropping free to skip images, so not every selected
        // picture has to be cropped.
        options.isForbidSkipMultipleCrop(false);
        // Lets the user zoom in up to 100 times the base scale while framing the crop.
        options.setMaxScaleMultiplier(100);

        return options;
    }
}

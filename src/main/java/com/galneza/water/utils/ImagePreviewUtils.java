/*
 * Shows a preview of a list of image URLs through a builder from the cc.shinichi library, starting
 * at a chosen index. Both public methods take the current image as either a URL or an index, and
 * both call one private method that fixes every other viewer setting.
 */
package com.galneza.water.utils;

import com.galneza.water.R;
import android.app.Activity;

import java.util.List;

/**
 * 图片预览工具
 */
public class ImagePreviewUtils {

    /**
     * 根据图片URL预览
     */
    public static void previewImageByUrl(Activity activity, String imageUrl, List<String> imageUrls) {
        // 找到当前图片的索引
        int position = imageUrls.indexOf(imageUrl);
        
        // indexOf gives -1 when imageUrl is absent, and that -1 is passed on unchanged; a URL
        // listed twice maps to its first occurrence.
        ImagePreviewUtils.preview(activity, position, imageUrls);
    }

    /**
     * 根据索引预览图片
     */
    public static void previewImageByIndex(Activity activity, int position, List<String> imageUrls) {
        preview(activity, position, imageUrls);
    }

    /**
     * 通用图片预览方法
     */
    private static void preview(Activity activity, int position, List<String> imageUrls) {
        // Settings go through one chain: activity, start position and URL list, then fixed flags,
        // the "BigImageView" string, 300, and three drawables.
        cc.shinichi.library.u98ddu9750u7065u9c7bu9f98.馫馫()
                .朤淼灥(activity)
                .淼飝鱻麤淼麤馫(position)
                .龘龘龘龘朤(imageUrls)
                .馫鱻馫朤麤(cc.shinichi.library.u98ddu9750u7065u9c7bu9f98.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724.Default)
                .飍馫靐("BigImageView")
                .飝馫朤(300)
                .朤馫譶(false)
                .飝朤馫譶龘朤靐(false)
                .飝麤龘譶鱻(true)
                .馫鱻麤鱻麤淼龘(false)
                .馫龘龘(R.drawable.ic_action_close)
                .淼麤飝淼(false)
                .譶譶飍飍龘(R.drawable.icon_download_new)
                .麤馫馫靐靐馫(true)
                .靐靐麤淼馫灥飝譶(R.drawable.load_failed)
                .龘灥朤馫鱻灥鱻譶龘();
    }
}

/*
 * Supplies ConvenientBanner with page holders. Every page inflates banner_image, each holder finds
 * iv_image once in initView, and updateUI loads a picture into it through GlideUtil from either a
 * raw URL string or an AdvListBean's image.
 */
package com.galneza.water.utils;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galneza.water.bean.MainNewActivityBean;
import com.galneza.water.utils.Glide.GlideUtil;

import com.galneza.water.R;

public class ImageHolderCreator implements CBViewHolderCreator {
    @Override
    public int getLayoutId() {
        return R.layout.banner_image;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new ImageHolderCreator.ImageViewHolder(itemView);
    }

    public class ImageViewHolder extends Holder<Object> {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            // imageView stays null until this runs, so updateUI depends on initView having been
            // called on the holder first.
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(Object data) {
           // Any other data type, including null, is ignored, and the view keeps whatever image it
           // last showed.
           if (data instanceof String){
               GlideUtil.ShowImage(imageView.getContext(), (String) data,imageView);
           }else if (data instanceof MainNewActivityBean.DataBean.AdvListBean){
               GlideUtil.ShowImage(imageView.getContext(),((MainNewActivityBean.DataBean.AdvListBean) data).getImage(),imageView);
           }
        }
    }
}

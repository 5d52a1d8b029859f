package com.norvalia.bannerslider.viewholder;

import android.widget.ImageView;

import com.norvalia.bannerslider.Slider;

/**
 * One slide's ImageView. The image is loaded through the service given to Slider.init.
 */
public class ImageSlideViewHolder {

    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String url, int placeHolder, int errorDrawable) {
        Slider.getImageLoadingService().loadImage(url, placeHolder, errorDrawable, imageView);
    }
}

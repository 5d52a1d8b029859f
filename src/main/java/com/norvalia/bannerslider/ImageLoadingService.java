package com.norvalia.bannerslider;

import android.widget.ImageView;

/**
 * Loads the slider's images into their ImageViews; the app hands one in through Slider.init.
 */
public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}

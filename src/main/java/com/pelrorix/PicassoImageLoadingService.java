/*
 * Loads banner-slider images through Picasso's shared instance, from a URL or from a resource id,
 * straight into the given ImageView.
 */
package com.pelrorix;

import android.content.Context;
import android.widget.ImageView;

import com.norvalia.bannerslider.ImageLoadingService;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class PicassoImageLoadingService implements ImageLoadingService {

    public Context context;
    public PicassoImageLoadingService(Context context){
        this.context=context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.get()
                .load(resource)
                .into(imageView);
    }

    /**
     * NO_CACHE skips the disk cache when fetching. The placeholder shows while the image loads and
     * the error drawable shows on failure. fit() resizes the image to the view's measured size, so
     * loading waits until the view is laid out.
     */
    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        Picasso.get()
                .load(url)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(placeHolder)
                .error(errorDrawable)
                .fit()
                .into(imageView);
    }
}

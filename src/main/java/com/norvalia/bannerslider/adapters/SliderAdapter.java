package com.norvalia.bannerslider.adapters;

import com.norvalia.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The slides of a Slider: how many there are, and which image each one shows.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}

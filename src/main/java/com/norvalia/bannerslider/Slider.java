/*
 * Stacks a ViewPager that fills the frame and a LinearLayout of indicator dots overlaid at its
 * bottom centre. setAdapter wraps the SliderAdapter in a PagerAdapter that builds one ImageView
 * per page, and it adds one dot per item. markIndicator repaints every dot when the page changes,
 * the style changes or a slide is chosen. The static image loader is shared by all sliders and
 * read through getImageLoadingService.
 */
package com.norvalia.bannerslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.bannerslider.adapters.SliderAdapter;
import com.norvalia.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Banner of image slides that the user swipes through, with a row of indicators below that
 * marks the slide shown. Slider.init must be given the image loader before a slider shows.
 */
public class Slider extends FrameLayout {

    /**
     * Static, so one init call serves every Slider in the process; it is null until init runs.
     */
    private static ImageLoadingService imageLoadingService;

    private final ViewPager pager;
    private final LinearLayout indicators;
    private int indicatorStyle;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Gives the pager an id of its own so its state can be saved and restored with the view
        // hierarchy.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        int padding = dp(8);
        indicators.setPadding(padding, padding, padding, padding);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Keeps the dots in step with swipes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * Shape of the indicators: 0 circle, 1 square, 2 rounded square.
     */
    public void setIndicatorStyle(int style) {
        // Repaints at once, so the style can be set before or after the adapter.
        indicatorStyle = style;
        markIndicator(pager.getCurrentItem());
    }

    public void setAdapter(final SliderAdapter adapter) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // One 8 dp dot per item, with 3 dp on either side; dots are built only here, so a change
        // in item count shows only after the next setAdapter.
        indicators.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicators.addView(new View(getContext()), params);
        }
        markIndicator(pager.getCurrentItem());
    }

    public void setSelectedSlide(int position) {
        pager.setCurrentItem(position);
        // Painted directly as well, because setCurrentItem to the page already shown does not fire
        // onPageSelected.
        markIndicator(position);
    }

    private void markIndicator(int selected) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            // Style 0 gives an oval and any other value a rectangle; only 2 gets 2 dp corners, so
            // 1 and unknown styles are plain squares.
            shape.setShape(indicatorStyle == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setCornerRadius(indicatorStyle == 2 ? dp(2) : 0);
            // The selected page's dot is white and all others grey; an index outside the dots
            // marks none.
            shape.setColor(i == selected ? Color.WHITE : Color.GRAY);
            indicators.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels: at density 2.625, dp(8) is 21 px and dp(3) rounds 7.875 up to 8
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

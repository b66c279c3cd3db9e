/*
 * Carousel made of a ViewPager that fills the frame and an adapter over the banners list;
 * setBanner replaces that list and returns to the first page. The advance runnable reposts itself
 * on the view every INTERVAL, so the loop runs until stop removes it. start first removes any
 * pending post, so repeated calls never run two loops. Page dots are drawn over the children in
 * dispatchDraw, and a page change only triggers a redraw.
 */
package com.bravivan.express.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravivan.express.common.imageloader.ImageLoader2;
import com.bravivan.express.mvp.model.bean.BannerBean;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. Between start() and stop() it turns to the next banner every few seconds,
 * wrapping round; dots at the bottom mark the current one. Tapping a banner with a contentUrl
 * opens it in WebActivity.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, including the wait before the first turn after
     * start.
     */
    private static final long INTERVAL = 3000;

    private final List<BannerBean.Banner> banners = new ArrayList<>();
    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With zero or one banner nothing turns, but the loop keeps posting, so turning
            // resumes if setBanner later adds more.
            if (banners.size() > 1) {
                // From the last of 4 banners, (3 + 1) % 4 = 0 wraps to the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws so that dispatchDraw moves the highlighted dot.
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBanner(List<BannerBean.Banner> data) {
        // Copies the list, so later changes to data do not reach the carousel; a null data throws.
        banners.clear();
        banners.addAll(data);
        pager.getAdapter().notifyDataSetChanged();
        // Without animation, so the reset to page 0 is not shown as a scroll.
        pager.setCurrentItem(0, false);
        invalidate();
    }

    public void start() {
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL);
    }

    public void stop() {
        removeCallbacks(advance);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (banners.size() < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 12 * density;
        // Centres the row of dots: with 3 dots at density 2, step is 24 px and the first dot sits
        // 24 px left of centre.
        float x = (getWidth() - step * (banners.size() - 1)) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < banners.size(); i++) {
            // The current page is opaque white; the others are at half alpha.
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, y, radius, dotPaint);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt after setBanner, as the banners behind them may have changed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerBean.Banner banner = banners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader2.load(imageView, banner.imgUrl);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(banner.contentUrl)) {
                        WebActivity.start(v.getContext(), banner.bannerDesc, banner.contentUrl);
                    }
                }
            });
            // The page must be added here and returned: isViewFromObject matches it by identity,
            // and destroyItem removes it again.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Holds every option for one image load as a value built by a Builder and read by ImageLoader2.
 * Builder setters store into mirrored fields and return the builder for chaining. build() copies
 * them into a new config through the private constructor, and toBuilder copies them back, so a
 * config can be varied without touching the original. DiskCache and LoadPriority wrap Glide's
 * cache strategy and priority constants, so callers pick from fixed sets.
 */
package com.bravivan.express.common.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * The fields mirror the Builder one for one. A new option needs a field here, a field and setter
 * in Builder, a line in the constructor and a line in toBuilder; otherwise it is dropped on build
 * or toBuilder.
 */
public class ImageLoaderConfig {
    /**
     * Integer rather than int, so null can mean no drawable; ImageLoader2 only calls placeholder()
     * or error() when the value is non-null.
     */
    private Integer placeholderResId;
    private Integer errorResId;
    private boolean animate;
    private int maxSize;
    /**
     * Null leaves sizing to Glide; when set, ImageLoader2 passes its width and height to
     * override().
     */
    private Size overrideSize;
    private int scaleType = SCALE_NONE;
    private boolean skipMemoryCache;
    private boolean fitCenter;
    private boolean crossFade;
    private DiskCache diskCache;
    private LoadPriority priority;
    /**
     * Fraction of full size for a Glide thumbnail; 0 or below adds none.
     */
    private float thumbnail;
    /**
     * URL of a separate image loaded alongside the main one; when set, the load goes into the
     * ImageView and the four target fields below are not consulted.
     */
    private String thumbnailUrl;

    /**
     * Alternative destinations for the image. ImageLoader2 uses the first non-null one in
     * declaration order and falls back to the ImageView.
     */
    private SimpleTarget<Bitmap> transformation;
    private ViewTarget<? extends View, GlideDrawable> animator;
    private NotificationTarget target;
    private AppWidgetTarget decoder;

    /**
     * The animator takes precedence over animationResId; with neither set, animation is turned
     * off.
     */
    private ViewPropertyAnimation.Animator transition;
    private Integer animationResId;
    private boolean circleCrop;
    private boolean roundedCorners;
    private boolean dontAnimate;
    private boolean fadeIn;
    private boolean dontTransform;
    private int quality;
    /**
     * Cache signature string; null makes the loader use the model's toString() instead.
     */
    private String signature;

    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;

    /**
     * Immutable pixel dimensions for override(); neither value is checked, so the caller must
     * supply usable sizes.
     */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Starts with disk cache ALL, priority HIGH, quality 90 and scale SCALE_NONE; every other
     * option is null, false or 0 until set. Setters validate nothing and can be called in any
     * order; the last call for an option wins. One builder can produce several configs, because
     * build() copies its values rather than handing out its state.
     */
    public static class Builder {
        private Integer placeholderResId;
        private Integer errorResId;
        private boolean animate;
        private int maxSize;
        private Size overrideSize;
        private int scaleType = SCALE_NONE;
        private boolean skipMemoryCache;
        private boolean fitCenter;
        private boolean crossFade;
        /**
         * Must stay non-null, because the loader calls getStrategy() on it without a check; the
         * same holds for priority below.
         */
        private DiskCache diskCache = DiskCache.ALL;
        private LoadPriority priority = LoadPriority.HIGH;
        private float thumbnail;
        private String thumbnailUrl;

        private SimpleTarget<Bitmap> transformation;
        private ViewTarget<? extends View, GlideDrawable> animator;
        private NotificationTarget target;
        private AppWidgetTarget decoder;

        private ViewPropertyAnimation.Animator transition;
        private Integer animationResId;
        private boolean circleCrop;
        private boolean roundedCorners;
        private boolean dontAnimate;
        private boolean fadeIn;
        private boolean dontTransform;
        private int quality = 90;
        private String signature;

        /**
         * Null clears the placeholder, so none is drawn while loading.
         */
        public Builder setPlaceholderResId(Integer resId) {
            placeholderResId = resId;
            return this;
        }

        public Builder setErrorResId(Integer resId) {
            errorResId = resId;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setOverrideSize(Size size) {
            this.overrideSize = size;
            return this;
        }

        /**
         * Takes SCALE_NONE or SCALE_FIT. Other ints are stored unchanged, and the loader treats
         * them as fit.
         */
        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setFitCenter(boolean fitCenter) {
            this.fitCenter = fitCenter;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setDiskCache(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder setPriority(LoadPriority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * For example, 0.25 requests a quarter-size preview; pass 0 to disable it.
         */
        public Builder setThumbnail(float thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setAnimationResId(Integer animationResId) {
            this.animationResId = animationResId;
            return this;
        }

        public Builder setTransition(ViewPropertyAnimation.Animator transition) {
            this.transition = transition;
            return this;
        }

        public Builder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public Builder setRoundedCorners(boolean roundedCorners) {
            this.roundedCorners = roundedCorners;
            return this;
        }

        public Builder setDontAnimate(boolean dontAnimate) {
            this.dontAnimate = dontAnimate;
            return this;
        }

        public Builder setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
            return this;
        }

        public Builder setDontTransform(boolean dontTransform) {
            this.dontTransform = dontTransform;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * Changing this string for the same model makes Glide treat earlier cached results as a
         * different entry.
         */
        public Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder setTransformation(SimpleTarget<Bitmap> transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder setAnimator(ViewTarget<? extends View, GlideDrawable> animator) {
            this.animator = animator;
            return this;
        }

        public Builder setTarget(NotificationTarget target) {
            this.target = target;
            return this;
        }

        public Builder setDecoder(AppWidgetTarget decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * Each call returns a new config, so later setter calls on this builder do not alter
         * configs already built.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }

    /**
     * Private, so configs come only from Builder.build(), including builders produced by
     * toBuilder.
     */
    private ImageLoaderConfig(Builder builder) {
        placeholderResId = builder.placeholderResId;
        errorResId = builder.errorResId;
        animate = builder.animate;
        maxSize = builder.maxSize;
        overrideSize = builder.overrideSize;
        scaleType = builder.scaleType;
        skipMemoryCache = builder.skipMemoryCache;
        fitCenter = builder.fitCenter;
        crossFade = builder.crossFade;
        diskCache = builder.diskCache;
        thumbnail = builder.thumbnail;
        thumbnailUrl = builder.thumbnailUrl;
        transformation = builder.transformation;
        animator = builder.animator;
        target = builder.target;
        decoder = builder.decoder;
        animationResId = builder.animationResId;
        transition = builder.transition;
        priority = builder.priority;
        fadeIn = builder.fadeIn;
        circleCrop = builder.circleCrop;
        roundedCorners = builder.roundedCorners;
        dontAnimate = builder.dontAnimate;
        dontTransform = builder.dontTransform;
        quality = builder.quality;
        signature = builder.signature;
    }

    /**
     * Copies each field into a fresh builder, so changes to the builder leave config untouched;
     * object fields such as overrideSize, the targets and the animator are shared references. A
     * typical use is toBuilder(base).setCircleCrop(true).build(). A null config throws
     * NullPointerException.
     */
    public static Builder toBuilder(ImageLoaderConfig config) {
        Builder builder = new Builder();
        builder.placeholderResId = config.placeholderResId;
        builder.errorResId = config.errorResId;
        builder.animate = config.animate;
        builder.maxSize = config.maxSize;
        builder.overrideSize = config.overrideSize;
        builder.scaleType = config.scaleType;
        builder.skipMemoryCache = config.skipMemoryCache;
        builder.fitCenter = config.fitCenter;
        builder.crossFade = config.crossFade;
        builder.diskCache = config.diskCache;
        builder.thumbnail = config.thumbnail;
        builder.thumbnailUrl = config.thumbnailUrl;
        builder.transformation = config.transformation;
        builder.animator = config.animator;
        builder.target = config.target;
        builder.decoder = config.decoder;
        builder.transition = config.transition;
        builder.priority = config.priority;
        builder.animationResId = config.animationResId;
        builder.circleCrop = config.circleCrop;
        builder.roundedCorners = config.roundedCorners;
        builder.dontAnimate = config.dontAnimate;
        builder.fadeIn = config.fadeIn;
        builder.dontTransform = config.dontTransform;
        builder.quality = config.quality;
        builder.signature = config.signature;
        return builder;
    }

    public Integer getPlaceholderResId() {
        return placeholderResId;
    }

    public Integer getErrorResId() {
        return errorResId;
    }

    public boolean isAnimate() {
        return animate;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public Size getOverrideSize() {
        return overrideSize;
    }

    public int getScaleType() {
        return scaleType;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public LoadPriority getLoadPriority() {
        return priority;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public SimpleTarget<Bitmap> getTransformation() {
        return transformation;
    }

    public ViewTarget<? extends View, GlideDrawable> getAnimator() {
        return animator;
    }

    public NotificationTarget getTarget() {
        return target;
    }

    public AppWidgetTarget getDecoder() {
        return decoder;
    }

    public Integer getAnimationResId() {
        return animationResId;
    }

    public ViewPropertyAnimation.Animator getTransition() {
        return transition;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public boolean isDontTransform() {
        return dontTransform;
    }

    public int getQuality() {
        return quality;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Maps each choice one to one onto Glide's DiskCacheStrategy: NONE caches nothing, SOURCE
     * keeps the original data, RESULT keeps the transformed result and ALL keeps both.
     */
    public enum DiskCache {
        NONE(DiskCacheStrategy.NONE),
        SOURCE(DiskCacheStrategy.SOURCE),
        RESULT(DiskCacheStrategy.RESULT),
        ALL(DiskCacheStrategy.ALL);

        private DiskCacheStrategy strategy;

        DiskCache(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }


    /**
     * Maps one to one onto Glide's Priority; the loader reads it through getPriority().
     */
    public enum LoadPriority {
        LOW(Priority.LOW),
        NORMAL(Priority.NORMAL),
        HIGH(Priority.HIGH),
        IMMEDIATE(Priority.IMMEDIATE);

        Priority priority;

        LoadPriority(Priority priority) {
            this.priority = priority;
        }

        public Priority getPriority() {
            return priority;
        }
    }
}

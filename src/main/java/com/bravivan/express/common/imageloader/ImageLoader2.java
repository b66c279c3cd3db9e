/*
 * Loads images into an ImageView with Glide 3 by turning an ImageLoaderConfig into calls on one
 * request builder. A public load overload picks a config, falling back to the shared
 * defaultConfig. loadImage then starts the request and applies scaling and shape transforms.
 * applyOptions adds caching, priority, signature, animation, placeholders and size, and then sends
 * the result to a target. An optional ImageLoadCallback is attached as a Glide RequestListener.
 */
package com.bravivan.express.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.bravivan.express.R;
import com.bravivan.express.common.imageloader.transformation.CircleTransform;
import com.bravivan.express.common.imageloader.transformation.GlideRoundTransform;

public class ImageLoader2 {

    /**
     * Shared, mutable template for every load without its own config. Each load calls build(), so
     * a change here only affects loads started afterwards. It fits images, shows ic_default_good
     * while loading and on error, caches source data on disk and loads at high priority. It sets
     * no transition or animation id, so applyOptions turns animation off.
     */
    public static ImageLoaderConfig.Builder defaultConfig =
            new ImageLoaderConfig.Builder()
                    .setScaleType(ImageLoaderConfig.SCALE_FIT)
                    .setAnimate(true)
                    .setPlaceholderResId(R.drawable.ic_default_good)
                    .setErrorResId(R.drawable.ic_default_good)
                    .setDiskCache(ImageLoaderConfig.DiskCache.SOURCE)
                    .setPriority(ImageLoaderConfig.LoadPriority.HIGH);

    private static void loadImage(Context context, ImageView imageView,
                                  Object model, ImageLoaderConfig config,
                                  ImageLoadCallback callback) {
        // A null model fails here, before Glide is touched, so load(view, null) throws
        // IllegalArgumentException rather than showing the error drawable.
        if (model == null) throw new IllegalArgumentException("objUrl is null");

        DrawableRequestBuilder glide = Glide.with(context).load(model);
        // Only SCALE_NONE skips transformation; any other value fits the image in the centre. The
        // builder changes in place, so the returned builder need not be kept.
        if (config.getScaleType() == ImageLoaderConfig.SCALE_NONE) {
            glide.dontTransform();
        } else {
            glide.fitCenter();
        }
        // Circle crop wins over rounded corners when both flags are set; the two transforms are
        // never combined.
        if (config.isCircleCrop()) {
            glide = glide.transform(new CircleTransform(context));
        } else if (config.isRoundedCorners()) {
            glide = glide.transform(new GlideRoundTransform(context));
        }
        applyOptions(config, glide, imageView, model, callback);
    }

    public static void load(ImageView imageView, String objUrl) {
        loadImage(imageView.getContext(), imageView, objUrl, defaultConfig.build(), null);
    }

    public static void load(ImageView imageView, String objUrl, int errResId) {
        // The id is set on the shared defaultConfig only for this build, then the previous value is put back.
        Integer prevErrResId = defaultConfig.build().getErrorResId();
        defaultConfig.setErrorResId(errResId);
        ImageLoaderConfig config = defaultConfig.build();
        defaultConfig.setErrorResId(prevErrResId);
        loadImage(imageView.getContext(), imageView, objUrl, config, null);
    }

    public static void load(ImageView imageView, String objUrl,
                            ImageLoaderConfig config) {
        // A null config falls back to a fresh build of defaultConfig.
        if (config == null)
            config = defaultConfig.build();
        loadImage(imageView.getContext(), imageView, objUrl, config, null);
    }

    public static void load(ImageView imageView, String objUrl,
                            ImageLoaderConfig config, ImageLoadCallback callback) {
        if (config == null)
            config = defaultConfig.build();
        loadImage(imageView.getContext(), imageView, objUrl, config, callback);
    }

    /**
     * Sends the image to the first non-null custom target in the order transformation, animator,
     * target, decoder, so only the earliest of several is used. With none set, the image goes into
     * the ImageView.
     */
    private static void applyPreview(GenericRequestBuilder glide, ImageLoaderConfig ops, ImageView imageView) {
        if (ops.getTransformation() != null) {
            glide.into(ops.getTransformation());
        } else if (ops.getAnimator() != null) {
            glide.into(ops.getAnimator());
        } else if (ops.getTarget() != null) {
            glide.into(ops.getTarget());
        } else if (ops.getDecoder() != null) {
            glide.into(ops.getDecoder());
        } else {
            glide.into(imageView);
        }
    }

    /**
     * Only reached with a non-null callback. Both handlers return false, so Glide still does its
     * normal handling after the callback runs: it shows the error drawable or sets the resource on
     * the target.
     */
    private static void setListener(GenericRequestBuilder glide, final ImageLoadCallback callback) {
        glide.listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                if (e == null || !"divide by zero".equals(e.getMessage()))
                    callback.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onLoadSuccess();
                return false;
            }
        });
    }

    private static void applyOptions(ImageLoaderConfig ops,
                                     DrawableRequestBuilder glide,
                                     ImageView imageView,
                                     Object model,
                                     ImageLoadCallback callback) {
        // Disk cache and priority are read straight from the config's enums; a config whose
        // diskCache or priority was set to null fails here with a NullPointerException.
        glide.diskCacheStrategy(ops.getDiskCache().getStrategy())
                .skipMemoryCache(ops.isCrossFade())
                .priority(ops.getLoadPriority().getPriority());

        // Without an explicit signature, the model's toString() is used as the cache signature.
        if (ops.getSignature() != null) {
            glide.signature(new StringSignature(ops.getSignature()));
        } else {
            String sig = model.toString();
            glide.signature(new StringSignature(sig));
        }

        // Animation is chosen in order: a ViewPropertyAnimation animator, then an animation
        // resource id, and otherwise animation is turned off.
        if (ops.getTransition() != null) {
            glide.animate(ops.getTransition());

        } else if (ops.getAnimationResId() != null) {
            glide.animate(ops.getAnimationResId());

        } else {
            glide.dontAnimate();
        }

        // A thumbnail fraction is applied only when positive; for example, 0.1 asks Glide to show
        // a tenth-size version first, and the default 0 adds none.
        if (ops.getThumbnail() > 0) {
            glide.thumbnail(ops.getThumbnail());
        }

        if (ops.getErrorResId() != null) {
            glide.error(ops.getErrorResId());
        }

        if (ops.getPlaceholderResId() != null) {
            glide.placeholder(ops.getPlaceholderResId());
        }

        if (ops.getOverrideSize() != null) {
            glide.override(ops.getOverrideSize().getWidth(), ops.getOverrideSize().getHeight());
        }
        if (callback != null)
            setListener(glide, callback);

        // With a thumbnail URL, the full request is paired with a separate load of that URL and
        // always goes into the ImageView, so the config's custom targets are not used on this
        // path.
        if (ops.getThumbnailUrl() != null) {
            glide.thumbnail(Glide.with(imageView.getContext()).load(ops.getThumbnailUrl()))
                    .into(imageView);
        } else {
            applyPreview(glide, ops, imageView);
        }

    }
}

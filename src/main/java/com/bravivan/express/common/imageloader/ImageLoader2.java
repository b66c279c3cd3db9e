package com.bravivan.express.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.e.b.m;
import com.bumptech.glide.e.f;
import com.bumptech.glide.f.d;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h;
import com.bumptech.glide.l;
import com.bravivan.express.R;
import com.bravivan.express.common.imageloader.transformation.CircleTransform;
import com.bravivan.express.common.imageloader.transformation.GlideRoundTransform;

public class ImageLoader2 {

    /**
     * One shared, mutable builder. Every load without its own config builds from it, so any setter
     * called on it stays in effect for all later default loads.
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
        // A null model is rejected before any Glide call is made.
        if (model == null) throw new IllegalArgumentException("objUrl is null");

        f_2 glide = l.c(context).a(model);
        // Every scale type other than SCALE_NONE takes the second branch.
        if (config.getScaleType() == ImageLoaderConfig.SCALE_NONE) {
            glide.d();
        } else {
            glide.e();
        }
        // Circle crop takes precedence when both circle crop and rounded corners are set.
        if (config.isCircleCrop()) {
            glide = glide.a(new CircleTransform(context));
        } else if (config.isRoundedCorners()) {
            glide = glide.a(new GlideRoundTransform(context));
        }
        applyOptions(config, glide, imageView, model, callback);
    }

    public static void load(ImageView imageView, String objUrl) {
        loadImage(imageView.getContext(), imageView, objUrl, defaultConfig.build(), null);
    }

    public static void load(ImageView imageView, String objUrl, int errResId) {
        // This writes into the shared defaultConfig, so the id stays in place for every later load
        // that uses the defaults.
        defaultConfig.setPlaceholderResId(errResId);
        loadImage(imageView.getContext(), imageView, objUrl, defaultConfig.build(), null);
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
     * Only the first non-null of transformation, animator, target and decoder is applied, in that
     * order. With none set, the load goes into imageView.
     */
    private static void applyPreview(h glide, ImageLoaderConfig ops, ImageView imageView) {
        if (ops.getTransformation() != null) {
            glide.b(ops.getTransformation());
        } else if (ops.getAnimator() != null) {
            glide.b(ops.getAnimator());
        } else if (ops.getTarget() != null) {
            glide.b(ops.getTarget());
        } else if (ops.getDecoder() != null) {
            glide.b(ops.getDecoder());
        } else {
            glide.a(imageView);
        }
    }

    /**
     * Only called from applyOptions after a null check, so callback is non-null here.
     */
    private static void setListener(h glide, final ImageLoadCallback callback) {
        glide.b(new f() {
            @Override
            public boolean a(Exception e, Object model, m target, boolean isFirstResource) {
                // A failure whose message is exactly "divide by zero" does not reach onLoadFailed.
                if (!e.getMessage().equals("divide by zero"))
                    callback.onLoadFailed();
                return false;
            }

            @Override
            public boolean a(Object resource, Object model, m target, boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onLoadSuccess();
                return false;
            }
        });
    }

    private static void applyOptions(ImageLoaderConfig ops,
                                     f_2 glide,
                                     ImageView imageView,
                                     Object model,
                                     ImageLoadCallback callback) {
        // getDiskCache() and getLoadPriority() must not return null here.
        glide.a(ops.getDiskCache().getStrategy())
                .a(ops.isCrossFade())
                .a(ops.getLoadPriority().getPriority());

        // Without an explicit signature, the model's string form is used.
        if (ops.getSignature() != null) {
            glide.a(new d(ops.getSignature()));
        } else {
            String sig = model.toString();
            glide.a(new d(sig));
        }

        // A transition takes precedence over animationResId. With neither set, the third branch
        // runs.
        if (ops.getTransition() != null) {
            glide.a(ops.getTransition());

        } else if (ops.getAnimationResId() != null) {
            glide.c(ops.getAnimationResId());

        } else {
            glide.g();
        }

        // Zero or negative values leave this unset.
        if (ops.getThumbnail() > 0) {
            glide.a(ops.getThumbnail());
        }

        if (ops.getErrorResId() != null) {
            glide.j(ops.getErrorResId());
        }

        if (ops.getPlaceholderResId() != null) {
            glide.d(ops.getPlaceholderResId());
        }

        if (ops.getOverrideSize() != null) {
            glide.e(ops.getOverrideSize().getWidth(), ops.getOverrideSize().getHeight());
        }
        // The listener is attached before the final target call below.
        if (callback != null)
            setListener(glide, callback);

        // With a thumbnail URL the load goes straight into imageView, so transformation, animator,
        // target and decoder are not applied.
        if (ops.getThumbnailUrl() != null) {
            glide.a((h<?, ?, ?, com.bumptech.glide.load.resource.b.b>) (h) l.c(imageView.getContext())
                    .a(ops.getThumbnailUrl())
                    .j())
                    .a(imageView);
        } else {
            applyPreview(glide, ops, imageView);
        }

    }
}

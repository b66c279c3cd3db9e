/*
 * Configures the shared Universal Image Loader once, through a lazily created singleton, and loads
 * images into ImageView widgets with placeholder drawables. The static cache sizes and disk flag
 * are read only in init, which runs just in the constructor, so they must be set before the first
 * getInstance call. displayImageWithOptions tags the view with its URI and lets the loader's
 * callbacks touch the view only while that tag still matches. Helpers wrap file, asset and
 * drawable paths into loader URIs and pause loading while list or grid views scroll.
 */
package com.bravivan.express.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;
import com.bravivan.express.common.utils.StringUtils;

import java.io.File;

/**
 * 图片处理主类
 */
public class ImageManager {
    /**
     * 内存缓存容量 Default to 8MB
     */
    public static int memoryCacheSize = 8 * 1024 * 1024;
    /**
     * 磁盘缓存容量 Default to 50MB
     */
    public static int diskCacheSize = 50 * 1024 * 1024;
    /**
     * 是否启用磁盘缓存
     */
    public static boolean diskCacheEnabled = true;

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private DisplayImageOptions alternateImageOptions;
    private Context appContext;

    private static ImageManager instance;

    private ImageManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.imageLoader = ImageLoader.getInstance();
        init(appContext);
    }

    public static ImageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageManager(context);
        }
        return instance;
    }

    /**
     * One resource covers the loading, empty-URI and failure states; each image is cached in
     * memory and on disk, and EXIF orientation is honored when decoding.
     */
    private void setDefaultImageOptions(int defaultImageResId) {
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImageResId) // 加载中图片
                .showImageForEmptyUri(defaultImageResId) // 空地址图片
                .showImageOnFail(defaultImageResId) // 加载失败图片
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    private void setAlternateImageOptions(int alternateImageResId) {
        alternateImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(alternateImageResId) // 加载中图片
                .showImageForEmptyUri(alternateImageResId) // 空地址图片
                .showImageOnFail(alternateImageResId) // 加载失败图片
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    private void init(Context context) {
        // 判断SD卡可用性
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage the flag turns off, which also makes
            // displayImageWithOptions skip loading entirely and show only the placeholder.
            diskCacheEnabled = false;
        }

        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                // 加载线程优先级
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 加载线程池容量
                .threadPoolSize(5)
                // 禁止内存中在多个尺寸的图片
                .denyCacheImageMultipleSizesInMemory()
                // 缓存策略
                .memoryCache(new WeakMemoryCache())
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCacheSize(memoryCacheSize).diskCacheSize(diskCacheSize)
                // 图片加载队列类型
                .tasksProcessingOrder(QueueProcessingType.LIFO);

        // Files go in an "images" folder under the app's external cache directory, named by the
        // MD5 of the URI; UnlimitedDiskCache does not evict by size.
        if (diskCacheEnabled) {
            File cacheFolder = new File(context.getExternalCacheDir(), "images");
            builder.diskCache(new UnlimitedDiskCache(cacheFolder));
        }
        // Verbose loader logs follow CacheManager.debuggable.
        if (CacheManager.debuggable) {
            // 开启调试模式
            builder.writeDebugLogs();
        }

        // The built configuration gives loader threads priority Thread.NORM_PRIORITY - 2, that is
        // 5 - 2 = 3, runs five of them and serves the newest queued task first; init on the shared
        // loader then applies it.
        ImageLoaderConfiguration configuration = builder.build();
        imageLoader.init(configuration);
        // Both option sets come from the same drawable and must exist before any display call,
        // since displayImageWithOptions reads its placeholder from them.
        setDefaultImageOptions(R.drawable.bg_img_default);
        setAlternateImageOptions(R.drawable.bg_img_default);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public String toFileUri(String filePath) {
        return ImageDownloader.Scheme.FILE.wrap(filePath);
    }

    public void bindGridPauseOnScroll(GridView gridView, boolean pauseOnScroll, boolean pauseOnFling) {
        // Replaces any scroll listener already on the grid; the loader pauses during touch
        // scrolling or flinging as the two flags select and resumes when scrolling stops.
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling));
    }

    public void displayImage(final ImageView iv, String imageUri, int width, int height) {
        displayImageWithOptions(iv, imageUri, width, height, imageOptions);
    }

    public void displayImageWithOptions(final ImageView imageView, String imageUri, final int width, final int height, DisplayImageOptions options) {
        // A null view or empty URI returns without changing the view, so its old image stays.
        if (imageView == null || StringUtils.isEmpty(imageUri)) {
            return;
        }

        // The loading drawable from the options doubles as the placeholder for start, failure and
        // cancellation below.
        final Drawable loadingDrawable = options.getImageOnLoading(appContext.getResources());
        if (!diskCacheEnabled) {
            imageView.setImageDrawable(loadingDrawable);
            return;
        }

        // Tagging the view with its URI lets a recycled view in a list ignore callbacks for a URI
        // it no longer shows: each callback below acts only if the tag still equals its own URI.
        imageView.setTag(imageUri);

        // load image
        ImageSize imageSize = new ImageSize(width, height);
        // loadImage, not displayImage, is used, so the loader decodes to about width by height and
        // this listener alone writes to the view.
        imageLoader.loadImage(imageUri, imageSize, options, new ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View iv) {
                if (imageUri.equals(imageView.getTag())) imageView.setImageDrawable(loadingDrawable);
            }

            @Override
            public void onLoadingComplete(String imageUri, View iv, Bitmap bitmap) {
                if (imageUri.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingFailed(String imageUri, View iv, FailReason failReason) {
                if (imageUri.equals(imageView.getTag())) imageView.setImageDrawable(loadingDrawable);
            }

            @Override
            public void onLoadingStarted(String imageUri, View iv) {
                if (imageUri.equals(imageView.getTag())) imageView.setImageDrawable(loadingDrawable);
            }
        });
    }

    public void bindListPauseOnScroll(ListView listView, boolean pauseOnScroll, boolean pauseOnFling) {
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling));
    }

    public String toAssetsUri(String assetsFilePath) {
        return ImageDownloader.Scheme.ASSETS.wrap(assetsFilePath);
    }

    /**
     * Frees decoded bitmaps held in memory; files in the disk cache stay.
     */
    public void clearMemoryCache() {
        imageLoader.clearMemoryCache();
    }

    public void displayImageWithAlternateOptions(ImageView imageView, String imageUri, int width, int height) {
        displayImageWithOptions(imageView, imageUri, width, height, alternateImageOptions);
    }

    public String toDrawableUri(String drawableRes) {
        return ImageDownloader.Scheme.DRAWABLE.wrap(drawableRes);
    }
}

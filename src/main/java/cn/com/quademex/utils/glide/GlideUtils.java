/*
 * Static helpers that each start a Glide request from a context and a url, pick a disk cache
 * strategy, placeholder and error images, decode options and an optional shape, then hand the
 * result to an ImageView or a custom target. No state is kept between calls. Circles and rounded
 * corners come two ways: wrapping the loaded bitmap in a RoundedBitmapDrawable when it is shown,
 * or running a BitmapTransformation so the shaped bitmap is what gets cached. getRequestManager
 * picks the Glide entry point from the kind of object passed in.
 */
package cn.com.quademex.utils.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

import cn.com.quademex.R;
import cn.com.quademex.progress.ProgressModelLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * @类介绍 Glide工具类
 */
public class GlideUtils {
    public GlideUtils() {
    }

    /**
     * 加载图片默认
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // SOURCE keeps only the original download on disk, so a later request at another size
        // decodes again without refetching; dontAnimate shows the bitmap at once instead of
        // cross-fading from the placeholder.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int imageDefaultId) {
        // The caller's drawable id serves as both placeholder and error image, and
        // PREFER_ARGB_8888 asks for full 32-bit decoding with alpha instead of the library's
        // lower-memory default.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(imageDefaultId)
                .error(imageDefaultId)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(imageView);
    }


    public static void loadImage(Context context, String url, SimpleTarget<Bitmap> target) {
        // With no ImageView involved, the caller's target receives the decoded bitmap and decides
        // how to show it.
        Glide.with(context).load(url).asBitmap()
                .error(R.drawable.image_default).placeholder(R.drawable.image_default)
                .dontAnimate().format(DecodeFormat.PREFER_ARGB_8888)
                .into(target);
    }

    /**
     * 加载图片大小
     */
    public static void loadImage(Context context, ImageView imageView, String url, int imageWidth, int imageHeight) {
        // override decodes to the given pixel width and height rather than the measured size of
        // the view.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .override(imageWidth, imageHeight)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     * 支持 V4的   RoundedBitmapDrawable  CircularBitmapDrawable
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadCircleImageByV4(Context context, final ImageView imageView, final String url) {
        // ALL caches both the source and the center-cropped result, so a repeat load with the same
        // view size skips the crop.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setResource is overridden so the bitmap is shown through a circular
                        // RoundedBitmapDrawable instead of being set as it is; the crop itself
                        // stays rectangular in the cache.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }

                });
    }

    /**
     * 加载圆角图片
     * 支持 V4的   RoundedBitmapDrawable  CircularBitmapDrawable
     *
     * @param context
     * @param imageView
     * @param url
     * @param roundPixels 像素
     */
    public static void loadRoundImageByV4(Context context, final ImageView imageView, final String url, final int roundPixels) {
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Same path as the circle version, but the drawable gets a corner radius
                        // of roundPixels pixels rather than a full circle.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius((float) roundPixels);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }

                });
    }

    /**
     * 加载圆形图片
     * BitamapPool变换实现
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadCircleImageByTransform(Context context, ImageView imageView, String url) {
        // Unlike the V4 variant the circle is baked into the bitmap by GlideCircleTransform, so
        // the cached result is already round; no placeholder or error image is set here.
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})//圆形
                .into(imageView);
    }

    /**
     * 加载圆角图片
     * BitamapPool变换实现
     *
     * @param context
     * @param imageView
     * @param url
     * @param roundPixels
     */
    public static void loadRoundImageByTransform(Context context, ImageView imageView, String url, int roundPixels) {
        Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, roundPixels)})//圆角
                .into(imageView);
    }

    /**
     * 加载Gif
     */
    public static void loadGifImage(Context context, ImageView imageView, String url) {
        // asGif keeps the animation instead of decoding one still bitmap, and crossFade fades from
        // the placeholder into the first frame.
        Glide.with(context).load(url).asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    public static void simpleTarget(Context context, String url, int width, int height) {
        Glide.with(context).load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    }
                });
    }


    public static void viewTarget(Context context, View view, String url) {
        Glide.with(context).load(url)
                .into(new ViewTarget<View, GlideDrawable>(view) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> transition) {
                        View layout = this.view;
                    }
                });
    }

    public static void overrideDefault(Context context, final ImageView imageView, String url) {
        Glide.with(context).load(url).asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setRequest(com.bumptech.glide.request.Request request) {
                        // The request is stored under the glide_tag_id key rather than the view's
                        // plain tag, leaving setTag/getTag without a key free for other code.
                        imageView.setTag(R.id.glide_tag_id, request);
                    }

                    @Override
                    public com.bumptech.glide.request.Request getRequest() {
                        // Must read back the same keyed tag written in setRequest, or Glide could
                        // not find and cancel an earlier request on this view.
                        return (com.bumptech.glide.request.Request) imageView.getTag(R.id.glide_tag_id);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                    }

                });
    }

    public static void loadImageProgress(Context context, ImageView imageView, String url, final ProgressListener progressListener) {
        // The Handler is built with no Looper argument, so it binds to the calling thread's
        // Looper; this must run on a thread that has one, such as the main thread.
        Glide.with(context).using(new ProgressModelLoader(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 1 carries progress; arg1 is the amount loaded so far and arg2 the
                // total, and other message codes are ignored.
                switch (msg.what) {
                    case 1:
                        int progress = msg.arg1;
                        int cTotal = msg.arg2;
                        // Multiplying before dividing keeps integer precision: 512 loaded of 2048
                        // gives 512 * 100 / 2048 = 25 percent.
                        int per = progress * 100 / msg.arg2;
                        progressListener.update(per, progress, cTotal);
                }
            }
        })).load(url)
                .into(imageView);
    }


    /**
     *  设置缓存预览图
     */
    public static void downloadOnly(Context context, String url,int width,int height) {
        // Fetches the source into the disk cache without displaying it, so a later load of the
        // same url can be served from disk.
        Glide.with(context).load(url)
                .downloadOnly(width,height);
    }


    public static <T> com.bumptech.glide.RequestManager getRequestManager(T context) {
        com.bumptech.glide.RequestManager requestManager;
        // FragmentActivity is tested before Activity because it is a subclass of Activity, and
        // Activity before Context because an Activity is also a Context; reversing the order would
        // send every activity to the plain Context overload.
        if (context instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            requestManager = Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            requestManager = Glide.with((Fragment) context);
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else {
            // Anything that is none of these four types is rejected at once instead of being
            // loaded without a lifecycle.
            throw new IllegalArgumentException("context is invalid");
        }
        return requestManager;
    }
}

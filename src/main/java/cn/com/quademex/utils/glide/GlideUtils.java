package cn.com.quademex.utils.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.d.a.m;
import android.support.v4.d.a.o;
import android.view.View;
import android.widget.ImageView;

import cn.com.quademex.R;
import cn.com.quademex.progress.ProgressModelLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f.b.c;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.b.n;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.b.b_2;
import com.bumptech.glide.load.resource.bitmap.e;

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
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.SOURCE)
                .b(R.drawable.image_default)
                .d(R.drawable.image_default)
                .h()
                .a(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int imageDefaultId) {
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.SOURCE)
                .b(imageDefaultId)
                .d(imageDefaultId)
                .h()
                .a(DecodeFormat.PREFER_ARGB_8888)
                .a(imageView);
    }


    public static void loadImage(Context context, String url, j<Bitmap> target) {
        Glide.with(context).a(url).j()
                .d(R.drawable.image_default).b(R.drawable.image_default)
                .h().a(DecodeFormat.PREFER_ARGB_8888)
                .b(target);
    }

    /**
     * 加载图片大小
     */
    public static void loadImage(Context context, ImageView imageView, String url, int imageWidth, int imageHeight) {
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.SOURCE)
                .b(R.drawable.image_default)
                .d(R.drawable.image_default)
                .a(imageWidth, imageHeight)
                .a(imageView);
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
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.ALL)
                .b(R.drawable.image_default)
                .d(R.drawable.image_default)
                .f()
                .b(new c(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        m circularBitmapDrawable = o.a(context.getResources(), resource);
                        circularBitmapDrawable.c(true);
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
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.ALL)
                .b(R.drawable.image_default)
                .d(R.drawable.image_default)
                .f()
                .b(new c(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        m circularBitmapDrawable = o.a(context.getResources(), resource);
                        circularBitmapDrawable.a((float) roundPixels);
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
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.ALL)
                .a(new e[]{new GlideCircleTransform(context)})//圆形
                .a(imageView);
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
        Glide.with(context).a(url).j()
                .a(DiskCacheStrategy.ALL)
                .a(new e[]{new GlideRoundTransform(context, roundPixels)})//圆角
                .a(imageView);
    }

    /**
     * 加载Gif
     */
    public static void loadGifImage(Context context, ImageView imageView, String url) {
        Glide.with(context).a(url).p()
                .a(DiskCacheStrategy.ALL)
                .d(R.drawable.image_default)
                .j(R.drawable.image_default)
                .d()
                .f()
                .a(imageView);
    }

    public static void simpleTarget(Context context, String url, int width, int height) {
        Glide.with(context).a(url)
                .j()
                .b(new j<Bitmap>(width, height) {

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.f.a.c<? super Bitmap> glideAnimation) {
                    }
                });
    }


    public static void viewTarget(Context context, View view, String url) {
        Glide.with(context).a(url)
                .b(new n<View, b_2>(view) {
                    @Override
                    public void onResourceReady(b_2 drawable, com.bumptech.glide.f.a.c<? super b_2> transition) {
                        View layout = this.view;
                    }
                });
    }

    public static void overrideDefault(Context context, final ImageView imageView, String url) {
        Glide.with(context).a(url).j()
                .b(new c(imageView) {
                    @Override
                    public void setRequest(com.bumptech.glide.f.c request) {
                        imageView.setTag(R.id.glide_tag_id, request);
                    }

                    @Override
                    public com.bumptech.glide.f.c getRequest() {
                        return (com.bumptech.glide.f.c) imageView.getTag(R.id.glide_tag_id);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.f.a.c<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                    }

                });
    }

    public static void loadImageProgress(Context context, ImageView imageView, String url, final ProgressListener progressListener) {
        Glide.with(context).a(new ProgressModelLoader(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        int progress = msg.arg1;
                        int cTotal = msg.arg2;
                        int per = progress * 100 / msg.arg2;
                        progressListener.update(per, progress, cTotal);
                }
            }
        })).a(url)
                .a(imageView);
    }


    /**
     *  设置缓存预览图
     */
    public static void downloadOnly(Context context, String url,int width,int height) {
        Glide.with(context).a(url)
                .a(width,height);
    }


    public static <T> com.bumptech.glide.n getRequestManager(T context) {
        com.bumptech.glide.n requestManager;
        if (context instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            requestManager = Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            requestManager = Glide.with((Fragment) context);
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else {
            throw new IllegalArgumentException("context is invalid");
        }
        return requestManager;
    }
}

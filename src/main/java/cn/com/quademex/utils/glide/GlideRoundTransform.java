/*
 * Glide bitmap transformation that rounds the corners of a loaded image. transform passes the
 * source to roundCrop, which paints it through a clamped BitmapShader onto a same-sized ARGB
 * bitmap as one rounded rectangle. getId folds the radius into the key, so images rounded with
 * different radii are cached separately.
 */
package cn.com.quademex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * @类介绍 Glide 圆角图片
 */
public class GlideRoundTransform extends BitmapTransformation {
    private int roundPixels;// 圆角半径（像素）

    public GlideRoundTransform(Context context, int roundPixels) {
        super(context);
        this.roundPixels = roundPixels;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result always has the source's size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of matching size when one exists; the pool can return null, which
        // is handled on the next line.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The same radius is used for x and y, so the corners are circular; anything outside the
        // rounded rectangle stays transparent in the ARGB result.
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        return result;
    }

    @Override public String getId() {
        return getClass().getName() + roundPixels;
    }
}

/*
 * ImageView that draws its image as a circle. setup runs whenever the size or the image changes.
 * It turns the drawable into a bitmap, fits the largest centered square inside the padding, and
 * configures a BitmapShader matrix that scales and crops the bitmap to fill that square. onDraw
 * then paints one circle with that shader, and draws nothing while there is no bitmap.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @类介绍 圆形ImageView（头像），图片按 centerCrop 缩放后裁成圆形
 */
public class CircleImageView extends ImageView {

    /**
     * Square, in view coordinates, that the circle is inscribed in; recomputed by setup.
     */
    private final RectF mDrawableRect = new RectF();
    /**
     * Maps bitmap pixels into mDrawableRect; it is reused across setup calls rather than
     * reallocated.
     */
    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap mBitmap;
    private float mDrawableRadius;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // Only the circle is drawn; super.onDraw is not called, so the normal ImageView rendering
        // is replaced entirely.
        canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mBitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This hook covers images set before the first layout, which setup skipped because the
        // size was still zero.
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setup();
    }

    /**
     * 取当前图片，计算圆形区域和着色器的缩放
     */
    private void setup() {
        //构造方法里（尚未测量）设置图片时不处理，等 onSizeChanged
        if (getWidth() == 0 || getHeight() == 0) {
            // A zero width or height would produce a zero-sized circle and a division by zero in
            // the scale.
            return;
        }
        mBitmap = getBitmapFromDrawable(getDrawable());
        if (mBitmap == null) {
            // Redraws so that a previously shown image disappears when the drawable is cleared.
            invalidate();
            return;
        }

        BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking the smaller side makes the area square; for example, 200x100 available gives a
        // 100x100 square offset 50px from the left.
        int size = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - size) / 2f;
        float top = getPaddingTop() + (availableHeight - size) / 2f;
        mDrawableRect.set(left, top, left + size, top + size);
        mDrawableRadius = size / 2f;

        //centerCrop
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios without dividing. A bitmap 200 wide and 100 high in a 100x100
        // square gives 200*100 > 100*100, so the height is fitted (scale 1) and dx = (100-200)/2 =
        // -50, which crops 50px from each side.
        if (bitmapWidth * mDrawableRect.height() > mDrawableRect.width() * bitmapHeight) {
            scale = mDrawableRect.height() / bitmapHeight;
            dx = (mDrawableRect.width() - bitmapWidth * scale) / 2f;
        } else {
            scale = mDrawableRect.width() / bitmapWidth;
            dy = (mDrawableRect.height() - bitmapHeight * scale) / 2f;
        }
        mShaderMatrix.setScale(scale, scale);
        // Scaling comes first, then the translation by the centering offset plus the square's
        // position, so the padding offset is not scaled.
        mShaderMatrix.postTranslate(dx + mDrawableRect.left, dy + mDrawableRect.top);
        shader.setLocalMatrix(mShaderMatrix);

        mBitmapPaint.setShader(shader);
        invalidate();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        //其它 Drawable（如 Glide 的 GlideBitmapDrawable、ColorDrawable）画到一张位图上
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

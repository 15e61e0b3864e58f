/*
 * Callbacks for a drag offset, a fling with start point and velocity, and a scale factor around a
 * focus point.
 */
package cn.com.quademex.utils.galleryfinal.widget.zoonview;

/**
 * @类介绍 移动监听
 */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}

/*
 * A ScrollView that links other views to its own touch and scroll. A zoom view grows with a
 * downward drag up to a cap and springs back on release. A parallax view moves at half the scroll.
 * Registered fade views gain opacity with scroll, and registered image views fade out, swap images
 * and fade back in around a threshold. onInterceptTouchEvent records the last touch point, and
 * onTouchEvent reads it to size the zoom view. It also leaves drags that have moved more sideways
 * than vertically to the children.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class NotifyingScrollView extends ScrollView {
	
	
	/**
	 * Pairs an ImageView with two image resources; IMAGE_STATUS records which one is shown, so
	 * onScrollChanged swaps only when the state flips.
	 */
	public static class ChangeStatusView {
		
		public int ORIGINAL = 0;
		public int NEW = 1;
		public int originalId;
		public int newImageId;
		public ImageView view;
		public int IMAGE_STATUS = ORIGINAL;
		
		public ChangeStatusView(ImageView view, int originalId, int newImageId) {
			super();
			this.view = view;
			this.originalId = originalId;
			this.newImageId = newImageId;
		}
		
	}
	
	/**
	 * Per-gesture touch data: the distances are totals since ACTION_DOWN, and yLast is also the
	 * reference point for the zoom offset in onTouchEvent.
	 */
	private float xDistance, yDistance, xLast, yLast;

	private List<View> alphaList = new ArrayList<View>();
	private List<ChangeStatusView> bgAlphaList = new ArrayList<ChangeStatusView>();
	private int zoomMaxHeight;
	private int zoomViewHeight;
	private View slideDiffView;
	private ViewGroup.LayoutParams mLayoutParams;
	private View zoomView;
	private int lastScrollY;
	/**
	 * Scroll distance in pixels at which image swaps happen; fade views reach full opacity at
	 * twice this.
	 */
	private int thresholdHeight= 50;
	
	public NotifyingScrollView(Context context) {
		this(context, null);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setZoomView(View zoomView, int zoomMaxHeight) {
		this.zoomView = zoomView;
		this.zoomMaxHeight = zoomMaxHeight;
		// getLayoutParams must already be non-null here, and its current height becomes both the
		// floor and the rest height for the zoom.
		mLayoutParams = zoomView.getLayoutParams();
		this.zoomViewHeight = mLayoutParams.height;
	}
	
	/**
	 * @param thresholdHeight the thresholdHeight to set
	 */
	public void setThresholdHeight(int thresholdHeight) {
		this.thresholdHeight = thresholdHeight;
	}

	public void setSlideDiffView(View slideDiffView) {
		this.slideDiffView = slideDiffView;
	}
	
	public void addAlphaView(View view){
		alphaList.add(view);
		// Fade views start fully transparent until the first scroll sets their alpha.
		ViewHelper.setAlpha(view, 0);
	}
	
	public void addChangeStatusView(ChangeStatusView view){
		bgAlphaList.add(view);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float curY = ev.getY();
			// yLast is updated only in onInterceptTouchEvent, so this is the distance from the
			// last point seen there, not from the previous move event.
			int offsetY = (int) (curY - yLast);
			if(zoomView!=null){
				// Example with rest height 200 and cap 400: a drag of 150 gives 350, 300 is capped
				// at 400, and an upward drag of -50 stays at 200.
				int targetHeight = zoomViewHeight + offsetY;
				if (targetHeight > zoomMaxHeight) {
					targetHeight = zoomMaxHeight;
				}
				if (targetHeight < zoomViewHeight) {
					targetHeight = zoomViewHeight;
				}
				mLayoutParams.height = targetHeight;
				zoomView.setLayoutParams(mLayoutParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			if(zoomView!=null){
				// On release the height animates from wherever the drag left it back to the rest
				// height over 300 ms.
				ValueAnimator animator = ValueAnimator.ofInt(mLayoutParams.height, zoomViewHeight);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						mLayoutParams.height = (Integer) animation.getAnimatedValue();
						zoomView.setLayoutParams(mLayoutParams);
					}
				});
				animator.setDuration(300);
				animator.start();
			}
			break;
		default:
			break;
		}
		// The ScrollView still scrolls normally, so zooming and scrolling happen in the same
		// gesture.
		return super.onTouchEvent(ev);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (slideDiffView != null)
			ViewHelper.setTranslationY(slideDiffView, getScrollY()/2);
		for (View scrollAlphaView : alphaList) {
			// With threshold 50, scrollY 50 gives alpha 0.5 and 100 gives 1.
			ViewHelper.setAlpha(scrollAlphaView, ((float) getScrollY()) / (thresholdHeight * 2));
		}
		for (ChangeStatusView changeStatusView : bgAlphaList) {
			float alpha;
			if(changeStatusView.IMAGE_STATUS == changeStatusView.ORIGINAL){
				// While the original image shows, it fades from 1 at scrollY 0 to 0 at the
				// threshold; for threshold 50 and scrollY 20, alpha is (50-20)/50 = 0.6. At
				// scrollY 60 it reaches -0.2, the new image is set, and alpha becomes 0.
				alpha = ((float) (thresholdHeight-getScrollY())) / thresholdHeight;
				if(alpha<=0){
					changeStatusView.IMAGE_STATUS = changeStatusView.NEW;
					changeStatusView.view.setImageResource(changeStatusView.newImageId);
					alpha = 0;
				}
				if(alpha>=1){
					alpha = 1;
				}
			}else{
				// While the new image shows, it fades in from 0 at the threshold to 1 at twice it;
				// scrollY 80 gives 30/50 = 0.6. Dropping back to the threshold or below restores
				// the original image.
				alpha = ((float) (getScrollY()-thresholdHeight)) / thresholdHeight;
				if(alpha<=0){
					// A jump straight to the top shows the restored image fully opaque instead of
					// hidden.
					if(getScrollY()==0)
						alpha = 1;
					else
						alpha = 0;
					changeStatusView.IMAGE_STATUS = changeStatusView.ORIGINAL;
					changeStatusView.view.setImageResource(changeStatusView.originalId);
				}
				if(alpha>=1){
					alpha = 1;
				}
			}
			ViewHelper.setAlpha(changeStatusView.view, alpha);
		}
	}

	// Mostly horizontal drags are not intercepted and stay with the children
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();
			// Because the distances add up, the choice uses total travel: moves of (5,1), (5,1),
			// then (0,8) total x 10 and y 10, which is not horizontal, so ScrollView decides.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;
			if (xDistance > yDistance) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
	
}

/*
 * On each scroll, moves the view given to setFixView along with the content until it reaches the
 * top margin, then pins it there, and fades the view given to setFixTopView in with scroll
 * distance.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.nineoldandroids.view.ViewHelper;

public class ParallaxScrollView extends ScrollView {
	
	private View fixTopView;
	private int fixMarinTop = 0;// 固定后的顶部间距
	private View fixView;
	private int fixViewY;
	private boolean isFirst = true;
	private boolean isFix = false;
	private boolean isScrollStop = true;

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setFixTopView(View fixTopView) {
		this.fixTopView = fixTopView;
	}

	public void setFixView(View fixView) {
		this.fixView = fixView;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (fixView != null) {
			if (isFirst) {
				// Recorded once; a Y of 0 leaves isFirst set, so the next scroll event retries.
				fixViewY = (int) ViewHelper.getY(fixView);
				if(fixTopView!=null)
					ViewHelper.setAlpha(fixTopView, 0);
				if (fixViewY == 0)
					return;
				isFirst = false;
			}
		} else
			return;
		if (getScrollY() >= fixViewY - fixMarinTop) {
			if (ViewHelper.getY(fixView) != 0) {
				isFix = true;
				ViewHelper.setY(fixView, fixMarinTop);
			}
		} else {
			isFix = false;
			// For example, fixViewY 300 and scrollY 100 put the view at 200, so it tracks the
			// content.
			ViewHelper.setY(fixView, fixViewY - getScrollY());
		}
		if (fixTopView != null && getScrollY() > fixTopView.getHeight()) {
			// For example, scrollY 150 over fixViewY 300 with a zero margin gives alpha 0.5.
			ViewHelper.setAlpha(fixTopView, ((float)getScrollY())/ ((float)(fixViewY - fixMarinTop)));
		} else if (fixTopView != null) {
			ViewHelper.setAlpha(fixTopView, 0);
		}
	}
	
}

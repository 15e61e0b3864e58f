/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page by passing smoothScroll
 * false; both constructors only hand their arguments to ViewPager.
 */
package cn.com.quademex.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    // Switches pages without the smooth-scroll animation
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

}

/*
 * A TextView that works as a price sort toggle. Each click moves the state from NO_SELECT to ASC,
 * and after that alternates between DESC and ASC. Each click also updates the right-side arrow
 * icon and the text color, then reports the new state. Only clear() returns the view to the
 * unselected look.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.R;

/**
 * @description PriceSortView 价格升降排序
 */
public class PriceSortView extends TextView implements View.OnClickListener {
	
	public static final int NO_SELECT = 0;
	public static final int ASC = 1;
	public static final int DESC = 2;
	public int stutas = NO_SELECT;
	private OnClickListener onClickListener;
	
	/**
	 * @description 点击监听器
	 */
	public interface OnClickListener{
		void onClick(int stutas);
	}

	public PriceSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers this view as its own View click handler; the same-named setter below takes
		// this class's interface and only stores the callback.
		super.setOnClickListener(this);
		clear();
	}
	
	/**
	 * @description 获取当前状态
	 */
	public int getStutas() {
		return stutas;
	}

	/**
	 * @description 设置为无状态
	 */
	public void clear(){
		Drawable drawable = getResources().getDrawable(R.drawable.sort_normal);
		// setCompoundDrawables draws using the bounds already set on the drawable, so they must be
		// set first or the icon will not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		stutas = NO_SELECT;
		setCompoundDrawables(null, null, drawable, null);
		setTextColor(getResources().getColor(R.color.text_main_color));
	}

	@Override
	public void onClick(View v) {
		Drawable drawable = null;
		// No click leads back to NO_SELECT; after the first click the state only alternates
		// between ASC and DESC.
		switch (stutas) {
		case NO_SELECT:
			stutas = ASC;
			drawable = getResources().getDrawable(R.drawable.sort_up);
			break;
		case ASC:
			stutas = DESC;
			drawable = getResources().getDrawable(R.drawable.sort_down);
			break;
		case DESC:
			stutas = ASC;
			drawable = getResources().getDrawable(R.drawable.sort_up);
			break;
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		setCompoundDrawables(null, null, drawable, null);
		setTextColor(getResources().getColor(R.color.main_color));
		// The listener runs after the icon and color change and receives the new state.
		if (onClickListener != null)
			onClickListener.onClick(stutas);
	}
	
	/**
	 * @param onClickListener the onClickListener to set
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
}

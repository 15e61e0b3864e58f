/*
 * Expanded floating panel whose four buttons control the floating windows through static
 * MyWindowManager calls, each given the constructor's context. Close removes both windows and
 * stops FloatWindowService, and back collapses the panel to the small window. Record and
 * look_exception open RecordActivity or ExceptionActivity in a new task and then collapse to the
 * small window. The constructor also stores the inflated layout's declared size in static fields
 * shared by all instances.
 */
package cn.com.quademex.utils.record;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.quademex.R;

/**
 * 大悬浮窗口，可以操作按钮。
 * 
 */
public class FloatWindowBigView extends LinearLayout
{
	/** 记录大悬浮窗的宽度*/
	public static int viewWidth;
	
	/** 记录大悬浮窗的高度*/
	public static int viewHeight;
	
	public FloatWindowBigView(final Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
		View view = findViewById(R.id.big_window_layout);
		// These values come from the XML layout params, not from measurement, so match_parent or
		// wrap_content would store -1 or -2.
		viewWidth = view.getLayoutParams().width;
		viewHeight = view.getLayoutParams().height;
		Button record = (Button) findViewById(R.id.record);
		Button look_exception = (Button) findViewById(R.id.look_exception);
		
		Button back = (Button) findViewById(R.id.back);
		Button close = (Button) findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Both windows are removed before the service is stopped.
				MyWindowManager.removeBigWindow(context);
				MyWindowManager.removeSmallWindow(context);
				Intent intent = new Intent(getContext(), FloatWindowService.class);
				context.stopService(intent);
			}
		});
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				MyWindowManager.removeBigWindow(context);
				MyWindowManager.createSmallWindow(context);
			}
		});
		
		record.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), RecordActivity.class);
				// The context here need not be an Activity, and starting an activity from a
				// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
				
				// After the launch, the panel collapses to the small window instead of staying
				// over the new screen.
				MyWindowManager.removeBigWindow(context);
				MyWindowManager.createSmallWindow(context);
			}
		});
		
		look_exception.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ExceptionActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
				
				MyWindowManager.removeBigWindow(context);
				MyWindowManager.createSmallWindow(context);
			}
		});
	}
}

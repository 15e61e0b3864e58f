/*
 * Shows the string passed under the "detail" extra in a single text view under a fixed title.
 * ExceptionInfoActivity uses it to display the full crash log.
 */
package cn.com.quademex.utils.record;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;

public class ExceptionInfoDetailActivity extends BaseActivity 
{
	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

	@Override
	protected int layoutID() {
		return R.layout.record_info_detail_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("异常信息详情");
		
		TextView detail = (TextView) findViewById(R.id.detail_tv);
		String val = getIntent().getStringExtra("detail");
		detail.setText(val);
	}

	
}

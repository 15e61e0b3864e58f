/*
 * Shows the fields of one RecordBean passed from RecordActivity under the "recordBean" extra, each
 * with a label. Tapping the param or json text opens RecordInfoDetailActivity with that full
 * value. Both views share the single onClick, which tells them apart by view id.
 */
package cn.com.quademex.utils.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.db.bean.RecordBean;

public class RecordInfoActivity extends BaseActivity implements View.OnClickListener
{
	RecordBean recordBean;
	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

	@Override
	protected int layoutID() {
		return R.layout.record_info_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("记录信息");
		// The caller must supply this extra, because every setText call below dereferences
		// recordBean.
		recordBean = (RecordBean) getIntent().getSerializableExtra("recordBean");
		TextView url = (TextView) findViewById(R.id.url_tv);
		TextView param = (TextView) findViewById(R.id.param_tv);
		TextView authTv = (TextView) findViewById(R.id.auth_tv);
		TextView request_time_tv = (TextView) findViewById(R.id.request_time_tv);
		TextView json = (TextView) findViewById(R.id.json_tv);
		TextView method = (TextView) findViewById(R.id.method_tv);

		// Both views route to this activity's onClick, where the id decides which string is sent.
		param.setOnClickListener(this);
		json.setOnClickListener(this);
		
		url.setText("url=" + recordBean.getUrl());
		method.setText("method=" + recordBean.getMethod());
		param.setText("param=" + recordBean.getParams());
		authTv.setText("time=" + recordBean.getAuth());
		request_time_tv.setText("requestTime=" + recordBean.getRequestTime());
		json.setText("json=" + recordBean.getJson());
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, RecordInfoDetailActivity.class);
		// A tap on json_tv sends getJson(), and a tap on param_tv sends the params field. Any
		// other id would open the detail screen with no "detail" extra.
		if (v.getId() == R.id.json_tv)
		{
			intent.putExtra("detail", recordBean.getJson());
		}
		else if (v.getId() == R.id.param_tv)
		{
			intent.putExtra("detail", recordBean.params);
		}
		startActivity(intent);
		
	}

}

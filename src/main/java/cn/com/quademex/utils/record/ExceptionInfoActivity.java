/*
 * Shows the fields of one ExceptionBean passed from ExceptionActivity under the "ExceptionBean"
 * extra, each prefixed with a label. Tapping the crash-log text opens ExceptionInfoDetailActivity
 * with the full crash log.
 */
package cn.com.quademex.utils.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.db.bean.ExceptionBean;

public class ExceptionInfoActivity extends BaseActivity implements View.OnClickListener
{
	ExceptionBean exceptionBean;
	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

	@Override
	protected int layoutID() {
		return R.layout.exception_info_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("异常信息");
		// The caller must supply this extra, because every setText call below dereferences the
		// bean.
		exceptionBean = (ExceptionBean) getIntent().getSerializableExtra("ExceptionBean");
		
		TextView device = (TextView) findViewById(R.id.device);
		TextView sysVersion = (TextView) findViewById(R.id.sysVersion);
		TextView appVersion = (TextView) findViewById(R.id.appVersion);
		TextView time = (TextView) findViewById(R.id.time);
		TextView crashType = (TextView) findViewById(R.id.crashType);
		TextView crashLog = (TextView) findViewById(R.id.crashLog);
		
		// Only the crash-log view is registered, so onClick runs for that view alone.
		crashLog.setOnClickListener(this);
		
		device.setText("device=" + exceptionBean.getDevice());
		sysVersion.setText("sysVersion=" + exceptionBean.getSysVersion());
		appVersion.setText("appVersion=" + exceptionBean.getAppVersion());
		time.setText("time=" + exceptionBean.getTime());
		crashType.setText("crashType=" + exceptionBean.getCrashType());
		crashLog.setText("crashLog=" + exceptionBean.getCrashLog());
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, ExceptionInfoDetailActivity.class);
		// Without a matching id, the intent would carry no "detail" extra and the detail screen
		// would get null.
		if (v.getId() == R.id.crashLog)
		{
			intent.putExtra("detail", exceptionBean.getCrashLog());
		}
		startActivity(intent);
		
	}

}

/*
 * Shows the string passed under the "detail" extra after running it through Utils.jsonFormatter.
 * Tapping the copy icon puts the formatted text on the system clipboard and shows a toast. The
 * formatted string is kept in a field, so the click handler copies exactly what the screen shows.
 */
package cn.com.quademex.utils.record;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.Utils;

public class RecordInfoDetailActivity extends BaseActivity 
{
	
	ClipboardManager cmb;
	String detail; 
	ImageView img_copy;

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
		setTitle("记录信息详情");
		
		TextView detailTv = (TextView) findViewById(R.id.detail_tv);
		img_copy = (ImageView) findViewById(R.id.img_copy);
		cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		
		// Formatting happens once here, so detail holds the formatted text, not the raw extra.
		detail = Utils.jsonFormatter(getIntent().getStringExtra("detail"));
		detailTv.setText(detail);
		
		img_copy.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Copies the field set in onCreate, which is the displayed text, not the original
				// extra.
				cmb.setText(detail); 
                showToast("已复制到粘贴板");
			}
		});
		
	}

	
}

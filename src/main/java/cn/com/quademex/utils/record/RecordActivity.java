/*
 * Lists up to 20 stored request records, highest id first, and opens RecordInfoActivity for the
 * row that is tapped. onCreate runs one query through the ORMLite DAO from DatabaseOpenHelper. It
 * shares the resulting list between the inner adapter and the click listener, which sends the
 * chosen bean as the "recordBean" extra. If the query throws SQLException, the stack trace is
 * printed and the list stays empty, with no adapter or click listener.
 */
package cn.com.quademex.utils.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.db.DatabaseOpenHelper;
import cn.com.quademex.utils.db.bean.RecordBean;

import com.j256.ormlite.dao.Dao;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public class RecordActivity extends BaseActivity
{
	private DatabaseOpenHelper helper;
	private Dao<RecordBean, Integer> recordDao;//表名,id类型
	
	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

	@Override
	protected int layoutID() {
		return R.layout.record_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("请求记录");
		
		helper = DatabaseOpenHelper.getHelper(this);
		recordDao = helper.getRecordDao();
		try {
			// Descending id order with limit(20) keeps only the 20 highest ids, so position 0
			// holds the largest id.
			final List<RecordBean> list = recordDao.queryBuilder().orderBy("id", false).limit(20).query();
			ListView listview = (ListView) findViewById(R.id.listview);
			listview.setAdapter(new MyAdapter(list));
			
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Intent intent = new Intent(RecordActivity.this, RecordInfoActivity.class);
					// The key must match the one RecordInfoActivity reads, and the bean must be
					// Serializable or this cast throws.
					intent.putExtra("recordBean", (Serializable) list.get(arg2));
					startActivity(intent);
				}
			});
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private class MyAdapter extends BaseAdapter
	{
		private List<RecordBean> list;
		public MyAdapter(List<RecordBean> list)
		{
			this.list = list;
		}
		@Override
		public int getCount() {
			// A null list gives zero rows.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when the ListView has no recycled view. The two TextViews are
			// cached once in the holder stored as the tag.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = LayoutInflater.from(RecordActivity.this).inflate(R.layout.record_listitem, null, false);
				holder.url_tv = (TextView) convertView.findViewById(R.id.url_tv);
				holder.param_tv = (TextView) convertView.findViewById(R.id.param_tv);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			
			RecordBean bean = list.get(position);
			
			holder.url_tv.setText(bean.getUrl());
			// The second line shows the bean's auth field, read directly rather than through a
			// getter.
			holder.param_tv.setText(bean.auth);
			
			return convertView;
		}
		
		public class ViewHolder
		{
			TextView url_tv;
			TextView param_tv;
		}

	}

}

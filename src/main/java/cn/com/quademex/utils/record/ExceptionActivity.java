/*
 * Lists up to 100 stored exception records, highest id first, and opens a detail screen for the
 * row that is tapped. onCreate gets the ORMLite DAO from DatabaseOpenHelper and queries the rows
 * once. It gives that same list both to the inner adapter for drawing and to the click listener.
 * The listener sends the chosen bean to ExceptionInfoActivity as the "ExceptionBean" extra. If the
 * query throws SQLException, only the stack trace is printed, and the list view gets no adapter or
 * click listener.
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
import cn.com.quademex.utils.db.bean.ExceptionBean;

import com.j256.ormlite.dao.Dao;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public class ExceptionActivity extends BaseActivity
{

	private DatabaseOpenHelper helper;
	private Dao<ExceptionBean, Integer> exceptionDao;//表名,id类型
	
	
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
		setTitle("异常信息");
		
		helper = DatabaseOpenHelper.getHelper(this);
		exceptionDao = helper.getExceptionDao();
		try {
			// orderBy("id", false) sorts by descending id, and limit(100) keeps at most the 100
			// highest ids, so position 0 holds the largest id.
			final List<ExceptionBean> list = exceptionDao.queryBuilder().orderBy("id", false).limit(100).query();
			ListView listview = (ListView) findViewById(R.id.listview);
			listview.setAdapter(new MyAdapter(list));
			
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Intent intent = new Intent(ExceptionActivity.this, ExceptionInfoActivity.class);
					// arg2 is the row position and indexes the same list the adapter draws from.
					// The key must match the one ExceptionInfoActivity reads, and the bean must be
					// Serializable or this cast throws.
					intent.putExtra("ExceptionBean", (Serializable) list.get(arg2));
					startActivity(intent);
				}
			});
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private class MyAdapter extends BaseAdapter
	{
		private List<ExceptionBean> list;
		public MyAdapter(List<ExceptionBean> list)
		{
			this.list = list;
		}
		@Override
		public int getCount() {
			// A null list gives zero rows instead of throwing.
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
			// A layout is inflated only when the ListView has no recycled view to offer. The two
			// TextViews are found once and cached in a ViewHolder stored as the view's tag.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = LayoutInflater.from(ExceptionActivity.this).inflate(R.layout.exception_listitem, null, false);
				holder.type = (TextView) convertView.findViewById(R.id.type);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			}
			// The holder is read back from the tag for both new and recycled views, so the rest of
			// the method handles both the same way.
			holder = (ViewHolder) convertView.getTag();
			
			ExceptionBean bean = list.get(position);
			
			holder.type.setText(bean.getCrashType());
			holder.time.setText(bean.getTime());

			return convertView;
		}
		
		public class ViewHolder
		{
			TextView type;
			TextView time;
		}

	}

}

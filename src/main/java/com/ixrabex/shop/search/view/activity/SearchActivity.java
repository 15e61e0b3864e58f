/*
 * Search screen: typing in the edit text asks SearchPresenter for keyword suggestions, which
 * appear in a RecyclerView, while an empty box shows past searches stored with greenDAO in a tag
 * flow layout. Picking a suggestion or a past search, or using the search button or the keyboard
 * search action, saves the keyword with the current time. It then opens ShopListActivity with that
 * keyword and closes this screen. The presenter calls back onSearchResult, which shows a result
 * only when its key still equals currKey, the latest text sent.
 */
package com.ixrabex.shop.search.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.db.greendao.bean.SearchRecord;
import cn.com.quademex.utils.db.greendao.dao.SearchRecordDao;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.flowlayout.FlowLayout;
import cn.com.quademex.views.flowlayout.TagAdapter;
import cn.com.quademex.views.flowlayout.TagFlowLayout;

import com.ixrabex.shop.R;
import com.ixrabex.shop.search.SearchView;
import com.ixrabex.shop.search.presenter.SearchPresenter;
import com.ixrabex.shop.search.model.bean.SearchResultBean;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {
	@BindView(R.id.recent_search_flowlayout)
	TagFlowLayout mRecentSearchFlowLayout;

	@BindView(R.id.search_edit_text)
	EditText editText;

	@BindView(R.id.search_result_rv)
	RecyclerView recyclerView;
	@BindView(R.id.recent_hot_search_layout)
	View recentLayout;
	/**
	 * Adapter over the stored records, created in init with the newest first.
	 */
	SearchActivity.RecentSearchAdapter adapter;

	private SearchResultAdapter rvAdapter;
	private SearchRecordDao searchRecordDao;
	private SearchPresenter searchPresenter;
	/**
	 * Last non-empty text sent to the presenter. onSearchResult compares each result's key with
	 * it, so a reply for older text is not shown.
	 */
	private String currKey;

	@Override
	protected int layoutID() {
		return R.layout.activity_search;
	}

	@Override
	protected boolean isShowTitleBar() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run before initViews, which gives the flow layout the adapter that init
		// creates.
		init();
		initViews();
	}

	private void init() {
		// Attaching here makes this activity the receiver of onSearchResult.
		searchPresenter = new SearchPresenter();
		searchPresenter.attachView(this);

		BaseApplication baseApplication = (BaseApplication) this.getApplication();
		searchRecordDao = baseApplication.getDaoSession().getSearchRecordDao();
		List<SearchRecord> searchRecords = searchRecordDao.queryBuilder().orderDesc(SearchRecordDao.Properties.Date).build().list();

		adapter = new SearchActivity.RecentSearchAdapter(searchRecords);
	}

	private void initViews() {
		mRecentSearchFlowLayout.setAdapter(adapter);
		mRecentSearchFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Logs the tap as an analytics event before the record's date is refreshed and the
				// shop list opens.
				AppliedStatistics.onEvent(getApplicationContext(), "search_history_record");
				updateRecord(adapter.getRecord(position).getKey());
				gotoShopList(adapter.getRecord(position).getKey());
				return true;
			}
		});
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard search action is handled, and blank or space-only text just
				// hides the keyboard. Returning false leaves the event to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (TextUtils.isEmpty(editText.getText().toString().trim())) {
						hideIm();
					} else {
						updateRecord(editText.getText().toString().trim());
						gotoShopList(editText.getText().toString().trim());
					}
				}
				return false;
			}
		});
		editText.addTextChangedListener(new SearchTextWatcher());

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Draws a divider under every row, including the last one.
		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
				.showLastDivider()
				.build());
		rvAdapter = new SearchResultAdapter();
		recyclerView.setAdapter(rvAdapter);

	}

	@Override
	public void onSearchResult(SearchResultBean result) {
		// A null result is ignored. Otherwise the keyword and the suggestion count are always
		// tracked, even when the check below drops the result as stale.
		if (result != null) {
			HashMap<String, String> map = new HashMap<>();
			map.put("搜索关键词", result.getKey());
			map.put("结果数量", String.valueOf(result.getKeywords().size()));
			StatisticsUtils.track("搜索商品", map);

			// Example: typing "ab" sends "a" and then "ab". If the reply for "a" arrives after
			// currKey has become "ab", it fails this check and the list keeps its contents.
			if (currKey != null && currKey.equals(result.getKey())) {
				recentLayout.setVisibility(View.GONE);
				rvAdapter.setItems(result.getKeywords());
			}

		}
	}

	private class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Reads the whole current text without trimming, so a space-only entry is not empty
			// and still sends a request.
			performSearch(editText.getText().toString());
		}

		/*
		 * 输入为空时显示最近搜索记录，否则请求搜索建议
		 */
		private void performSearch(String s) {

			if (TextUtils.isEmpty(s)) {
				// The suggestion list is emptied first, so old rows do not reappear when the list
				// is shown again before a new result arrives.
				rvAdapter.setItems(Collections.<String>emptyList());
				recyclerView.setVisibility(View.GONE);
				recentLayout.setVisibility(View.VISIBLE);
				// Records are queried again each time the box is emptied, with the newest first,
				// and shown through a new adapter.
				List<SearchRecord> searchRecords = searchRecordDao.queryBuilder().orderDesc(SearchRecordDao.Properties.Date).build().list();
				mRecentSearchFlowLayout.setAdapter(new SearchActivity.RecentSearchAdapter(searchRecords));
			} else {
				// currKey is set before the request starts, so the reply can be matched against
				// it.
				currKey = s;
				searchPresenter.search(s);
				recentLayout.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Saves the keyword with the current time. A lookup by key decides between update and insert,
	 * so a keyword already stored takes the update branch instead of a second insert.
	 */
	private void updateRecord(String key) {
		SearchRecord record = new SearchRecord();
		record.setKey(key);
		record.setDate(new Date(System.currentTimeMillis()));
		//update or insert
		List<SearchRecord> searchRecords =
				searchRecordDao.queryBuilder().where(SearchRecordDao.Properties.Key.eq(key)).build().list();
		if (!Utils.isListEmpty(searchRecords)) {
			searchRecordDao.update(record);
		} else {
			searchRecordDao.insert(record);
		}
	}

	@OnClick({R.id.search_goto_search, R.id.search_clear_recent})
	void onCancelSearch(View view) {
		// Shared click handler. The search button behaves like the keyboard search action, and
		// clear-recent deletes every stored record and shows an empty flow layout.
		switch (view.getId()) {
			case R.id.search_goto_search:
				if (TextUtils.isEmpty(editText.getText().toString().trim())) {
					hideIm();
				} else {
					updateRecord(editText.getText().toString().trim());
					gotoShopList(editText.getText().toString().trim());
				}
				break;
			case R.id.search_clear_recent:
				searchRecordDao.deleteAll();
				mRecentSearchFlowLayout.setAdapter(new SearchActivity.RecentSearchAdapter(Collections.<SearchRecord>emptyList()));
				break;
			default:
				break;
		}

	}

	@Override
	protected void onDestroy() {
		// The keyboard is hidden first, before the base class tears the activity down; the
		// presenter is detached last.
		hideIm();
		super.onDestroy();
		searchPresenter.detachView();
	}

	private void hideIm() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Without a focused view there is no window token to pass, so nothing is done.
		if (imm != null && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	private void gotoShopList(String key) {
		Intent intent = new Intent(SearchActivity.this, ShopListActivity.class);
		intent.putExtra("keyword", key);
		startActivity(intent);
		// finish removes this screen, so going back from the shop list does not return to the
		// search page.
		finish();
	}

	class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

		/**
		 * Starts empty, so getItemCount is zero before the first result. setItems replaces the
		 * list reference instead of copying the list.
		 */
		private List<String> items = new ArrayList<>();

		@Override
		public void onBindViewHolder(SearchResultViewHolder holder, int position) {
			holder.setText(items.get(position));
		}

		@Override
		public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new SearchResultViewHolder(getLayoutInflater().inflate(
					R.layout.item_search_result, parent, false));
		}

		public void setItems(List<String> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		class SearchResultViewHolder extends RecyclerView.ViewHolder {
			TextView textView;

			SearchResultViewHolder(View itemView) {
				super(itemView);
				// The cast fails unless the root of the row layout is the TextView itself.
				textView = (TextView) itemView;
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reads the item at the row's adapter position when the click happens, not
						// the item bound earlier.
						updateRecord(items.get(getAdapterPosition()));
						gotoShopList(items.get(getAdapterPosition()));
					}
				});
			}

			public void setText(String text) {
				textView.setText(text);
			}
		}
	}

	/**
	 * Shows each SearchRecord's key as one tag. getItem goes through getRecord, so callers get
	 * typed records.
	 */
	private class RecentSearchAdapter extends TagAdapter {

		public SearchRecord getRecord(int position) {
			return (SearchRecord) super.getItem(position);
		}

		@Override
		public Object getItem(int position) {
			return getRecord(position);
		}

		@Override
		public View getView(FlowLayout parent, int position, Object o) {
			SearchRecord record = (SearchRecord) o;
			return createTagView(parent, position, record);
		}

		RecentSearchAdapter(List<SearchRecord> records) {
			super(records);
		}

		public View createTagView(FlowLayout parent, int position, SearchRecord record) {

			TextView tv = (TextView) getLayoutInflater()
					.inflate(R.layout.item_search_flowlayout, mRecentSearchFlowLayout, false);
			tv.setText(record.getKey());
			return tv;
		}
	}
}

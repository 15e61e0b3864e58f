/*
 * A greenDAO demo screen that runs create, read, update and delete on the UserBean table with four
 * buttons. onCreate takes the UserBeanDao from the application's DaoSession, and the binding sends
 * every button click to onViewClicked. The list field links the steps: query loads every row into
 * it and shows it in the ListView, and update then changes and saves only those loaded entities,
 * so update does nothing until a query has run. The ListView is redrawn only by query, so it won't
 * show rows added, changed or deleted until the next query.
 */
package com.ixrabex.shop.sample.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.db.greendao.bean.UserBean;
import cn.com.quademex.utils.db.greendao.dao.UserBeanDao;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.sample.view.adapter.GreenDaoAdapter;

import java.util.List;

public class GreenDaoSampleActivity extends BaseActivity {

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Set once in onCreate and used by every button case, so clicks must come after onCreate.
     */
    UserBeanDao userBeanDao;
    /**
     * Holds the entities from the last query. It stays null until the first one, and insert or
     * deleteAll don't refresh it.
     */
    List<UserBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("GreenDao");

        // The cast requires the manifest's application class to be AppContext, or this throws
        // ClassCastException.
        userBeanDao = ((AppContext)getApplication()).getDaoSession().getUserBeanDao();

    }

    @OnClick({R.id.btn_add, R.id.btn_query, R.id.btn_update, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Each click inserts another row with the same fixed names, so repeated taps make
                // duplicates.
                UserBean user = new UserBean();
                user.setUsername("张三");
                user.setNickname("三儿");
                userBeanDao.insert(user);
                break;
            case R.id.btn_query:
                list = userBeanDao.queryBuilder().list();
                // A new adapter is built on every query, not an update to the old one.
                listview.setAdapter(new GreenDaoAdapter(getApplicationContext(), list));
                break;
            case R.id.btn_update:
                // nothing to update until a query has loaded the list
                if (list == null) {
                    break;
                }
                // Each loaded entity gets the same fixed names and is written back with its own
                // update call, one statement per row.
                for(UserBean item : list){
                    item.setUsername("李四");
                    item.setNickname("四儿");

                    userBeanDao.update(item);
                }

                break;
            case R.id.btn_delete:
                // Empties the table, but the list field and the ListView keep the old entities
                // until the next query.
                userBeanDao.deleteAll();
                break;
        }
    }

    /**
     * 加载Activity布局
     */
    @Override
    protected int layoutID() {
        return R.layout.activity_greendao;
    }

    /**
     * 是否需要显示titlebar
     */
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}

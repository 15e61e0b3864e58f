/*
 * Nickname editor that fills a text field with the passed-in nickname and, when the title-bar save
 * action is tapped, hands the typed text to a UserInfoPresenter. The presenter reports back
 * through uploadNickNameSuccess, which closes the screen, or uploadNickNameError, which offers a
 * retry dialog. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.views.dialog.DialogUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.presenter.UserInfoPresenter;
import com.ixrabex.shop.usercenter.view.NickNameView;

public class NickNameActivity extends BaseActivity implements NickNameView {
    public static final String NICKNAME = "nickname";
    @BindView(R.id.et_nickname)
    EditText etNickname;

    private String nickname;
    private UserInfoPresenter mPresenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_nickname;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Restores from saved state when recreated; otherwise the value comes from the intent
        // extra. It is null if neither holds it, and setText(null) then shows empty text.
        if (savedInstanceState != null) {
            nickname = savedInstanceState.getString(NICKNAME);
        } else {
            nickname = getIntent().getStringExtra(NICKNAME);
        }

        initView();
    }

    private void initView() {
        setTitle("昵称");
        setTitleRight1("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads mPresenter only when tapped, which happens after initView has
                // assigned it below, so building the listener first is fine.
                mPresenter.uploadNickName(etNickname.getText().toString());
            }
        });

        etNickname.setText(nickname);

        mPresenter = new UserInfoPresenter(this);
        mPresenter.attachView(this);

    }

    @Override
    public void uploadNickNameSuccess(String nickName) {
        finish();
    }

    @Override
    public void uploadNickNameError(final String nickName) {
        // The retry resends the nickName that failed, not the field's current text. If the user
        // edits the field afterwards, a retry still sends the old value.
        DialogUtils.generateBuilder(this)
                .setMessage("修改昵称失败，是否重新修改")
                .setLeftButton("取消", null)
                .setRightButton("确定", new DialogUtils.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.uploadNickName(nickName);
                    }
                }).build().showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is detached once the activity is destroyed.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the nickname originally received, not the current text of etNickname.
        outState.putString(NICKNAME, nickname);
    }
}

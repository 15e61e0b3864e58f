/*
 * Shows the user's profile (avatar, nickname, sex, birthday) and lets each be changed. onCreate
 * fills the views from the stored user JSON, routes row taps to UserInfoPresenter, and listens on
 * RxBus for TokenHolder events that carry a new nickname. The presenter runs the dialogs and
 * uploads, and calls back through the UserInfoView methods here to start the album or camera and
 * to report results. A camera request records its target file in photoFile before starting, and
 * the path survives recreation through the saved-state bundle so onActivityResult can upload it.
 * onDestroy ends the subscription and detaches the presenter.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.event.TokenHolder;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.presenter.UserInfoPresenter;
import com.ixrabex.shop.usercenter.view.UserInfoView;

import java.io.File;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人信息：头像（拍照或相册）、昵称、性别、生日
 */
public class PersonalInformationActivity extends BaseActivity implements UserInfoView, View.OnClickListener {

    /**
     * onActivityResult tells camera and album results apart only by these codes, so the presenter
     * must start its intents with the same values or the result is dropped.
     */
    private static final int TAKE_PHOTO = 1001;
    private static final int OPEN_ALBUM = 1003;
    /**
     * Bundle key for photoFile's path while the activity may be recreated during the camera round
     * trip.
     */
    private static final String KEY_PHOTO_FILE = "photo_file";

    private ImageView imgHeader;
    private TextView tvNickname;
    private TextView tvSex;
    private TextView tvBirthday;
    private UserInfoPresenter mPresenter;
    private Subscription subscription;
    /**
     * File the camera writes to: set in takePhoto, read for a TAKE_PHOTO result, and null until a
     * photo has been requested.
     */
    private File photoFile;

    @Override
    protected int layoutID() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, because a recreated activity can still receive the camera
        // result and needs the file the photo went to.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_PHOTO_FILE));
        }
        setTitle("个人信息");
        imgHeader = (ImageView) findViewById(R.id.img_header);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        findViewById(R.id.ll_header).setOnClickListener(this);
        findViewById(R.id.ll_nickname).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);

        mPresenter = new UserInfoPresenter(this);
        mPresenter.attachView(this);

        // 昵称在 NickNameActivity 中修改
        subscription = RxBus.getDefault().toObservable(TokenHolder.class)
                .subscribe(new Action1<TokenHolder>() {
                    @Override
                    public void call(TokenHolder holder) {
                        tvNickname.setText(holder.getToken());
                    }
                });

        // The stored user is a UserBean serialised as JSON. If it is empty, the fields keep their
        // layout defaults.
        String user = PublicDataUtils.getInstance(this).getUser();
        if (!StringUitls.isEmpty(user)) {
            UserCenterBean.UserBean userBean = new Gson().fromJson(user, UserCenterBean.UserBean.class);
            tvNickname.setText(userBean.getNickName());
            // Sex code "1" shows 男 and "2" shows 女. Any other value, including null, clears the
            // field.
            tvSex.setText("1".equals(userBean.getSex()) ? "男" : "2".equals(userBean.getSex()) ? "女" : "");
            tvBirthday.setText(userBean.getBirthday());
            // Without an avatar URL, the layout's own image stays.
            if (!StringUitls.isEmpty(userBean.getMemberAvatar())) {
                GlideUtils.loadImage(this, imgHeader, userBean.getMemberAvatar(), R.drawable.usercenter_headportrait_default);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                mPresenter.showHeaderDialog();
                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(this, NickNameActivity.class);
                // The nickname currently shown goes to the edit screen under
                // NickNameActivity.NICKNAME; the result comes back through the RxBus subscription
                // above.
                intent.putExtra(NickNameActivity.NICKNAME, tvNickname.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_sex:
                mPresenter.showSexDialog();
                break;
            case R.id.ll_birthday:
                mPresenter.showBirthdayDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without closing the header dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        mPresenter.dismissHeaderDialog();
        if (requestCode == TAKE_PHOTO) {
            mPresenter.compressAndUploadHeader(photoFile.getPath());
        } else if (requestCode == OPEN_ALBUM && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    mPresenter.compressAndUploadHeader(cursor.getString(0));
                }
                cursor.close();
            }
        }
    }

    @Override
    public void openAlbum(Intent albumSelect, int requestCode) {
        startActivityForResult(albumSelect, requestCode);
    }

    @Override
    public void takePhoto(File mPhotoFile, Intent takePhotoSelect, int requestCode) {
        // Stored before the camera starts, so the result handler and onSaveInstanceState know
        // where the image will be.
        photoFile = mPhotoFile;
        startActivityForResult(takePhotoSelect, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a photo has been requested; otherwise onCreate restores nothing.
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_FILE, photoFile.getPath());
        }
    }

    /**
     * 拍照需要相机和存储权限，授权后再拍照
     */
    @Override
    public void requestPermissions() {
        // onFailed is empty, so a denied permission just means no photo is taken.
        Permission.checkPermission(this, new PermissionSubscriber() {
            @Override
            public void onSuccess() {
                mPresenter.takePhoto();
            }

            @Override
            public void onFailed() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void uploadNext(String url) {
        GlideUtils.loadImage(this, imgHeader, url, R.drawable.usercenter_headportrait_default);
    }

    @Override
    public void uploadSexSuccess(String result) {
        tvSex.setText(result);
    }

    @Override
    public void uploadSexError(String errorMessage) {
        showToast("修改性别失败");
    }

    @Override
    public void uploadbrithdaySuccess(String result) {
        tvBirthday.setText(result);
    }

    @Override
    public void uploadbrithdayError(String errorMessage) {
        showToast("修改生日失败");
    }

    @Override
    public void uploadHeaderError(String errorMessage) {
        showToast("上传头像失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription keeps RxBus from calling into this destroyed screen's views. The
        // presenter is detached after it.
        subscription.unsubscribe();
        mPresenter.detachView();
    }
}

/*
 * Presenter for the personal-info screens: it edits avatar, sex, nickname and birthday. An avatar
 * change starts in the header bottom sheet and goes through the camera or gallery via the view.
 * compressAndUploadHeader then compresses the chosen image, uploads it with UploadPhotoBiz and
 * passes the returned URL to uploadAvatar. Each field update calls updatePersonalInfo with only
 * its own slot filled, and on success rewrites that field in the user JSON stored by
 * PublicDataUtils before notifying the view. The presenter is the click listener for both bottom
 * sheets, and attachView must run first because it creates the shared LoadingDialog and records
 * which view type it was given.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.ImageUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.galleryfinal.GalleryFinal;
import cn.com.quademex.utils.galleryfinal.permission.EasyPermissions;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.BirthdayDialog.BirthdayDialog;
import cn.com.quademex.views.dialog.DialogBottomUtils;
import cn.com.quademex.views.dialog.LoadingDialog;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.event.MobileHolder;
import com.ixrabex.shop.usercenter.event.TokenHolder;
import com.ixrabex.shop.usercenter.model.api.HeadImgUploadServiceImpl;
import com.ixrabex.shop.usercenter.model.api.PersonalInfoServiceImpl;
import com.ixrabex.shop.usercenter.model.api.RefundSubmitBiz;
import com.ixrabex.shop.usercenter.model.api.UploadPhotoBiz;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean.UserBean;
import com.ixrabex.shop.usercenter.view.NickNameView;
import com.ixrabex.shop.usercenter.view.UserInfoView;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：个人信息Presenter
 */

public class UserInfoPresenter extends BasePresenter implements View.OnClickListener {

    /**
     * Camera output location, set by takePhoto just before the capture intent is handed to the
     * view.
     */
    private Uri photoUri;
    private File photoFile;
    /**
     * Context for dialogs, toasts, permission checks, statistics and the FileProvider.
     */
    private RxFragmentActivity activity;
    /**
     * Only one of this and nickNameView is set per attach, depending on the view type. Methods
     * that call into one of them need that view to have been attached.
     */
    private UserInfoView userInfoView;
    private NickNameView nickNameView;
    private BirthdayDialog birthdayDialog;
    private DialogBottomUtils headerDialog;
    private UploadPhotoBiz uploadModel;
    /**
     * Set by the compression step inside compressAndUploadHeader and read back as that method's
     * return value.
     */
    private File compressedFile;
    private LoadingDialog loadingDialog;
    /**
     * Declared as RefundSubmitBiz but built as PersonalInfoServiceImpl; every profile field update
     * goes through its updatePersonalInfo.
     */
    private final RefundSubmitBiz userInfoModel;
    private DialogBottomUtils sexDialog;


    public UserInfoPresenter(RxFragmentActivity activity) {
        this.activity = activity;
        uploadModel = new HeadImgUploadServiceImpl();
        userInfoModel = new PersonalInfoServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .setModal(true)
                    .activity((Activity) view)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(activity, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(activity, 50) + 1)
                    .build();
        }
        // The dialog builder casts the view to Activity on every attach, but only the matching
        // view field is assigned here; a view of neither type leaves both fields unchanged.
        if (view instanceof UserInfoView) {
            userInfoView = (UserInfoView) view;
        } else if (view instanceof NickNameView) {
            nickNameView = (NickNameView) view;
        }
    }


    /**
     * 弹出头像对话框
     */
    public void showHeaderDialog() {
        // The sheet is inflated once and kept; later calls only show it again.
        if (headerDialog == null) {
            headerDialog = new DialogBottomUtils(activity, (float) 0.5);
            View view = View.inflate(activity, R.layout.dialog_personal_header, null);

            RelativeLayout rlPersonalHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
            TextView tvHeaderCancel = (TextView) view.findViewById(R.id.tv_header_cancel);
            TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
            TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);

            // All four children share this presenter as listener, and onClick dispatches on the
            // view id.
            rlPersonalHeader.setOnClickListener(this);
            tvHeaderCancel.setOnClickListener(this);
            tvPhoto.setOnClickListener(this);
            tvAlbum.setOnClickListener(this);

            headerDialog.init(view);
        }
        headerDialog.show();
    }

    /**
     * 弹出性别对话框
     */
    public void showSexDialog() {
        // Built lazily like the header sheet; dismissSexDialog relies on this method having run
        // first.
        if (sexDialog == null) {
            sexDialog = new DialogBottomUtils(activity, (float) 0.5);
            View view = View.inflate(activity, R.layout.dialog_personal_sex, null);

            RelativeLayout rlPersonalSex = (RelativeLayout) view.findViewById(R.id.rl_sex);
            TextView tvSexCancel = (TextView) view.findViewById(R.id.tv_sex_cancel);
            TextView tvMan = (TextView) view.findViewById(R.id.tv_man);
            TextView tvWoman = (TextView) view.findViewById(R.id.tv_woman);

            rlPersonalSex.setOnClickListener(this);
            tvSexCancel.setOnClickListener(this);
            tvMan.setOnClickListener(this);
            tvWoman.setOnClickListener(this);

            sexDialog.init(view);
        }
        sexDialog.show();
    }

    /**
     * 弹出生日对话框
     */
    public void showBirthdayDialog() {
        if (birthdayDialog == null) {
            // The callback toasts the picked date string and then uploads it unchanged.
            birthdayDialog = new BirthdayDialog(activity, new BirthdayDialog.OnCheckData() {
                @Override
                public void checkData(String date) {
                    Toast.makeText(activity, date, Toast.LENGTH_SHORT).show();
                    uploadBirthday(date);
                }
            });
        }
        birthdayDialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        // The root layout or the cancel entry closes the sheet, and the camera and album entries
        // start image selection. The two sex entries record the same statistics event and upload
        // "1" or "2".
        switch (v.getId()) {
            case R.id.rl_header:
                dismissHeaderDialog();
                break;
            case R.id.rl_sex:
                dismissSexDialog();
                break;
            case R.id.tv_photo:
                takePhoto();
                break;
            case R.id.tv_album:
                openAlbum();
                break;
            case R.id.tv_header_cancel:
                dismissHeaderDialog();
                break;
            case R.id.tv_man:
                AppliedStatistics.onEvent(activity, "user_center_sex");
                uploadSex("1");
                break;
            case R.id.tv_woman:
                AppliedStatistics.onEvent(activity, "user_center_sex");
                uploadSex("2");
                break;
            case R.id.tv_sex_cancel:
                dismissSexDialog();
                break;

        }
    }

    /**
     * @desc 隐藏头像对话框
     */
    public void dismissHeaderDialog() {
        if (headerDialog != null && headerDialog.isShowing()) {
            headerDialog.dismiss();
        }
    }


    /**
     * @desc 隐藏性别对话框
     */
    public void dismissSexDialog() {
        // sexDialog is dereferenced without a null check, so showSexDialog must already have
        // created it.
        if (sexDialog.isShowing()) {
            sexDialog.dismiss();
        }
    }

    /**
     * 打开拍照
     */
    public void takePhoto() {
        if (!cn.finalteam.toolsfinal.DeviceUtils.existSDCard()) {
            showToast("没有检测到内存卡");
            return;
        }

        // 判断是否有拍照权限，没有的话，重新获取
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            userInfoView.requestPermissions();
        } else {
            File photoFolder = GalleryFinal.getCoreConfig().getTakePhotoFolder();

            boolean mkdirs = FileUtils.mkdirs(photoFolder);
            // The name is IMG, then the current time in yyyyMMddHHmmss, then .jpg, so two captures
            // within the same second map to the same file.
            String photoName = "IMG" + cn.finalteam.toolsfinal.DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".jpg";
            photoFile = new File(photoFolder, photoName);

            // The capture intent is only handed over when mkdirs reports success; otherwise a
            // toast says the camera could not be obtained.
            if (mkdirs) {//证明文件夹创建成功
                photoUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(activity, "com.ixrabex.shop", photoFile);
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The read grant gives the camera app access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);


                // The view receives the target file, the intent and request code 1001, and handles
                // launching and the result.
                userInfoView.takePhoto(photoFile, intent, 1001);

            } else {
                showToast("获取系统相机失败");
            }
        }
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        if (!cn.finalteam.toolsfinal.DeviceUtils.existSDCard()) {
            showToast("没有检测到内存卡");
            return;
        } else {
            // The gallery pick on external images runs only in onSuccess, once the write-storage
            // permission is available; the view launches it with request code 1003.
            Permission.checkPermission(activity, new PermissionSubscriber() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    userInfoView.openAlbum(intent, 1003);
                }

                @Override
                public void onFailed() {

                }
            }, Constants.writeExternalStoragePermission);
        }
    }

    public void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 图片压缩并上传图片
     *
     * @param imagePath
     */
    public File compressAndUploadHeader(final String imagePath) {
        // Stays null when the network or storage check fails, and that null is returned.
        File file = null;
        if (!Utils.ConnectNetwork.checkNetwork(activity)) {
            showToast("请检查网络");
            return file;
        }
        if (!cn.finalteam.toolsfinal.DeviceUtils.existSDCard()) {
            showToast("没有检测到内存卡");
            return file;
        }

        // Compression and upload run inside the permission callback, with the loading dialog shown
        // first.
        Permission.checkPermission(activity, new PermissionSubscriber() {
            @Override
            public void onSuccess() {
                loadingDialog.show(true, false, false);
                // The helper both compresses and corrects orientation; a null result closes the
                // dialog and reports the original path to the view.
                compressedFile = ImageUtils.compressCorrectDirectionImage(imagePath);
                if (compressedFile == null) {
                    loadingDialog.dismiss();
                    userInfoView.uploadHeaderError(imagePath);
                    return;
                }
                List<File> files = new ArrayList<>();
                files.add(compressedFile);

                // The single compressed file is uploaded, and the first returned URL's small image
                // becomes the new avatar through uploadAvatar.
                addSubscription(uploadModel.uploadPhotos(new ApiSubscriber<UploadPhotoBean>() {
                    @Override
                    public void onNext(UploadPhotoBean obj) {
                        handleUploadResult(obj);
                    }

                    public void handleUploadResult(UploadPhotoBean bean) {
                        uploadAvatar(bean.getUrls().get(0).getSmallImg());
                    }

                    // Left empty, so the dialog stays open into uploadAvatar, which shows it again
                    // and closes it in its own subscriber.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        userInfoView.uploadHeaderError(imagePath);
                    }
                }, files));
            }

            @Override
            public void onFailed() {

            }
        });

        // Returns the compressedFile field as it stands once checkPermission returns. It holds the
        // new file only if onSuccess has already run; otherwise it holds the previous value or
        // null.
        file = compressedFile;
        return file;
    }

    /**
     * 上传性别
     *
     * @param sex
     */
    public void uploadSex(final String sex) {
        loadingDialog.show(true, false, false);
        // The sex sheet is closed once the loading dialog is up.
        dismissSexDialog();
        // As the four callers show, updatePersonalInfo takes the avatar URL, birthday, nickname
        // and sex in that order; unused slots are sent as empty strings.
        addSubscription(userInfoModel.updatePersonalInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object obj) {
                // The cached user is parsed from JSON, one field is changed and the whole object
                // is written back, so the stored profile matches what was sent.
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(PublicDataUtils.getInstance(AppContext.getContext()).getUser(), UserBean.class);
                userBean.setSex(sex);
                PublicDataUtils.getInstance(AppContext.getContext()).setUser(gson.toJson(userBean));

                // "1" shows 男 and "2" shows 女; any other value still updates storage but gives the
                // view no callback.
                if ("1".equals(sex)) {
                    userInfoView.uploadSexSuccess("男");
                } else if ("2".equals(sex)) {
                    userInfoView.uploadSexSuccess("女");
                }
                // Statistics are re-initialised with the updated bean and the stored member id.
                StatisticsUtils.initUser(activity, userBean.getZhuGeUser(), PublicDataUtils.getInstance(activity).getMemberId());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                userInfoView.uploadSexError(sex);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }
        }, "", "", "", sex));
    }

    /**
     * 上传昵称
     *
     * @param nickName
     */
    public void uploadNickName(final String nickName) {
        // Names shorter than 4 characters are rejected with a toast and no request is sent.
        if (nickName.length() < 4) {
            showToast("昵称由4-20字符组成");
        } else if (Utils.checkPattern(nickName, "^([A-Za-z-0-9_-]|[\\u4E00-\\u9FA5])+$") != true) {
            ToastUtils.showToast("呢称格式不正确", 0);
        } else {
            loadingDialog.show(true, false, false);
            addSubscription(userInfoModel.updatePersonalInfo(new ApiSubscriber() {
                @Override
                public void onNext(Object obj) {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(PublicDataUtils.getInstance(AppContext.getContext()).getUser(), UserBean.class);
                    userBean.setNickName(nickName);
                    PublicDataUtils.getInstance(AppContext.getContext()).setUser(gson.toJson(userBean));

                    // A TokenHolder carrying the new nickname is posted on the default RxBus, and
                    // NickNameView rather than UserInfoView gets the success callback.
                    TokenHolder holder = new TokenHolder();
                    holder.setToken(nickName);
                    RxBus.getDefault().send(holder);
                    nickNameView.uploadNickNameSuccess(nickName);
                    StatisticsUtils.initUser(activity, userBean.getZhuGeUser(), PublicDataUtils.getInstance(activity).getMemberId());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadingDialog.dismiss();
                    nickNameView.uploadNickNameError(nickName);
                }

                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }
            }, "", "", nickName, ""));
        }
    }

    /**
     * 上传生日
     *
     * @param birthday
     */
    public void uploadBirthday(final String birthday) {

        loadingDialog.show(true, false, false);

        addSubscription(userInfoModel.updatePersonalInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object obj) {
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(PublicDataUtils.getInstance(AppContext.getContext()).getUser(), UserBean.class);
                userBean.setBirthday(birthday);

                // getAge returns -1 for a future date, and then no age bucket is stored. A null
                // parse result gives 0, which falls into the under-19 bucket.
                int age = getAge(TimeUtil.parseDate(TimeUtil.sdf1, birthday));
                if (age != -1) {
                    // Completed years are bucketed as under 19, 19-25, 26-30, 31-35, 36-40, 41-55
                    // and over 55. Example: age 25 fails age < 19 and passes age < 26, giving
                    // "19-25岁".
                    if (age < 19) {
                        userBean.setAgeDistribution("19岁以下");
                    } else if (age > 18 && age < 26) {
                        userBean.setAgeDistribution("19-25岁");
                    } else if (age > 25 && age < 31) {
                        userBean.setAgeDistribution("26-30岁");
                    } else if (age > 30 && age < 36) {
                        userBean.setAgeDistribution("31-35岁");
                    } else if (age > 35 && age < 41) {
                        userBean.setAgeDistribution("36-40岁");
                    } else if (age > 40 && age < 56) {
                        userBean.setAgeDistribution("41-55岁");
                    } else if (age > 55) {
                        userBean.setAgeDistribution("55岁以上");
                    }
                }


                PublicDataUtils.getInstance(AppContext.getContext()).setUser(gson.toJson(userBean));

                userInfoView.uploadbrithdaySuccess(birthday);
                StatisticsUtils.initUser(activity, userBean.getZhuGeUser(), PublicDataUtils.getInstance(activity).getMemberId());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                userInfoView.uploadbrithdayError(birthday);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }
        }, "", birthday, "", ""));
    }

    /**
     * 上传头像
     *
     * @param avatarUrl
     */
    public void uploadAvatar(final String avatarUrl) {
        loadingDialog.show(true, false, false);
        // Only the first slot carries a value here, the avatar URL.
        addSubscription(userInfoModel.updatePersonalInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object obj) {
                Gson gson = new Gson();

                UserBean userBean = gson.fromJson(PublicDataUtils.getInstance(AppContext.getContext()).getUser(), UserBean.class);
                userBean.setMemberAvatar(avatarUrl);
                PublicDataUtils.getInstance(AppContext.getContext()).setUser(gson.toJson(userBean));

                // A MobileHolder carrying the avatar URL is sent on the default RxBus, and the
                // view then gets the URL through uploadNext.
                MobileHolder holder = new MobileHolder();
                holder.setMobile(avatarUrl);
                RxBus.getDefault().send(holder);
                userInfoView.uploadNext(avatarUrl);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                // The failure callback receives the remote URL here, not a local path.
                userInfoView.uploadHeaderError(avatarUrl);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }
        }, avatarUrl, "", "", ""));
    }

    /**
     * 生日转化年龄
     *
     * @param birthDay
     * @return
     */
    public int getAge(Date birthDay) {
        // Returns 0 for a null date, -1 for a date after now, and otherwise the number of whole
        // years completed.
        int age = 0;

        Calendar cal = Calendar.getInstance();
        Calendar customCal = Calendar.getInstance();

        if (birthDay == null) {
            return age;
        }

        cal.setTime(new Date());
        customCal.setTime(birthDay);

        if (customCal.after(cal)) {
            age = -1;
            return age;
        } else {
            // Starts from the difference in calendar years; the check below subtracts one if this
            // year's birthday has not arrived yet.
            age = cal.get(Calendar.YEAR) - customCal.get(Calendar.YEAR);
        }
        // 今年生日还没到则减一岁
        int monthNow = cal.get(Calendar.MONTH);
        int monthCustom = customCal.get(Calendar.MONTH);
        // Example: the years differ by 24 and the birth is on day 15 of month index 5. If today is
        // in month index 2, the current month is earlier and the result is 23. From day 15 of
        // month index 5 onward it stays 24.
        if (monthNow < monthCustom
                || (monthNow == monthCustom && cal.get(Calendar.DAY_OF_MONTH) < customCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}

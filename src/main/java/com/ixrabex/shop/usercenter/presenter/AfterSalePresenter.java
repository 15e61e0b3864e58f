/*
 * Drives after-sale requests. applyAfterSale, submitAfterSale, submitRefund and refund each show
 * the shared LoadingDialog, start one call on the AfterSaleModel and report to the attached
 * ApplyForAfterSaleView, dismissing the dialog on completion or error. uploadPhotos compresses the
 * chosen photos on an io thread and uploads them through UploadPhotoBiz. attachView must run
 * before any of these, since it builds the dialog and sets view; detachView clears the dialog.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.ImageUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.AfterSaleModel;
import com.ixrabex.shop.usercenter.model.api.AfterSaleServiceImpl;
import com.ixrabex.shop.usercenter.model.api.HeadImgUploadServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UploadPhotoBiz;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterRefundBean;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSaleBaen;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.view.ApplyForAfterSaleView;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AfterSalePresenter extends BasePresenter {
    private RxFragmentActivity activity;
    private AfterSaleModel model;
    private ApplyForAfterSaleView view;
    // 对话框
    private LoadingDialog loadingDialog;
    /**
     * Written on the io thread by the compression step and read at the end of uploadPhotos. Each
     * compression run replaces it with a fresh list.
     */
    private List<File> photoFiles;
    private UploadPhotoBiz photoUploadModel;

    /**
     * The activity is kept for the dialog, toasts, the permission check and lifecycle binding.
     * Both models are created here as AfterSaleServiceImpl and HeadImgUploadServiceImpl.
     */
    public AfterSalePresenter(RxFragmentActivity activity) {
        this.activity = activity;
        model = new AfterSaleServiceImpl();
        photoUploadModel = new HeadImgUploadServiceImpl();
    }

    /**
     * The dialog is built only on the first attach, so later attaches reuse the dialog tied to the
     * first view. The view must implement ApplyForAfterSaleView, and on the first attach it must
     * also be an Activity, or a cast throws. Margin and padding are 50dp plus one pixel: if dip2px
     * returns 100, both come to 101.
     */
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .setModal(true)
                    .setCancelable(false)
                    .activity((Activity) view)
                    .margin(DisplayUtils.dip2px(activity, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(activity, 50) + 1)
                    .build();
        }
        this.view = (ApplyForAfterSaleView) view;
    }

    public void applyAfterSale(String orderNo, String detailId) {
        // Calls queryAfterSaleInfo with orderNo and detailId. Success goes to
        // onApplyForAfterSaleSuccess; an error dismisses the dialog and also reaches the view
        // through onApplyForAfterSaleError. Unlike the other requests, it passes true as the
        // dialog's third flag.
        loadingDialog.show(true, false, true);
        addSubscription(model.queryAfterSaleInfo(new ApiSubscriber<ApplyForAfterSaleBaen>() {
            @Override
            public void onNext(ApplyForAfterSaleBaen o) {
                handleSuccess(o);
            }

            public void handleSuccess(ApplyForAfterSaleBaen bean) {
                view.onApplyForAfterSaleSuccess(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                view.onApplyForAfterSaleError(e);
            }
        }, orderNo, detailId));
    }

    public void submitAfterSale(String orderNo, String detailId, String applyType, String reason, String applyReason, String mailNo, String mailOrg, String amount, String images) {
        // Passes all nine strings to model.submitAfterSale in the same order. onSubmitSuccess
        // receives the result, while a failure only dismisses the dialog here and sends no view
        // callback.
        loadingDialog.show(true, false, false);
        addSubscription(model.submitAfterSale(new ApiSubscriber<ApplyForAfterSuccessBean>() {
            @Override
            public void onNext(ApplyForAfterSuccessBean o) {
                handleSubmitSuccess(o);
            }

            public void handleSubmitSuccess(ApplyForAfterSuccessBean bean) {
                view.onSubmitSuccess(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }, orderNo, detailId, applyType, reason, applyReason, mailNo, mailOrg, amount, images));
    }

    public void submitRefund(String orderNo, String detailId, String serviceDemand, String reason, String applyReason, String mailNo, String mailOrg, String amount, String images) {
        // Follows the same flow as submitAfterSale but calls submitSecondApply, with serviceDemand
        // in the applyType position. Both report through onSubmitSuccess, so the view cannot tell
        // them apart by callback.
        loadingDialog.show(true, false, false);
        addSubscription(model.submitSecondApply(new ApiSubscriber<ApplyForAfterSuccessBean>() {
            @Override
            public void onNext(ApplyForAfterSuccessBean o) {
                handleSubmitSuccess(o);
            }

            public void handleSubmitSuccess(ApplyForAfterSuccessBean bean) {
                view.onSubmitSuccess(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }, orderNo, detailId, serviceDemand, reason, applyReason, mailNo, mailOrg, amount, images));
    }

    /**
     * Returns null after a toast when there is no network or no SD card. Otherwise work starts
     * only once the write-storage permission is granted, and results reach the view asynchronously
     * through uploadphotosSuccess.
     */
    public List<File> uploadPhotos(final ArrayList<PhotoInfo> photos) {
        if (!Utils.ConnectNetwork.checkNetwork(activity)) {
            Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!cn.finalteam.toolsfinal.DeviceUtils.existSDCard()) {
            Toast.makeText(activity, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            return null;
        }

        Permission.checkPermission(activity, new PermissionSubscriber() {
            @Override
            public void onSuccess() {
                // Shown only after permission is granted. It stays up through compression and
                // upload, and is dismissed by the upload subscriber or by a compression error.
                loadingDialog.show(true, false, false);
                // Compress the selected photos in the background, then upload them
                Observable.create(new Observable.OnSubscribe<List<File>>() {
                    @Override
                    public void call(Subscriber<? super List<File>> subscriber) {
                        // Files are compressed one at a time in list order, so the uploaded list
                        // follows the order of photos; an empty photos list yields an empty
                        // upload.
                        photoFiles = new ArrayList<File>();
                        for (int i = 0; i < photos.size(); i++) {
                            Logger.e(photos.get(i).getPhotoPath());
                            File file = ImageUtils.compressCorrectDirectionImage(photos.get(i).getPhotoPath());
                            photoFiles.add(file);
                        }
                        subscriber.onNext(photoFiles);
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .compose(activity.<List<File>>bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<File>>() {
                            // Does nothing, so the dialog stays visible after compression until
                            // the upload subscriber dismisses it.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Handles a throw during compression, which would otherwise leave
                                // the dialog up because no upload starts.
                                loadingDialog.dismiss();
                                Toast.makeText(activity, "图片处理失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(List<File> list) {
                                uploadPhotoFiles(list);
                            }

                            /**
                             * 上传图片到服务器
                             * @param files
                             */
                            public void uploadPhotoFiles(List<File> files) {
                                // Runs from onNext on the main thread and registers the upload
                                // with addSubscription. Success goes to view.uploadphotosSuccess,
                                // and both completion and error dismiss the dialog.
                                addSubscription(photoUploadModel.uploadPhotos(new ApiSubscriber<UploadPhotoBean>() {
                                    @Override
                                    public void onNext(UploadPhotoBean o) {
                                        handleUploadSuccess(o);
                                    }

                                    public void handleUploadSuccess(UploadPhotoBean bean) {
                                        view.uploadphotosSuccess(bean);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        loadingDialog.dismiss();

                                    }
                                }, files));
                            }
                        });

            }

            // A denied permission does nothing; no dialog has been shown at that point, so none
            // needs dismissing.
            @Override
            public void onFailed() {
            }
        }, Constants.writeExternalStoragePermission);

        return photoFiles;
    }

    public void refund(String orderNo, final String detailId, final int type) {
        // orderNo is only sent with the query. detailId and type are final so the subscriber can
        // hand them back to view.onRefund together with the returned bean.
        loadingDialog.show(true, false, false);
        addSubscription(model.queryRefundPrice(new ApiSubscriber<ApplyForAfterRefundBean>() {
            @Override
            public void onNext(ApplyForAfterRefundBean o) {
                handleRefundSuccess(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }

            public void handleRefundSuccess(ApplyForAfterRefundBean bean) {
                view.onRefund(bean, detailId, type);
            }
        }, orderNo, detailId));
    }

    @Override
    public void detachView() {
        // Requires an earlier attachView, because loadingDialog is created only there and would
        // otherwise be null.
        super.detachView();
        loadingDialog.clear();
    }
}

/*
 * Drives an after-sale submission screen: it uploads the photos the user picked, then sends the
 * after-sale form, and reports each outcome to an UploadPhotoView. attachView must run before
 * anything else, because it builds the shared LoadingDialog and stores the view that every
 * callback uses. uploadPhotos runs the gate checks and asks for permissions. It then compresses
 * the photos on an IO thread and hands the files to the upload model on the main thread. Both
 * flows show the same modal dialog and dismiss it when their request completes or fails.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.ImageUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.AfterSaleSubmitModel;
import com.ixrabex.shop.usercenter.model.api.EvaluateServiceImpl;
import com.ixrabex.shop.usercenter.model.api.HeadImgUploadServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UploadPhotoBiz;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.view.UploadPhotoView;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class AfterSaleSubmitPresenter extends BasePresenter
{
    private RxFragmentActivity activity;
    private UploadPhotoView view;
    private final AfterSaleSubmitModel submitModel;
    private final UploadPhotoBiz uploadModel;
    /**
     * Null until the first attachView; any later attach reuses the dialog that was built for the
     * first Activity.
     */
    private LoadingDialog loadingDialog;

    public AfterSaleSubmitPresenter(RxFragmentActivity activity)
    {
        // Form submission goes through EvaluateServiceImpl, typed as AfterSaleSubmitModel, and
        // photo upload goes through HeadImgUploadServiceImpl, typed as UploadPhotoBiz.
        this.submitModel = new EvaluateServiceImpl();
        this.uploadModel = new HeadImgUploadServiceImpl();
        this.activity = activity;
    }

    /**
     * The attached view must be both an Activity and an UploadPhotoView, or one of the casts below
     * throws ClassCastException.
     */
    @Override
    public void attachView(@NonNull IBaseView view)
    {
        super.attachView(view);
        if(loadingDialog == null)
        {
            // Margin and padding are 50dp converted to pixels plus one. The dialog is modal and
            // not cancelable, so only the dismiss calls in the callbacks can close it.
            loadingDialog = new LoadingDialog
                    .Builder(activity)
                    .setModal(true)
                    .activity((Activity) view)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(activity, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(activity, 50) + 1)
                    .build();
        }
        this.view = (UploadPhotoView) view;
    }

    /**
     * Checks the network, the SD card and the permissions,
     * then compresses the photos off the main thread and uploads them.
     */
    public void uploadPhotos(final List<PhotoInfo> photos)
    {
        // Each failed check shows a toast and returns before the dialog appears or any permission
        // is requested.
        if(!Utils.ConnectNetwork.checkNetwork(activity))
        {
            Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!cn.finalteam.toolsfinal.DeviceUtils.existSDCard())
        {
            Toast.makeText(activity, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            return;
        }

        // If permission is refused, onFailed is empty and the dialog has not been shown yet, so
        // the call ends quietly.
        Permission.checkPermission(activity, new PermissionSubscriber()
        {
            @Override
            public void onSuccess()
            {

                // Shown here rather than before the permission check, so a refused permission
                // never leaves the dialog on screen.
                loadingDialog.show(true, false, false);

                // Compression runs on an IO thread and results arrive on the main thread. The
                // chain unsubscribes once the activity reaches DESTROY.
                Observable
                        .create(new Observable.OnSubscribe<List<File>>()
                    {
                        @Override
                        public void call(rx.Subscriber<? super List<File>> subscriber)
                        {
                            List<File> files = new ArrayList<>();
                            // Produces one compressed file per photo, in list order. An empty
                            // photo list yields an empty file list, which is still passed to the
                            // upload.
                            for(int i = 0; i < photos.size(); i++)
                            {
                                files.add(ImageUtils.compressCorrectDirectionImage(photos.get(i).getPhotoPath()));
                            }
                            subscriber.onNext(files);
                            subscriber.onCompleted();
                        }
                    })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .compose(activity.<List<File>>bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<File>>()
                    {
                        @Override
                        public void onCompleted()
                        {
                        }

                        // Dismisses here because, after a failure in this stream, no upload starts
                        // that would dismiss the dialog later.
                        @Override
                        public void onError(Throwable e)
                        {
                            loadingDialog.dismiss();
                            Toast.makeText(activity, "图片处理失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(List<File> files)
                        {
                            uploadFiles(files);
                        }

                        // The upload's subscription is registered through addSubscription, while
                        // the compression stream is tied only to the activity lifecycle.
                        private void uploadFiles(List<File> files)
                        {
                            addSubscription(uploadModel.uploadPhotos(new ApiSubscriber<UploadPhotoBean>()
                            {
                                @Override
                                public void onNext(UploadPhotoBean uploadPhotoBean)
                                {
                                    handleUploadedPhoto(uploadPhotoBean);
                                }

                                // Runs for each UploadPhotoBean the upload emits and hands it to
                                // the view unchanged.
                                private void handleUploadedPhoto(UploadPhotoBean uploadPhotoBean)
                                {
                                    view.onUpLoadPhotoSuccess(uploadPhotoBean);
                                }

                                // The dialog stays up across all emissions and closes only here or
                                // in onError.
                                @Override
                                public void onCompleted()
                                {
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    super.onError(e);
                                    loadingDialog.dismiss();
                                }
                            }, files));
                        }
                    });
            }

            @Override
            public void onFailed()
            {
            }
        });
    }

    /**
     * 提交售后申请信息到服务器
     */
    public void submitAfterSale(String companyPhone, String driverName, String orderNumber, String pictures, String productAttr, String productId, String productName, String refundPrice, String refundReason, String isOrReturn, String userId)
    {
        // Requires a prior attachView, since loadingDialog and view are null until then.
        loadingDialog.show(true, false, false);
        // The eleven strings reach the model in the order received. Every parameter is a String,
        // so a swapped argument still compiles.
        addSubscription(submitModel.submitAfterSale(new ApiSubscriber<Object>()
        {
            @Override
            public void onCompleted()
            {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                loadingDialog.dismiss();
            }

            // The response body is ignored; any emission counts as a successful submission.
            @Override
            public void onNext(Object o)
            {
                {
                    view.onSubmitSuccess();
                }
            }
        }, companyPhone, driverName, orderNumber, pictures, productAttr, productId, productName, refundPrice, refundReason, isOrReturn, userId));
    }
}

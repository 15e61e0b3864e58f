/*
 * Drives an after-sale application screen: it uploads photos and then submits the application
 * note, reporting results to an AfterSaleUploadView. attachView must be called first, because it
 * creates the shared LoadingDialog and stores the view that all callbacks dereference.
 * uploadPhotos checks the network and SD card, requests permissions, compresses images off the
 * main thread and passes the files to the upload model. submitApply sends the note with the order
 * and product identifiers and forwards the server's ApplyForAfterSuccessBean to the view. Each
 * request dismisses the dialog when it completes or errors.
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
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.ApplyAfterSaleBiz;
import com.ixrabex.shop.usercenter.model.api.HeadImgUploadServiceImpl;
import com.ixrabex.shop.usercenter.model.api.SupplementaryNoteServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UploadPhotoBiz;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.view.AfterSaleUploadView;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class ApplyAfterSalePresenter extends BasePresenter
{
    private RxFragmentActivity activity;
    private AfterSaleUploadView view;
    private final UploadPhotoBiz uploadModel;
    private final ApplyAfterSaleBiz applyModel;
    /**
     * Created lazily on the first attachView and reused afterwards, so it stays bound to the first
     * Activity it was built with.
     */
    private LoadingDialog loadingDialog;

    public ApplyAfterSalePresenter(RxFragmentActivity activity)
    {
        this.activity = activity;
        this.uploadModel = new HeadImgUploadServiceImpl();
        // Photo upload goes through HeadImgUploadServiceImpl, and the application itself goes
        // through SupplementaryNoteServiceImpl.
        this.applyModel = new SupplementaryNoteServiceImpl();
    }

    /**
     * The attached view must be an Activity for the dialog builder and an AfterSaleUploadView for
     * the callbacks. A view that is not both throws ClassCastException.
     */
    @Override
    public void attachView(@NonNull IBaseView view)
    {
        super.attachView(view);
        if(loadingDialog == null)
        {
            // Modal and non-cancelable, with a 50dp-plus-one-pixel margin and padding. Only the
            // dismiss calls in the request callbacks hide it.
            loadingDialog = new LoadingDialog
                    .Builder(activity)
                    .setModal(true)
                    .activity((Activity) view)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(activity, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(activity, 50) + 1)
                    .build();
        }
        this.view = (AfterSaleUploadView) view;
    }

    /**
     * Checks the network, the SD card and the permissions,
     * then compresses the photos off the main thread and uploads them.
     */
    public void uploadPhotos(final List<PhotoInfo> photos)
    {
        // A missing network or SD card stops the flow with a toast, before any dialog or
        // permission prompt.
        if(!Utils.ConnectNetwork.checkNetwork(this.activity))
        {
            Toast.makeText(this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!cn.finalteam.toolsfinal.DeviceUtils.existSDCard())
        {
            Toast.makeText(this.activity, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            return;
        }

        // The work runs only after permission is granted. The empty onFailed leaves nothing to
        // undo, because the dialog is shown inside onSuccess.
        Permission.checkPermission(this.activity, new PermissionSubscriber()
        {
            @Override
            public void onSuccess()
            {

                loadingDialog.show(true, false, false);

                // Compression runs on the IO scheduler and delivery happens on the main thread.
                // bindUntilEvent unsubscribes when the activity is destroyed.
                Observable
                        .create(new Observable.OnSubscribe<List<File>>()
                        {
                            @Override
                            public void call(rx.Subscriber<? super List<File>> subscriber)
                            {
                                List<File> files = new ArrayList<>();
                                // One compressed file is produced per photo, keeping the list
                                // order. An empty selection still reaches the upload as an empty
                                // list.
                                for(int i = 0; i < photos.size(); i++)
                                {
                                    // Logs each source path at error level before it is
                                    // compressed.
                                    Logger.e(photos.get(i).getPhotoPath());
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

                            // The dialog is dismissed here because a failed compression never
                            // reaches the upload callbacks that would otherwise close it.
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

                            // Starts on the main thread after compression and registers the
                            // request with addSubscription.
                            private void uploadFiles(List<File> files)
                            {
                                addSubscription(uploadModel.uploadPhotos(new ApiSubscriber<UploadPhotoBean>()
                                {
                                    @Override
                                    public void onNext(UploadPhotoBean uploadPhotoBean)
                                    {
                                        handleUploadedPhoto(uploadPhotoBean);
                                    }

                                    // The view is told about each UploadPhotoBean as the upload
                                    // emits it.
                                    private void handleUploadedPhoto(UploadPhotoBean uploadPhotoBean)
                                    {
                                        view.onUpLoadPhotoSuccess(uploadPhotoBean);
                                    }

                                    // The dialog stays open until the upload finishes or fails,
                                    // whatever number of beans is emitted.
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
     * 提交申请成功信息
     */
    public void submitApply(String note, String orderNumber, String productId)
    {
        // loadingDialog is only set by attachView, so calling this earlier throws
        // NullPointerException.
        loadingDialog.show(true, false, false);

        // The note, order number and product id are passed in that order after the subscriber.
        addSubscription(applyModel.applyAfterSale(new ApiSubscriber<ApplyForAfterSuccessBean>()
        {
            @Override
            public void onNext(ApplyForAfterSuccessBean applyForAfterSuccessBean)
            {
                handleApplyResult(applyForAfterSuccessBean);
            }

            // The server's result bean is forwarded to the view as-is.
            private void handleApplyResult(ApplyForAfterSuccessBean result)
            {
                view.onSubmitSuccess(result);
            }

            // Calls the base handling before closing the dialog, in both the completion path and
            // the error path.
            @Override
            public void onCompleted()
            {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }, note, orderNumber, productId));
    }
}

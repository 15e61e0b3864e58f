/*
 * Loads classification data through CategoryModel and turns the response into one flat row list
 * for the content adapter. attachView must run before loadCategories, since it creates the model
 * and the loading dialog that loadCategories uses. Each load clears earlier subscriptions through
 * the base presenter and shows the dialog. On success it hands either the whole bean to initViews
 * (no categoryId) or only the rows to initContent. Errors close the dialog and report no network
 * only for a load without a categoryId.
 */
package com.ixrabex.shop.classification.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.classification.model.biz.CategoryBiz;
import com.ixrabex.shop.classification.model.biz.CategoryModel;
import com.ixrabex.shop.classification.model.bean.BaseClassificationBean;
import com.ixrabex.shop.classification.model.bean.ClassificationBean;
import com.ixrabex.shop.classification.model.bean.CommonBean;
import com.ixrabex.shop.classification.model.bean.LineBean;
import com.ixrabex.shop.classification.model.bean.PopularCategoryBean;
import com.ixrabex.shop.classification.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter {

    private Context context;
    private CategoryView view;

    private CategoryBiz biz = null;

    private LoadingDialog loadingDialog;

    /**
     * Set on the first successful response; from then on the dialog is shown with a different
     * third argument.
     */
    private boolean loaded = false;

    public CategoryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull IBaseView iBaseView) {
        super.attachView(iBaseView);
        // The view must implement CategoryView and also be a Fragment, because the dialog builder
        // below casts the same object to Fragment.
        this.view = (CategoryView) iBaseView;
        biz = new CategoryModel(context);

        // The dialog is modal and cannot be cancelled; its margin and padding are each 50 dp
        // converted to pixels plus one.
        loadingDialog = new LoadingDialog.Builder(context)
                .setModal(true)
                .setCancelable(false)
                .fragment((Fragment) iBaseView)
                .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                .build();
    }

    @Override
    public void detachView() {
        super.detachView();
        // loadingDialog is created only in attachView, so detachView must follow an attachView.
        loadingDialog.clear();
    }

    public void loadCategories(final String categoryId) {
        // Runs before the new subscription is added, so it only acts on subscriptions from earlier
        // loads.
        onUnsubscribe();
        // The first load and later loads differ only in the third show argument.
        if (!loaded) {
            loadingDialog.show(true, false, true);
        } else {
            loadingDialog.show(true, false, false);
        }
        // The model's subscription is registered with the presenter; categoryId is passed on as
        // the request data.
        addSubscription(biz.fetchCategories(new ApiSubscriber<ClassificationBean>() {
            @Override
            public void onNext(ClassificationBean o) {
                renderCategories(o);
            }

            public void renderCategories(ClassificationBean classificationBean) {
                // Set before the rows are built, so even an empty response switches later loads to
                // the second dialog mode.
                loaded = true;
                List<BaseClassificationBean> list = new ArrayList<>();

                // The ad, when present, comes first and takes position 0 in the content list.
                if (classificationBean.noticeBoard != null) {
                    list.add(classificationBean.noticeBoard);
                }

                if (classificationBean.popularCategoryList != null) {
                    for (int i = 0; i < classificationBean.popularCategoryList.size(); i++) {
                        PopularCategoryBean popular = classificationBean.popularCategoryList.get(i);
                        // Separators go only between groups: none before the first title and none
                        // after the last group.
                        if (i != 0) {
                            list.add(new LineBean());
                        }
                        list.add(popular);
                        // An empty or null child list adds no grid row, so the title stands alone.
                        if (popular.subclassesList != null) {
                            // Children are grouped three at a time; a new row starts whenever the
                            // previous one was completed by a right cell.
                            CommonBean commonBean = null;
                            for (int j = 0; j < popular.subclassesList.size(); j++) {
                                PopularCategoryBean.Child child = popular.subclassesList.get(j);
                                if (commonBean == null) {
                                    commonBean = new CommonBean();
                                }
                                // Example with five children a to e: a goes left, b mid, c right,
                                // so row [a,b,c] is added and reset; d goes left, e mid at the
                                // last index, so row [d,e,null] is added and the loop breaks.
                                if (commonBean.left == null) {
                                    commonBean.left = child;
                                    // If the last child lands in left, the row is added with mid
                                    // and right null, and the adapter renders those cells
                                    // invisible.
                                    if (j == popular.subclassesList.size() - 1) {
                                        // 最后一个
                                        list.add(commonBean);
                                        break;
                                    }
                                } else if (commonBean.mid == null) {
                                    commonBean.mid = child;
                                    if (j == popular.subclassesList.size() - 1) {
                                        // 最后一个
                                        list.add(commonBean);
                                        break;
                                    }
                                } else if (commonBean.right == null) {
                                    commonBean.right = child;
                                    list.add(commonBean);
                                    commonBean = null;
                                }
                            }

                        }
                    }
                }

                // Written back into the bean so that initViews gets the rows together with
                // noticeBoard and the first-level list.
                classificationBean.list = list;

                // Without a categoryId the whole bean goes to initViews; with one, only the
                // rebuilt rows go to initContent.
                if (TextUtils.isEmpty(categoryId)) {
                    view.initViews(classificationBean);
                } else {
                    view.initContent(classificationBean.list);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog closes when the stream completes, not in onNext, so it stays up until
                // the stream ends.
                loadingDialog.close();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.close();
                // A failed load for a specific category only closes the dialog; the no-network
                // state is shown only for a load without a categoryId.
                if (TextUtils.isEmpty(categoryId)) {
                    view.noNetWork();
                }
            }
        }, categoryId));
    }
}

/*
 * Callbacks through which review loading reports to the screen: first pages and empty results for
 * the all and picture tabs, errors, and appended pull-up pages.
 */
package com.ixrabex.shop.evaluate.view;

import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;

public interface EvaluateCallback {


    void onAllSuccess(EvaluateBean bean);

    void onAllEmpty();


    void onPictureSuccess(EvaluateBean bean);

    void onPictureAllEmpty();

    void onError(Throwable e);

    void onPullUpLoadingAllSuccess(EvaluateBean bean);

    void onPullUpLoadingPictureSuccess(EvaluateBean bean);
}

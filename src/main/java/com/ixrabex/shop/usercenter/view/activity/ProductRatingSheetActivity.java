/*
 * Lets the user rate a purchased item, write a review and attach photos. The item arrives as a
 * Serializable extra. mSelectedList holds the chosen photos, and mList is the grid's data: the
 * same photos plus an add tile while there is room for more. On submit, an empty review is
 * refused. With no photos the review is sent at once; otherwise the presenter uploads the photos
 * first and the upload callback sends the review. A successful submit opens the success page and
 * closes this one.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.galleryfinal.FunctionConfig;
import cn.com.quademex.utils.galleryfinal.GalleryFinal;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.views.StarBar;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.presenter.AfterSaleSubmitPresenter;
import com.ixrabex.shop.usercenter.view.UploadPhotoView;
import com.ixrabex.shop.usercenter.view.adapter.PendingEvaluationAdapter;
import com.ixrabex.shop.usercenter.view.adapter.RatingPhotoAdapter;
import com.ixrabex.shop.usercenter.view.service.DeleteFileService;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价晒单：星级、评价内容、最多5张图片；图片先上传，再提交评价，成功后到评价成功页
 */
public class ProductRatingSheetActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback, UploadPhotoView {

    /**
     * Read from the extra in onCreate and used by every submit; its ids and fields are sent
     * unchanged.
     */
    private PendingEvaluationBean.ResultBean mGoods;
    /**
     * Passed on to the success page as is.
     */
    private String from;
    private StarBar starQuality;
    private EditText etRating;
    /**
     * mSelectedList holds the chosen photos only; mList holds those photos followed by an add tile
     * of type 0 while fewer than five are chosen.
     */
    private ArrayList<PhotoInfo> mList, mSelectedList;
    private RatingPhotoAdapter mAdapter;
    private AfterSaleSubmitPresenter mPresenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_product_ratingsheet;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoods = (PendingEvaluationBean.ResultBean) getIntent().getSerializableExtra(PendingEvaluationAdapter.PENDINGE_VALUATION);
        from = getIntent().getStringExtra("from");
        setTitle("评价晒单");
        // The listener reads etRating and mSelectedList only when tapped, and by then onCreate has
        // set both.
        setTitleRight1("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked without trimming, so a review of only spaces passes.
                if (etRating.getText().toString().length() < 1) {
                    showToast("至少一个字才能提交");
                } else if (mSelectedList.size() == 0) {
                    // Sends an empty picture field and makes no upload.
                    submit("");
                } else {
                    // The upload result arrives in onUpLoadPhotoSuccess, which then submits.
                    mPresenter.uploadPhotos(mSelectedList);
                }
            }
        });
        GlideUtils.loadImage(this, (ImageView) findViewById(R.id.img_product), mGoods.getGoodsImg());
        ((TextView) findViewById(R.id.text_goodsname)).setText(mGoods.getProductName());
        ((TextView) findViewById(R.id.text_goodsdetials)).setText(mGoods.getSku());
        starQuality = (StarBar) findViewById(R.id.star_quality);
        // Starts the rating at five stars.
        starQuality.setStarMark(5.0F);
        starQuality.setIntegerMark(true);
        etRating = (EditText) findViewById(R.id.et_rating);

        mPresenter = new AfterSaleSubmitPresenter(this);
        // Attached before any upload or submit can start, and detached in onDestroy.
        mPresenter.attachView(this);
        mSelectedList = new ArrayList<>();
        mList = new ArrayList<>();
        // Seeds the grid with only the add tile, since no photos are chosen yet.
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setType(0);
        mList.add(photoInfo);
        RecyclerView rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        // Four columns, so five photos take one full row and one photo on a second row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new RatingPhotoAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection and a limit of five; the picker's result arrives in
                // onHanlderSuccess with request code 1000.
                GalleryFinal.openGalleryMuti(1000, new FunctionConfig.Builder().setSelected(mSelectedList).setMutiSelectMaxSize(5).build(),
                        ProductRatingSheetActivity.this);
            }
        }, mList, this);
        mAdapter.setOnDeleteSelectedPhoto(new RatingPhotoAdapter.OnDeletePhotoListener() {
            @Override
            public void onDeletePhoto(int position) {
                // position indexes mSelectedList, which matches the grid because the photos come
                // first and the add tile, if any, is last.
                mSelectedList.remove(position);
                // A copy is passed because onHanlderSuccess clears mSelectedList before adding the
                // result; passing the list itself would empty the selection.
                onHanlderSuccess(1000, new ArrayList<>(mSelectedList));
            }
        });
        rvPhoto.setAdapter(mAdapter);
    }

    /**
     * 提交评价，pictureUrl 为上传后的图片地址（JSON）
     */
    private void submit(String pictureUrl) {
        // The star mark is cast to int and sent as text, so 4.0 becomes "4"; two arguments are
        // sent as empty strings.
        mPresenter.submitAfterSale(mGoods.getOrderId(), "", mGoods.getProductId(), mGoods.getProductLable(), mGoods.getSku(), "",
                "" + (int) starQuality.getStarMark(), pictureUrl, etRating.getText().toString(), mGoods.getPurchaseDate(), mGoods.getShopId());
    }

    @Override
    public void onUpLoadPhotoSuccess(UploadPhotoBean result) {
        // Gson serializes each url object by its fields, so every entry carries both smallImg and
        // bigImg.
        submit(new Gson().toJson(result.getUrls()));
    }

    @Override
    public void onSubmitSuccess() {
        // Finishes after starting the success page, so pressing back does not return to this form.
        Intent intent = new Intent(this, EvaluateSuccessActivity.class);
        intent.putExtra("order_id", mGoods.getOrderId());
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Rebuilds both lists from the result instead of appending to them, so the picker's result
        // replaces the old selection.
        mList.clear();
        mSelectedList.clear();
        mSelectedList.addAll(resultList);
        mList.addAll(resultList);
        // Adds the tile only below the limit; for example, 3 photos give 4 grid items, while 5
        // photos give 5 items and no tile.
        if (resultList.size() < 5) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setType(0);
            mList.add(photoInfo);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
        // The picker was given this activity as its callback; clearing it stops the picker holding
        // the activity.
        GalleryFinal.setNullForCallback();
        // Starts DeleteFileService on every destroy, whether or not the review was submitted.
        startService(new Intent(this, DeleteFileService.class));
    }
}

/*
 * Screen for writing a supplementary note on an after-sale service and attaching up to five photos
 * before submitting it. The service id comes from saved state after recreation, or else from the
 * launching intent, and is saved again in onSaveInstanceState. Submitting with no photos calls
 * submitApply at once. With photos it first calls uploadPhotos, and the upload callback then calls
 * submitApply with the upload result as JSON. mList feeds the photo grid and holds the chosen
 * photos plus a trailing type-0 entry while fewer than five are chosen; a successful submit opens
 * the after-sale list and closes this screen.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.galleryfinal.FunctionConfig;
import cn.com.quademex.utils.galleryfinal.GalleryFinal;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.presenter.ApplyAfterSalePresenter;
import com.ixrabex.shop.usercenter.view.AfterSaleUploadView;
import com.ixrabex.shop.usercenter.view.adapter.RatingPhotoAdapter;
import com.ixrabex.shop.usercenter.view.service.DeleteFileService;

import java.util.ArrayList;
import java.util.List;

/**
 * 补充说明
 */
public class SupplementaryNotesActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback, AfterSaleUploadView {

    /**
     * Intent extra and saved-state key for the after-sale service id; whoever starts this activity
     * must put the id under this key.
     */
    public static final String SERVICEID = "serviceId";

    @BindView(R.id.et_rating)
    EditText etRating;
    @BindView(R.id.text_sheet)
    TextView textSheet;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    /**
     * Service id passed to every submitApply call; it stays null if neither saved state nor the
     * intent holds it.
     */
    private String mServiceId;
    /**
     * List shared with the grid adapter: the chosen photos in order, plus one type-0 entry at the
     * end when fewer than five photos are present. Photo positions match mSelectedList index for
     * index.
     */
    private ArrayList<PhotoInfo> mList;
    private RatingPhotoAdapter mAdapter;
    /**
     * Photos currently chosen. Its size decides whether submit uploads first, and it goes back to
     * the gallery as the preselection.
     */
    private ArrayList<PhotoInfo> mSelectedList;
    private ApplyAfterSalePresenter mPresenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_supplementary_notes;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read first; the intent extra is used on a fresh launch.
        if (savedInstanceState != null) {
            mServiceId = savedInstanceState.getString(SERVICEID);
        } else {
            mServiceId = getIntent().getStringExtra(SERVICEID);
        }
        initView();
    }

    private void initView() {
        // Pan the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("补充说明");
        setTitleRight1("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etRating.getText().toString();
                // Empty text is rejected before any request, so a note needs at least one
                // character even when photos are attached.
                if (content.length() < 1) {
                    showToast("至少一个字才能提交");
                    return;
                }
                // No photos means the image argument is an empty string. Otherwise the upload runs
                // first and onUpLoadPhotoSuccess finishes the submit.
                if (mSelectedList.size() == 0) {
                    mPresenter.submitApply(mServiceId,content,"");
                } else {
                    mPresenter.uploadPhotos(mSelectedList);
                }
            }
        });

        // The click listener above only reads mPresenter when tapped, which is why the presenter
        // can be assigned after the listener is registered.
        mPresenter = new ApplyAfterSalePresenter(this);
        mPresenter.attachView(this);

        // Four columns per row; with four photos and the trailing entry, for example, the fifth
        // item starts a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mSelectedList = new ArrayList<>();
        mList = new ArrayList<>();
        // Start with a single type-0 entry, the same kind of trailing entry that is appended after
        // the photos.
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setType(0);
        mList.add(photoInfo);
        rvPhoto.setLayoutManager(layoutManager);
        mAdapter = new RatingPhotoAdapter(new AddPhotoClickListener(), mList, this);
        mAdapter.setOnDeleteSelectedPhoto(new RatingPhotoAdapter.OnDeletePhotoListener() {
            @Override
            public void onDeletePhoto(int position) {
                // The same position is removed from both lists, which depends on photo entries in
                // mList lining up with mSelectedList.
                mSelectedList.remove(position);
                mList.remove(position);
                // A type-1 last entry means there is no trailing type-0 entry, as after deleting
                // from a full set of five, so one is appended again. Example: five photos, delete
                // one, four remain with type 1 last, and the trailing entry returns.
                if (mList.get(mList.size() - 1).getType() == 1) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setType(0);
                    mList.add(photoInfo);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        rvPhoto.setAdapter(mAdapter);

        // While the text box has focus, parents are told not to intercept the touch stream, so a
        // drag scrolls the text rather than an enclosing container; returning false keeps the
        // EditText's own handling.
        etRating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etRating.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        etRating.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // The count label is visible only while the box is empty.
                if (content.length() > 0) {
                    textCount.setVisibility(View.GONE);
                } else {
                    textCount.setVisibility(View.VISIBLE);
                }
                // Going past 300 characters only shows a toast; this listener leaves the text as
                // it is.
                if (content.length() > 300) {
                    showToast("最多输入300字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Second step of a submit with photos: the whole upload response is serialized with Gson and
     * sent as the image argument, along with the text currently in the box.
     */
    @Override
    public void onUpLoadPhotoSuccess(UploadPhotoBean bean) {
        mPresenter.submitApply(mServiceId,etRating.getText().toString(),new Gson().toJson(bean));
    }

    @Override
    public void onSubmitSuccess(ApplyForAfterSuccessBean bean) {

        // Open the after-sale list, then finish so Back does not return to the submitted form.
        startActivity(new Intent(this,RefundAfterSaleListActivity.class));
        finish();
    }

    /**
     * The gallery is given the current selection as preselection, so resultList is the whole new
     * set and both lists are rebuilt from it. Below five photos a type-0 entry is appended; at
     * five none is.
     */
    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        mList.clear();
        mSelectedList.clear();
        mSelectedList.addAll(resultList);
        if (resultList.size() < 5) {
            mList.addAll(resultList);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setType(0);
            mList.add(photoInfo);
        } else {
            mList.addAll(resultList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    /**
     * Opens the multi-select gallery with request code 1000 and a limit of five. When photos are
     * already chosen they are passed through FunctionConfig as the preselection, so the result
     * replaces the whole set.
     */
    public class AddPhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mSelectedList.size() > 0) {
                FunctionConfig functionConfig = new FunctionConfig.Builder().setSelected(mSelectedList).setMutiSelectMaxSize(5).build();
                GalleryFinal.openGalleryMuti(1000, functionConfig, SupplementaryNotesActivity.this);
            } else {
                GalleryFinal.openGalleryMuti(1000, 5, SupplementaryNotesActivity.this);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SERVICEID,mServiceId );
    }

    /**
     * Detaching stops presenter callbacks into this destroyed activity, clearing the GalleryFinal
     * callback drops its hold on it, and DeleteFileService is then started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        GalleryFinal.setNullForCallback();
        startService(new Intent(this, DeleteFileService.class));
    }

    /**
     * On ACTION_DOWN the keyboard is hidden if the focused view is an EditText and the touch lands
     * outside it, then the event is dispatched normally. Other actions go to the window first and
     * fall back to onTouchEvent when nothing consumed them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the event lies outside its window bounds; the edges
     * count as outside because the tests are strict. Example: a 300 by 80 box at left 20, top 100
     * returns true for x 20 or y 180.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}

/*
 * Lets the user pick up to config.maxSize images from MediaStore in a grid and returns the choice
 * through GalleryFinal's static callback. At start it reads GalleryFinal.functionConfig and its
 * preselected photos, and it keeps the chosen paths in one set that both the grid and the done
 * button use. The image list loads only after READ_EXTERNAL_STORAGE is granted. Either way the
 * activity ends: done reports success with the chosen paths, and a refused permission reports
 * failure.
 */
package cn.com.quademex.utils.galleryfinal;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.quademex.R;
import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.base.BaseListAdapter;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @类介绍 图片选择页：列出设备上的图片（MediaStore），多选后点“完成”交给 GalleryFinal 的回调
 */
public class PhotoSelectActivity extends BaseActivity {

    private final List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Paths in the order they were picked, preselected ones first; the set keeps each path only
     * once, however often it was preselected.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private BaseListAdapter<PhotoInfo> adapter;

    @Override
    protected int layoutID() {
        return R.layout.activity_photo_select;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        final FunctionConfig config = GalleryFinal.functionConfig;
        // Without a config there is no limit or callback setup to work with, so the page closes at
        // once.
        if (config == null) {
            finish();
            return;
        }
        for (PhotoInfo photo : config.selected) {
            selected.add(photo.getPhotoPath());
        }
        setTitleRight1("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds new PhotoInfo objects from the paths alone, all with type 1, so only the
                // path of a preselected item is carried over.
                List<PhotoInfo> result = new ArrayList<>();
                for (String path : selected) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoPath(path);
                    photo.setType(1);
                    result.add(photo);
                }
                // With no callback the page still closes and the choice goes nowhere.
                if (GalleryFinal.callback != null) {
                    GalleryFinal.callback.onHanlderSuccess(GalleryFinal.requestCode, result);
                }
                finish();
            }
        });

        GridView gridView = (GridView) findViewById(R.id.gv_photo);
        adapter = new BaseListAdapter<PhotoInfo>(this, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused, so the checkbox is set on every bind rather than left over from
                // the previous item.
                if (convertView == null) {
                    convertView = View.inflate(PhotoSelectActivity.this, R.layout.item_photo_select, null);
                }
                String path = getItem(position).getPhotoPath();
                GlideUtils.loadImage(PhotoSelectActivity.this, (ImageView) convertView.findViewById(R.id.iv_photo), path);
                ((CheckBox) convertView.findViewById(R.id.cb_selected)).setChecked(selected.contains(path));
                return convertView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position).getPhotoPath();
                // A true result from remove means the tap deselected; otherwise it is a new pick,
                // refused at the limit, e.g. with maxSize 9 and 9 chosen a tenth tap only shows
                // the toast.
                if (!selected.remove(path)) {
                    if (selected.size() >= config.maxSize) {
                        showToast("最多选择" + config.maxSize + "张图片");
                        return;
                    }
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The adapter is created above before this check because loadPhotos notifies it.
        Permission.checkPermission(this, new PermissionSubscriber() {
            @Override
            public void onSuccess() {
                loadPhotos();
            }

            @Override
            public void onFailed() {
                if (GalleryFinal.callback != null) {
                    GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, "没有读取图片的权限");
                }
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 设备上的图片，新的在前
     */
    private void loadPhotos() {
        // Clearing first keeps a repeated load from doubling the list.
        photos.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(cursor.getString(0));
                photo.setType(1);
                photos.add(photo);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * A fragment that shows an empty-state panel with an image, a message and a clickable text.
 * onCreateView inflates the panel hidden and binds the three views through ButterKnife. The
 * setters return this so they can be chained, but each does nothing while its view is still
 * unbound. show and close only toggle the visibility of the root view, so callers must reveal the
 * panel explicitly.
 */
package cn.com.quademex.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrabex.shop.R;

/**
 * 如果服务端没有返回数据请显示这里
 */
public class EmptyFragment extends Fragment {

    @BindView(R.id.text_reason_select)
    ImageView img;

    @BindView(R.id.text_proposal)
    TextView tvText;

    @BindView(R.id.text_receive)
    TextView tvClick;
    private Unbinder mUnbinder;
    private View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null root means the container is ignored and the layout parameters of the layout's
        // root element are not applied.
        view = inflater.inflate(cn.com.quademex.R.layout.empty, null);
        // Hidden until show() is called.
        view.setVisibility(View.GONE);
        // ButterKnife.bind finds EmptyFragment_ViewBinding by class name and uses it to fill the
        // three view fields.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onCreateView has run, because mUnbinder is set only there.
        mUnbinder.unbind();
    }

    public EmptyFragment setImgId(int imgId) {
        // An id of 0 is ignored and the current image is kept.
        if (imgId != 0 && img != null)
            img.setImageResource(imgId);

        return this;

    }

    public EmptyFragment setText(String text) {

        // Empty text leaves the previous text and visibility unchanged rather than hiding the
        // view.
        if (!TextUtils.isEmpty(text) && tvText != null) {
            tvText.setText(text);
            tvText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public EmptyFragment setOnClickListener(View.OnClickListener onClickListener) {
        // A null listener hides the click text.
        if (onClickListener != null && tvClick != null) {
            tvClick.setVisibility(View.VISIBLE);
            tvClick.setOnClickListener(onClickListener);
        } else {
            if (tvClick != null) {
                tvClick.setVisibility(View.GONE);
            }

        }
        return this;
    }

    public void show() {
        // The root is null until onCreateView runs, so calling this earlier does nothing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


}

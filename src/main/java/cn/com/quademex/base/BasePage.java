/*
 * Builds the shared page frame from base_activity: a title bar that can be hidden, a content area
 * into which the page's own layout is inflated, and an empty-page slot that an EmptyFragment fills
 * on demand. The owner creates it once through the constructor, shows root, and then drives the
 * title bar and the empty page through the package-private methods.
 */
package cn.com.quademex.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.com.quademex.R;
import cn.com.quademex.views.EmptyFragment;

/**
 * BaseActivity 和 BaseFragment 共用的页面框架（layout base_activity）：标题栏、内容区和空页面
 */
class BasePage {

    final View root;
    private final TextView tvTitle;
    private final TextView titleLeft;
    private final LinearLayout titleRight;
    private final FragmentManager fragmentManager;
    private EmptyFragment emptyFragment;

    /**
     * Inflates with attachToRoot false, so root is not added to parent and the caller must attach
     * or return it; the page layout is attached inside base_content right away.
     */
    BasePage(LayoutInflater inflater, ViewGroup parent, int layoutId, boolean showTitleBar, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        root = inflater.inflate(R.layout.base_activity, parent, false);
        root.findViewById(R.id.base_title_bar).setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        tvTitle = (TextView) root.findViewById(R.id.base_title);
        titleLeft = (TextView) root.findViewById(R.id.base_title_left);
        titleRight = (LinearLayout) root.findViewById(R.id.base_title_right);
        inflater.inflate(layoutId, (ViewGroup) root.findViewById(R.id.base_content), true);
    }

    void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The custom view takes the text title's layout params and is appended to the same parent once
     * the TextView has been removed.
     */
    void setTitle(View view) {
        ViewGroup parent = (ViewGroup) tvTitle.getParent();
        view.setLayoutParams(tvTitle.getLayoutParams());
        parent.removeView(tvTitle);
        parent.addView(view);
    }

    void setTitleLeft(int drawableRes, View.OnClickListener listener) {
        // A drawableRes of 0 keeps the current icon and only replaces the click listener.
        if (drawableRes != 0) titleLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        titleLeft.setOnClickListener(listener);
    }

    void hideTitleLeft() {
        titleLeft.setVisibility(View.GONE);
    }

    void showTitleLeft() {
        titleLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Each call appends one more text button, so calling it twice gives two buttons; the returned
     * view lets the caller change it later.
     */
    TextView setTitleRight1(String text, View.OnClickListener listener) {
        TextView textView = (TextView) LayoutInflater.from(root.getContext())
                .inflate(R.layout.base_title_right_text, titleRight, false);
        textView.setText(text);
        textView.setOnClickListener(listener);
        titleRight.addView(textView);
        return textView;
    }

    void setTitleRight1(View view) {
        titleRight.addView(view);
    }

    void showEmptyPage(int imgId, String text, int paddingTop, int paddingBottom, int marginBottom, int marginTop,
                       View.OnClickListener listener) {
        // The fragment is added once and committed synchronously, so it is attached before its
        // setters and show() run below; later calls reuse it and only update padding, margins and
        // content.
        if (emptyFragment == null) {
            emptyFragment = new EmptyFragment();
            fragmentManager.beginTransaction().add(R.id.base_empty, emptyFragment).commitNowAllowingStateLoss();
        }
        View container = root.findViewById(R.id.base_empty);
        container.setPadding(0, paddingTop, 0, paddingBottom);
        ((FrameLayout.LayoutParams) container.getLayoutParams()).setMargins(0, marginTop, 0, marginBottom);
        container.requestLayout();
        emptyFragment.setImgId(imgId).setText(text).setOnClickListener(listener).show();
    }

    void closeEmptyPage() {
        // Does nothing if the empty page was never shown.
        if (emptyFragment != null) emptyFragment.close();
    }
}

/*
 * Triggers a load-more callback when scrolling comes to rest with the final adapter item on
 * screen. The scroll-state callback finds the highest visible position through a helper that
 * handles each layout manager type, then compares it with the item count. Subclasses supply
 * loadMore.
 */
package cn.com.quademex.views.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 上拉加载更多：RecyclerView 滑动停止时最后一个条目可见，则调用 loadMore
 * 支持 LinearLayoutManager、GridLayoutManager、StaggeredGridLayoutManager
 */
public abstract class BasePullUpScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only on the change to idle means loadMore runs once when a drag or fling stops,
        // not repeatedly while the list is moving.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // An empty list is skipped; otherwise, for example, 20 items need position 19 visible.
        // NO_POSITION (-1) from an unsupported manager can never equal itemCount - 1 here, so such
        // a manager never loads more.
        if (itemCount > 0 && findLastVisibleItemPosition(layoutManager) == itemCount - 1) {
            loadMore();
        }
    }

    // 最后一个可见条目的位置
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {//包括 GridLayoutManager
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {//瀑布流取各列最后位置中的最大值
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Starting from NO_POSITION keeps -1 when every span reports no visible item.
            int last = RecyclerView.NO_POSITION;
            for (int position : lastPositions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 加载更多
     */
    public abstract void loadMore();
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: a RecyclerView adapter over a
// list with one item layout, item clicks and load-more (asked for when the last item is bound).
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = true;
    private boolean loading;
    private boolean loadEnd;
    private boolean loadFailed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMore(holder.itemView);
        }
    }

    private void requestLoadMore(View anchor) {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadEnd || loadFailed) {
            return;
        }
        loading = true;
        // Posted so the listener never runs inside a RecyclerView layout pass.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadEnd = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The page came in; the next bind of the last item may ask for another. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: load-more stays off until setEnableLoadMore(true) or setNewData. */
    public void loadMoreEnd() {
        loading = false;
        loadEnd = true;
    }

    /** The page failed: nothing is asked for again until load-more is re-enabled or new data is set. */
    public void loadMoreFail() {
        loading = false;
        loadFailed = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            loadEnd = false;
            loadFailed = false;
        }
    }
}

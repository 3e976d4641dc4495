package model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of an ItemViewHolders list: a header row followed by getDataCount() item rows,
 * each inflated from its own layout.
 */
public abstract class SpannedItem {
    private final int headerLayoutId;
    private final int itemLayoutId;

    public SpannedItem(int headerLayoutId, int itemLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public int getHeaderLayoutId() {
        return headerLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public abstract int getDataCount();

    /** Holder for the header row. */
    public abstract RecyclerView.ViewHolder createLoadingViewHolder(View itemView);

    public abstract RecyclerView.ViewHolder createItemViewHolder(View itemView);

    /** Binds the header row. */
    public abstract void onViewDetached(RecyclerView.ViewHolder holder);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}

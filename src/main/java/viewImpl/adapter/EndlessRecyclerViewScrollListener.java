package viewImpl.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once per load when the list is scrolled to within 5 items of its end.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private short currentPage = 0;

    private LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = view.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Stays loading until the item count grows past the last seen total, so a load that adds
        // nothing blocks further requests.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // For example, 40 items, 10 visible and first visible 25 gives 30 <= 30, which requests
        // the next page.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItemPosition + 5)) {
            // End has been reached
            loading = true;
            // Pages are numbered from 1 and counted in a short.
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(short current_page);
}

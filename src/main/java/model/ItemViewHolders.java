/*
 * Flattens SpannedItem sections into one RecyclerView list. getItemCount, getItemViewType and
 * onBindViewHolder each walk the sections in list order, summing row counts to locate a position;
 * onCreateViewHolder recovers the section from the view type alone.
 */
package model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows its sections one after another, each as a header row followed
 * by the section's item rows.
 */
public class ItemViewHolders extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List order is display order; addSection appends and then redraws the whole list.
     */
    private final List<SpannedItem> sections = new ArrayList<>();

    public void addSection(SpannedItem section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SpannedItem section : sections) {
            // One header row is counted even when a section has no items.
            count += 1 + section.getDataCount();
        }
        return count;
    }

    // The view type is twice the section index, plus one for item rows.
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getDataCount();
            // Example: sections of 2 and 3 items give types 0,1,1 for positions 0-2 and 2,3,3,3
            // for positions 3-6.
            if (position < start + size) {
                return i * 2 + (position == start ? 0 : 1);
            }
            start += size;
        }
        // A position at or beyond getItemCount() finds no section.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpannedItem section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.getHeaderLayoutId() : section.getItemLayoutId(), parent, false);
        return header ? section.createLoadingViewHolder(view) : section.createItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (SpannedItem section : sections) {
            int size = 1 + section.getDataCount();
            if (position < start + size) {
                if (position == start) {
                    // Header rows go to onViewDetached, which SpannedItem documents as binding the
                    // header.
                    section.onViewDetached(holder);
                } else {
                    // Minus one skips the header, so the first item row of a section is index 0.
                    section.bindItemViewHolder(holder, position - start - 1);
                }
                return;
            }
            start += size;
        }
    }
}

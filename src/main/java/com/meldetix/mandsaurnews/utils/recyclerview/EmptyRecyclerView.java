/*
 * Shows a separate empty view in place of this list whenever its adapter has zero items. An
 * observer kept on the current adapter re-runs the check after full changes, inserts and removals.
 * Both setAdapter and setEmptyView run the check at once, so they may be called in either order.
 * Until both an adapter and an empty view are set, no visibility is touched.
 */
package com.meldetix.mandsaurnews.utils.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that swaps itself for an empty view while its adapter has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    // Re-checks emptiness on every change the adapter reports
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The two views always get opposite visibility: 0 items shows the empty view and hides the
     * list, and 3 items do the reverse.
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // The observer is taken off the old adapter first, so changes to a list no longer shown
        // stop toggling the views.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}

/*
 * Exposes a RecyclerView layout manager's total item count and its count of currently attached
 * child views.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutInfo {
	public RecyclerView.LayoutManager layoutManager;
	public LayoutInfo(final RecyclerView.LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public final int getItemCount() {
		return layoutManager.getItemCount();
	}
	/**
	 * Counts only attached views, which for a scrolled list is usually fewer than getItemCount.
	 */
	public final int getChildCount() {
		return layoutManager.getChildCount();
	}

}

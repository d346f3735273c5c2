/*
 * Wraps a row view in a ViewHolder with no extra behavior; the second constructor ignores its int
 * argument.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }

    public SimpleViewHolder(View view, int i) {
        super(view);
    }
}

/*
 * Makes a RecyclerView row report taps to a shared ItemSelector. The constructor registers the
 * holder as its view's click listener, and each click passes the current adapter position to
 * select(): a true result calls onSelected, and false calls onUnselected.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selection.ItemSelector;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ItemSelector selector;

    public ClickableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    public void onSelected() {
    }

    public void onUnselected() {
    }

    public void setSelector(ItemSelector selector) {
        this.selector = selector;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The field is read once into a local; with no selector set, a click does nothing.
        ItemSelector selector = this.selector;
        if (selector != null) {
            if (selector.select(getAdapterPosition())) {
                onSelected();
            } else {
                onUnselected();
            }
        }
    }
}

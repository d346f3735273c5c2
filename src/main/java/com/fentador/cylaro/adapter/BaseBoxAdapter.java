package com.fentador.cylaro.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;

import java.util.List;

/**
 * A list adapter over one data list; subclasses bind each row in onBindItem, and a tap on a row
 * goes to the listener set with setItemListener.
 */
public abstract class BaseBoxAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> data;
    public ItemClickListener<T> listener;

    public BaseBoxAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    public abstract void setData(List<T> data);

    public abstract void onBindItem(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItem(holder, position);
    }
}

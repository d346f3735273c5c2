/*
 * Base presenter for one RecyclerView item. It keeps the item view given at construction and a
 * ViewHolder set later, binds data in currentlyBind, and offers no-op previousBind and destoryBind
 * hooks.
 */
package com.fentador.cylaro.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IPresenter<V extends IFakeUI,M> {

    protected V view;
    private RecyclerView.ViewHolder baseHolder =null;

    public IPresenter(V view){
        this.view=view;
    }

    public void previousBind(){}

    public abstract void currentlyBind(@NonNull M data);

    public int getAdapterPosition(){
        // Returns -1 while no holder has been set.
        return baseHolder!=null ? baseHolder.getAdapterPosition() : -1;
    }

    public void setBaseHolder(RecyclerView.ViewHolder baseHolder) {
        this.baseHolder = baseHolder;
    }

    public RecyclerView.ViewHolder getBaseHolder() {
        return baseHolder;
    }

    public V getView(){
        return view;
    }

    public void destoryBind(){}

}

/*
 * Shows a flat list of AppItem entries as icon badges inflated from item_app_badge, one row per
 * list element. The list is read directly on every count and bind call. Each AppViewHolder keeps
 * the AppItem and position it was last bound with, besides setting its icon.
 */
package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import app.download.model.AppItem;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public List<AppItem> apps;
    public Context context;

    public AppListAdapter(List<AppItem> boxAppBeanList, Context context) {
        super();
        apps = boxAppBeanList;
        this.context = context;
    }


    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so an id follows the slot rather than the app;
        // reordering the list changes which app carries a given id.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        holder.bind(apps.get(position), position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_app_badge, parent, false);
        return new AppViewHolder(v);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public AppItem info;
        /**
         * Starts at 0 and is overwritten by each bind call.
         */
        public int position = 0;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }

        public void bind(AppItem bean, int position) {
            this.info = bean;
            this.position = position;
            icon.setImageDrawable(bean.icon);
        }
    }
}

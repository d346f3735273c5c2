/*
 * Holds the views of a preview row, looked up by id once when the holder is created. It has no
 * bind method, so the adapter sets their content directly.
 */
package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

public class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public View divider;
    /**
     * ImageFilterView is the ConstraintLayout image view that supports image effects such as
     * rounding and color filters.
     */
    public ImageFilterView previewImage;

    public PreviewViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.previewicon);
        title = itemView.findViewById(R.id.previewTitle);
        subtitle = itemView.findViewById(R.id.previewSubtitle);
        divider = itemView.findViewById(R.id.previewdivider);
        previewImage = itemView.findViewById(R.id.previewImage);
    }
}

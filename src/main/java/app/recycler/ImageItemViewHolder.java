/*
 * Shows a photo thumbnail through Glide, with the entry's formatted time as the caption.
 */
package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AndroidUtils;
import photo.PhotoEntry;

public class ImageItemViewHolder extends RecyclerView.ViewHolder{

    public ImageView icon;
    public TextView title;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ImageItemView);
        title = itemView.findViewById(R.id.secTitle);
    }
    
    public void bind(PhotoEntry model){
        // Glide loads model.path and shows model.drawable until the image arrives. It applies
        // CenterCrop first, so the 4 dp rounded corners, converted to pixels for this display, are
        // cut on the cropped image.
        Glide.with(icon.getContext())
                .load(model.path).placeholder(model.drawable).transform(new CenterCrop(),new RoundedCorners(AndroidUtils.dpToPx(icon.getContext(),4)
        )).into(icon);
        title.setText(model.formattedTime);
    }
    
}

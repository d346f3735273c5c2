package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

/**
 * Holds the views of one folder row of the move-note dialog (layout move_note_dialog).
 */
public final class UiTransferBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView maskNameText;

    @NonNull
    public final ImageView addMoreImage;

    private UiTransferBinding(@NonNull View rootView, @NonNull TextView maskNameText,
            @NonNull ImageView addMoreImage) {
        this.rootView = rootView;
        this.maskNameText = maskNameText;
        this.addMoreImage = addMoreImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiTransferBinding bind(@NonNull View rootView) {
        int id = R.id.tv_mask_name;
        TextView maskNameText = ViewBindings.findChildViewById(rootView, id);
        if (maskNameText != null) {
            id = R.id.iv_mask_more;
            ImageView addMoreImage = ViewBindings.findChildViewById(rootView, id);
            if (addMoreImage != null) {
                return new UiTransferBinding(rootView, maskNameText, addMoreImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

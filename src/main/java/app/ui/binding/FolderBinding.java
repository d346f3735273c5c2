/*
 * Binds the folder layout, whose root is a FolderUI, to final references for its mask image,
 * video-play image and label. inflate creates the tree and forwards it to bind, which checks the
 * three children in order and builds the holder only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.FolderUI;

public final class FolderBinding implements ViewBinding {
    @NonNull
    public final FolderUI rootView;

    @NonNull
    public final ImageView maskImage;

    @NonNull
    public final ImageView videoPlayImage;

    @NonNull
    public final TextView label;

    /**
     * ivMaskView and ivVideoPlay are stored as maskImage and videoPlayImage; nothing is validated
     * here.
     */
    public FolderBinding(@NonNull FolderUI rootView, @NonNull ImageView ivMaskView,
            @NonNull ImageView ivVideoPlay, @NonNull TextView label) {
        this.rootView = rootView;
        this.maskImage = ivMaskView;
        this.videoPlayImage = ivVideoPlay;
        this.label = label;
    }

    @Override
    @NonNull
    public FolderUI getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        missingId: {
            id = R.id.ivMaskView;
            ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
            if (maskImage == null) {
                break missingId;
            }

            id = R.id.iv_video_play_img;
            ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayImage == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a FolderUI.
            return new FolderBinding((FolderUI) rootView, maskImage, videoPlayImage, label);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing label
        // yields a message ending in id/label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the folder_data layout, whose root is a FolderDataUI, to final references for ten child
 * views: a divider, mask and preview images, selector, video and more icons, a preview container
 * and three mask text fields. bind looks them up one after another and builds the holder only
 * after the last one, tvMaskTitle, is found. The inflate overloads only create the tree and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.FolderDataUI;
import com.fentador.cylaro.widget.EllipsizeTextView;

public final class FolderDataBinding implements ViewBinding {
    @NonNull
    public final FolderDataUI rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageFilterView maskView;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView selectorImage;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final View previewContainer;

    @NonNull
    public final TextView maskContentText;

    @NonNull
    public final TextView maskSizeText;

    @NonNull
    public final EllipsizeTextView maskTitleText;

    /**
     * Parameters keep the layout's names and are renamed on storage, for example ivPreviewView to
     * previewImage, tvMaskTitle to maskTitleText and more to moreButton.
     */
    public FolderDataBinding(@NonNull FolderDataUI rootView, @NonNull View divider,
            @NonNull ImageFilterView ivMaskView, @NonNull ImageView ivPreviewView,
            @NonNull ImageView ivSelectorView, @NonNull ImageView ivVideoView,
            @NonNull ImageView more, @NonNull View previewView,
            @NonNull TextView tvMaskContent, @NonNull TextView tvMaskSize,
            @NonNull EllipsizeTextView tvMaskTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.maskView = ivMaskView;
        this.previewImage = ivPreviewView;
        this.selectorImage = ivSelectorView;
        this.videoImage = ivVideoView;
        this.moreButton = more;
        this.previewContainer = previewView;
        this.maskContentText = tvMaskContent;
        this.maskSizeText = tvMaskSize;
        this.maskTitleText = tvMaskTitle;
    }

    @Override
    @NonNull
    public FolderDataUI getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below is the only
        // attach, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.folder_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderDataBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // A lookup that returns null breaks out of this block with id still holding that view's
        // id, so the code after the block reports exactly which child was missing.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivMaskView;
            // The generic lookup is checked against the declared type at this assignment, so a
            // view with this id that is not an ImageFilterView fails with ClassCastException
            // rather than returning null.
            ImageFilterView maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.iv_preview_img;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.iv_selector_img;
            ImageView selectorImage = ViewBindings.findChildViewById(rootView, id);
            if (selectorImage == null) {
                break missingId;
            }

            id = R.id.iv_video_img;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.preview_container;
            View previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.tvMaskContent;
            TextView maskContentText = ViewBindings.findChildViewById(rootView, id);
            if (maskContentText == null) {
                break missingId;
            }

            id = R.id.tvMaskSize;
            TextView maskSizeText = ViewBindings.findChildViewById(rootView, id);
            if (maskSizeText == null) {
                break missingId;
            }

            id = R.id.tvMaskTitle;
            // EllipsizeTextView is the last check; control reaches the return only when it is
            // found.
            EllipsizeTextView maskTitleText = ViewBindings.findChildViewById(rootView, id);
            if (maskTitleText == null) {
                break missingId;
            }

            // The root cast assumes the folder_data root is a FolderDataUI and throws
            // ClassCastException otherwise.
            return new FolderDataBinding((FolderDataUI) rootView, divider, maskView, previewImage,
                    selectorImage, videoImage, more, previewContainer, maskContentText, maskSizeText,
                    maskTitleText);
        }
        // This line is reached only through a break, so the message always names a child that was
        // actually missing, never one that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the preview_bottom_bar layout, a LinearLayout root with five LinearLayout item rows, a
 * plain View and a share row. bind looks up six children in order and throws naming the first one
 * missing. The seventh reference, previewBottom, is the root itself, so it needs no lookup and
 * cannot produce a missing-ID error. The inflate overloads inflate the layout and call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class PreviewBottomBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemDelete;

    @NonNull
    public final LinearLayout itemRotate;

    @NonNull
    public final LinearLayout itemTransfer;

    @NonNull
    public final LinearLayout itemUnMask;

    /**
     * Typed as plain View, so any view class with this ID is accepted without a cast failure.
     */
    @NonNull
    public final View lineWithShadow;

    /**
     * The same object as rootView; bind stores the root in both fields.
     */
    @NonNull
    public final LinearLayout previewBottom;

    @NonNull
    public final LinearLayout shareItem;

    public PreviewBottomBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemDelete, @NonNull LinearLayout itemRotate,
            @NonNull LinearLayout itemTransfer, @NonNull LinearLayout itemUnMask,
            @NonNull View lineWithShadow, @NonNull LinearLayout previewBottom,
            @NonNull LinearLayout shareItem) {
        this.rootView = rootView;
        this.itemDelete = itemDelete;
        this.itemRotate = itemRotate;
        this.itemTransfer = itemTransfer;
        this.itemUnMask = itemUnMask;
        this.lineWithShadow = lineWithShadow;
        this.previewBottom = previewBottom;
        this.shareItem = shareItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; addView below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.preview_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewBottomBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Example: if item_rotate is missing, the second check breaks with id = R.id.item_rotate,
        // and the later lookups never run.
        missingId: {
            id = R.id.item_delete;
            LinearLayout itemDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemDelete == null) {
                break missingId;
            }

            id = R.id.item_rotate;
            LinearLayout itemRotate = ViewBindings.findChildViewById(rootView, id);
            if (itemRotate == null) {
                break missingId;
            }

            id = R.id.item_transfer;
            LinearLayout itemTransfer = ViewBindings.findChildViewById(rootView, id);
            if (itemTransfer == null) {
                break missingId;
            }

            id = R.id.item_un_mask;
            LinearLayout itemUnMask = ViewBindings.findChildViewById(rootView, id);
            if (itemUnMask == null) {
                break missingId;
            }

            id = R.id.line_with_shadow;
            View lineWithShadow = ViewBindings.findChildViewById(rootView, id);
            if (lineWithShadow == null) {
                break missingId;
            }

            // The root is cast directly instead of being searched for. This assignment sits
            // between two lookups but cannot break out; it throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout previewBottom = (LinearLayout) rootView;

            // share_item is still checked after the root cast, so a layout missing only this row
            // fails here, at the sixth lookup.
            id = R.id.share_item;
            LinearLayout shareItem = ViewBindings.findChildViewById(rootView, id);
            if (shareItem == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as previewBottom.
            return new PreviewBottomBarBinding((LinearLayout) rootView, itemDelete, itemRotate,
                    itemTransfer, itemUnMask, lineWithShadow, previewBottom, shareItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

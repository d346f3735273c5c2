/*
 * Binds the layout_mask_info layout. bind finds iv_mask_view, tv_info, tv_mask_conform and tv_name
 * under the root, in that order, and passes them with the root cast to ConstraintLayout to the
 * constructor. Both inflate overloads end in bind, so callers get either a holder with every field
 * set or an exception, never a holder with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class MaskInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivMaskView;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvMaskConform;
    @NonNull
    public final TextView tvName;
    public MaskInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMaskView, @NonNull TextView tvInfo, @NonNull TextView tvMaskConform, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivMaskView = ivMaskView;
        this.tvInfo = tvInfo;
        this.tvMaskConform = tvMaskConform;
        this.tvName = tvName;
    }
    /**
     * Returns the same object as getRoot, typed as ConstraintLayout, so callers can use
     * constraint-specific calls without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    @NonNull
    public static MaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static MaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mask_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static MaskInfoBinding bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.iv_mask_view;
        // If iv_mask_view is missing, id still holds its value and the throw names it before any
        // other lookup runs. If it is present but tv_mask_conform is missing, the message names
        // tv_mask_conform and tv_name is skipped.
        ImageView ivMaskView = ViewBindings.findChildViewById(root, id);
        if (ivMaskView != null) {
            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(root, id);
            if (tvInfo != null) {
                id = R.id.tv_mask_conform;
                TextView tvMaskConform = ViewBindings.findChildViewById(root, id);
                if (tvMaskConform != null) {
                    id = R.id.tv_name;
                    TextView tvName = ViewBindings.findChildViewById(root, id);
                    if (tvName != null) {
                        // Three of the four children are TextViews, so their order in this call
                        // must match the constructor's tvInfo, tvMaskConform and tvName
                        // parameters.
                        return new MaskInfoBinding((ConstraintLayout) root, ivMaskView, tvInfo, tvMaskConform, tvName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

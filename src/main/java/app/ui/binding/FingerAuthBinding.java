/*
 * Binds the fragment_finger_auth layout, whose root RelativeLayout serves both as the holder's
 * root and as its viewBar field. bind searches only for the two image views, iv_auth_finger then
 * iv_more_items, and reports the first missing one by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class FingerAuthBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAuthFinger;
    @NonNull
    public final ImageView ivMoreItems;
    @NonNull
    public final RelativeLayout viewBar;
    /**
     * rootView and viewBar may be the same object, since bind passes the root for both, so a
     * change made through either field shows up on the other.
     */
    public FingerAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthFinger, @NonNull ImageView ivMoreItems, @NonNull RelativeLayout viewBar) {
        this.rootView = rootView;
        this.ivAuthFinger = ivAuthFinger;
        this.ivMoreItems = ivMoreItems;
        this.viewBar = viewBar;
    }
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    @NonNull
    public static FingerAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root gets no layout params from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FingerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_finger_auth, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static FingerAuthBinding bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.iv_auth_finger;
        ImageView ivAuthFinger = ViewBindings.findChildViewById(root, id);
        if (ivAuthFinger != null) {
            id = R.id.iv_more_items;
            ImageView ivMoreItems = ViewBindings.findChildViewById(root, id);
            if (ivMoreItems != null) {
                // 根布局本身即 viewBar
                RelativeLayout layout = (RelativeLayout) root;
                return new FingerAuthBinding(layout, ivAuthFinger, ivMoreItems, layout);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

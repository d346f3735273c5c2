/*
 * Binds the engine_item layout. bind finds engine_icon, engine_name and is_selected_img under the
 * given root in that order, stops at the first one that is absent, and builds the holder from them
 * plus the root cast to ConstraintLayout. Both inflate overloads end in bind, so a missing view is
 * reported the same way whether the tree was inflated here or elsewhere.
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

public final class EngineItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView engineIcon;
    @NonNull
    public final TextView engineName;
    @NonNull
    public final ImageView isSelectedImg;
    public EngineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView engineIcon, @NonNull TextView engineName, @NonNull ImageView isSelectedImg) {
        this.rootView = rootView;
        this.engineIcon = engineIcon;
        this.engineName = engineName;
        this.isSelectedImg = isSelectedImg;
    }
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
    public static EngineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static EngineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.engine_item, parent, false);
        // With attachToParent true, the root is added to parent before binding, so the returned
        // holder already refers to an attached view.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static EngineItemBinding bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.engine_icon;
        // Lookup order decides which id appears in the error. With engine_icon present and
        // engine_name missing, the message names engine_name and is_selected_img is never
        // searched.
        ImageView engineIcon = ViewBindings.findChildViewById(root, id);
        if (engineIcon != null) {
            id = R.id.engine_name;
            TextView engineName = ViewBindings.findChildViewById(root, id);
            if (engineName != null) {
                id = R.id.is_selected_img;
                ImageView isSelectedImg = ViewBindings.findChildViewById(root, id);
                if (isSelectedImg != null) {
                    return new EngineItemBinding((ConstraintLayout) root, engineIcon, engineName, isSelectedImg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

/*
 * Binds the layout_title layout: a RelativeLayout root containing a back_arrow image, a
 * FrameLayout container, a RelativeLayout viewBar and a plain viewTop view. bind looks these up in
 * that order and builds the holder only when all four are found; otherwise it throws, naming the
 * first absent id. inflate passes through bind after optionally attaching the root to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ToolbarBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RelativeLayout viewBar;
    /**
     * viewTop is typed as a plain View, so any view type carrying that id satisfies bind.
     */
    @NonNull
    public final View viewTop;
    public ToolbarBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow, @NonNull FrameLayout container, @NonNull RelativeLayout viewBar, @NonNull View viewTop) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.container = container;
        this.viewBar = viewBar;
        this.viewTop = viewTop;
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
    public static ToolbarBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ToolbarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attaching separate from inflation,
        // while a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static ToolbarBinding3 bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.back_arrow;
        ImageView backArrow = ViewBindings.findChildViewById(root, id);
        if (backArrow != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = R.id.viewBar;
                // Unlike the plain View lookup for viewTop, this id must belong to a
                // RelativeLayout; another view type fails with a ClassCastException at this
                // assignment.
                RelativeLayout viewBar = ViewBindings.findChildViewById(root, id);
                if (viewBar != null) {
                    id = R.id.viewTop;
                    View viewTop = ViewBindings.findChildViewById(root, id);
                    if (viewTop != null) {
                        return new ToolbarBinding3((RelativeLayout) root, backArrow, container, viewBar, viewTop);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

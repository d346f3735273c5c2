/*
 * Binds the toolbar_stub layout, a RelativeLayout root, by locating two child views and wrapping
 * each in a nested binding: the toolbar view in ToolbarBinding2 and the stub_view view in
 * PictureBinding. Instances come only from bind, which the inflate methods call after inflating
 * the layout unattached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ToolbarStubBinding implements ViewBinding {

    @NonNull
    public final PictureBinding imageStub;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ToolbarBinding2 toolbar;

    public ToolbarStubBinding(@NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding2 toolbar, @NonNull PictureBinding imageStub) {
        this.root = rootLayout;
        this.toolbar = toolbar;
        this.imageStub = imageStub;
    }

    @NonNull
    public static ToolbarStubBinding bind(@NonNull View view) {
        // missingId starts at toolbar and changes to stub_view only when the toolbar was found but
        // stub_view was not, so the message names whichever lookup failed.
        int missingId = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            // The toolbar's nested binding is built before stub_view is searched, so anything
            // ToolbarBinding2.bind raises comes first.
            ToolbarBinding2 bind = ToolbarBinding2.bind(toolbarView);
            View stubView = ViewBindings.findChildViewById(view, R.id.stub_view);
            if (stubView != null) {
                return new ToolbarStubBinding((RelativeLayout) view, bind, PictureBinding.bind(stubView));
            }
            missingId = R.id.stub_view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ToolbarStubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarStubBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.toolbar_stub, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

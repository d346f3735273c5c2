/*
 * Binds the box_mess_page screen: a RelativeLayout with a mask view, a progress bar, a divider
 * view and two sub-views. The sub-views are not stored as plain views. The box_mess_sys_apps child
 * is handed to BoxMessListBinding.bind, the toolbar child to NavBarBinding.bind, and their
 * bindings are kept as fields. Building this binding therefore also requires every id those nested
 * binds look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BoxMessPageBinding implements ViewBinding {
    @NonNull
    public final View brireNorMask;
    @NonNull
    public final ProgressBar boxMessBar;
    /**
     * This is a nested binding over the box_mess_sys_apps child, and its getRoot returns that same
     * child view.
     */
    @NonNull
    public final BoxMessListBinding boxMessSysApps;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final NavBarBinding toolbar;

    public BoxMessPageBinding(@NonNull RelativeLayout rootView, @NonNull View brireNorMask, @NonNull ProgressBar boxMessBar, @NonNull BoxMessListBinding boxMessSysApps, @NonNull View line, @NonNull NavBarBinding toolbar) {
        this.rootView = rootView;
        this.brireNorMask = brireNorMask;
        this.boxMessBar = boxMessBar;
        this.boxMessSysApps = boxMessSysApps;
        this.line = line;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BoxMessPageBinding bind(@NonNull View rootView) {
        int id = R.id.brire_nor_mask;
        View brireNorMask = ViewBindings.findChildViewById(rootView, R.id.brire_nor_mask);
        if (brireNorMask != null) {
            id = R.id.box_mess_bar;
            ProgressBar boxMessBar = ViewBindings.findChildViewById(rootView, R.id.box_mess_bar);
            if (boxMessBar != null) {
                id = R.id.box_mess_sys_apps;
                // This child is found as a plain View because it is only passed on to the nested
                // bind, which does its own cast and lookups.
                View boxMessSysApps = ViewBindings.findChildViewById(rootView, R.id.box_mess_sys_apps);
                if (boxMessSysApps != null) {
                    // A failure inside this nested bind throws its own NullPointerException naming
                    // a child id such as recycler_view_2, while id here still holds
                    // R.id.box_mess_sys_apps. The nested call runs before the divider and toolbar
                    // lookups.
                    BoxMessListBinding boxMessSysAppsBinding = BoxMessListBinding.bind(boxMessSysApps);
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (line != null) {
                        id = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            // NavBarBinding.bind runs only after every other view of this page was
                            // found.
                            NavBarBinding toolbarBinding = NavBarBinding.bind(toolbar);
                            return new BoxMessPageBinding((RelativeLayout) rootView, brireNorMask, boxMessBar, boxMessSysAppsBinding, line, toolbarBinding);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoxMessPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BoxMessPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind wraps the two sub-views in their own bindings from this one inflated tree, so
        // nothing is inflated a second time.
        View root = inflater.inflate(R.layout.box_mess_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

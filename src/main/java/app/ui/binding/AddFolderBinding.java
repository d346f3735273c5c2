/*
 * Binds the add_folder layout, whose root must be an AddFolderUI view, to typed references for its
 * two children, add_folder_layout and line. Callers can inflate the layout through inflate or
 * inflateWithParent, which both end in bind, or they can call bind on a view already inflated.
 * bind looks up the children in a fixed order and throws if one is absent.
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
import com.fentador.cylaro.mvp.ui.AddFolderUI;

public final class AddFolderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout addFolderLayout;

    @NonNull
    public final View line;

    @NonNull
    public final AddFolderUI root;

    public AddFolderBinding(@NonNull AddFolderUI rootLayout, @NonNull RelativeLayout addFolderLayout, @NonNull View line) {
        this.root = rootLayout;
        this.addFolderLayout = addFolderLayout;
        this.line = line;
    }

    @NonNull
    public static AddFolderBinding bind(@NonNull View view) {
        // missingId always holds the id about to be looked up. When a lookup returns null, the
        // exception below names the first absent view, and later ids are not searched.
        int missingId = R.id.add_folder_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.add_folder_layout);
        if (relativeLayout != null) {
            missingId = R.id.line;
            View lineView = ViewBindings.findChildViewById(view, R.id.line);
            if (lineView != null) {
                // The root cast happens only after both children are found, so a wrong root type
                // surfaces as ClassCastException rather than the missing-view message.
                return new AddFolderBinding((AddFolderUI) view, relativeLayout, lineView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AddFolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static AddFolderBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.add_folder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public AddFolderUI getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

/*
 * Holds typed references to the views of the dialog_title layout: a LinearLayoutCompat root, an OK
 * text view and a title text view. Either inflate overload inflates the layout and passes the new
 * view to bind. bind looks up both children by ID and returns a filled instance, or throws naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class DialogTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView okButton;
    @NonNull
    public final TextView titleText;

    public DialogTitleBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView okBtn, @NonNull TextView titleTv) {
        this.rootLayout = rootView;
        this.okButton = okBtn;
        this.titleText = titleTv;
    }

    @NonNull
    public static DialogTitleBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception below names exactly the view
        // that was not found; with ok_button present but title_value absent, the message ends in
        // id/title_value.
        int id = R.id.ok_button;
        AppCompatTextView okButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ok_button);
        if (okButton != null) {
            id = R.id.title_value;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_value);
            if (titleText != null) {
                // The root is cast only after both children are found, so a root that is not a
                // LinearLayoutCompat throws ClassCastException here instead of the missing-view
                // error.
                return new DialogTitleBinding((LinearLayoutCompat) rootView, okButton, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the inflater build layout params for that parent
        // without adding the view to it; adding is done by hand below, so a true attachToParent
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout, typed only as View as the ViewBinding
        // interface requires.
        return this.rootLayout;
    }
}

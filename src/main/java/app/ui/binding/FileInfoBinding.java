/*
 * Binds the item_file_info layout: a BL linear layout root holding four label and value text view
 * pairs (path, size, title, type) plus a BL text view button. bind checks the nine children in a
 * fixed order, from path label to type value, and builds the instance only when every one is
 * present. Both inflate overloads create the layout and go through bind, so an instance made
 * either way holds only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FileInfoBinding implements ViewBinding {

    @NonNull
    public final BLLinearLayout rootLayout;
    @NonNull
    public final TextView pathLabel;
    @NonNull
    public final TextView pathValue;
    @NonNull
    public final BLTextView rightButton;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final TextView sizeValue;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView titleValue;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView typeValue;

    /**
     * The parameter order (path pair, button, size pair, title pair, type pair) must match the
     * argument order in bind; eight parameters are plain TextView, so swapping two would still
     * compile and would bind the wrong text to the wrong field.
     */
    public FileInfoBinding(@NonNull BLLinearLayout rootView, @NonNull TextView pathLabel,
                            @NonNull TextView pathTv, @NonNull BLTextView rightBtn, @NonNull TextView sizeLabel,
                            @NonNull TextView sizeTv, @NonNull TextView titleLabel, @NonNull TextView titleTv,
                            @NonNull TextView typeLabel, @NonNull TextView typeTv) {
        this.rootLayout = rootView;
        this.pathLabel = pathLabel;
        this.pathValue = pathTv;
        this.rightButton = rightBtn;
        this.sizeLabel = sizeLabel;
        this.sizeValue = sizeTv;
        this.titleLabel = titleLabel;
        this.titleValue = titleTv;
        this.typeLabel = typeLabel;
        this.typeValue = typeTv;
    }

    @NonNull
    public static FileInfoBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so on failure the message names the first missing
        // view in check order; if both size_label and type_value are absent, only size_label is
        // reported.
        int id = R.id.path_label;
        TextView pathLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.path_label);
        if (pathLabel != null) {
            id = R.id.path_value;
            TextView pathValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.path_value);
            if (pathValue != null) {
                id = R.id.right_button;
                // A view found under right_button that is not a BLTextView fails this cast with
                // ClassCastException, not with the missing-view message.
                BLTextView rightButton = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.right_button);
                if (rightButton != null) {
                    id = R.id.size_label;
                    TextView sizeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.size_label);
                    if (sizeLabel != null) {
                        id = R.id.size_value;
                        TextView sizeValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.size_value);
                        if (sizeValue != null) {
                            id = R.id.title_label;
                            TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_label);
                            if (titleLabel != null) {
                                id = R.id.title_value;
                                TextView titleValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_value);
                                if (titleValue != null) {
                                    id = R.id.type_label;
                                    TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_label);
                                    if (typeLabel != null) {
                                        id = R.id.type_value;
                                        TextView typeValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_value);
                                        if (typeValue != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // is cast last, so a wrong root type shows up only
                                            // after every child has been found.
                                            return new FileInfoBinding((BLLinearLayout) rootView, pathLabel,
                                                    pathValue, rightButton, sizeLabel, sizeValue, titleLabel,
                                                    titleValue, typeLabel, typeValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // ends in something like id/path_value rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FileInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with false gives the root layout params suited to that
        // parent while leaving it detached until the optional addView.
        View inflate = layoutInflater.inflate(R.layout.item_file_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the fresh view, so a layout without one of the nine IDs fails here at
        // inflation rather than later when a field is used.
        return bind(inflate);
    }

    @NonNull
    public BLLinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}

/*
 * Binds the photo_list layout, a ConstraintLayout root, to a back button image, a RecyclerView of
 * content, a select-all icon, a title text and a LinearLayoutCompat toolbar. bind checks each id
 * in turn and either builds the binding or throws naming the first absent id. The two inflate
 * methods produce the view and call bind. All references are final and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class PhotoListBinding implements ViewBinding {

    /**
     * Bound from id back_view, so the field name and the id differ.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView contentList;

    /**
     * An ImageView bound from id select_all_button_2.
     */
    @NonNull
    public final ImageView selectAllIcon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat toolbar;

    @NonNull
    public final TextView titleText;

    public PhotoListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backButton, @NonNull RecyclerView contentList, @NonNull ImageView selectAllIcon, @NonNull TextView titleText, @NonNull LinearLayoutCompat toolbar) {
        this.root = rootLayout;
        this.backButton = backButton;
        this.contentList = contentList;
        this.selectAllIcon = selectAllIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PhotoListBinding bind(@NonNull View view) {
        // Each branch moves missingId to the id it is about to search, so the message after the
        // chain always names the lookup that failed. For example, a missing title_tv_2 reports
        // title_tv_2 even if toolbar is also missing, because toolbar is never searched.
        int missingId = R.id.back_view;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back_view);
        if (appCompatImageView != null) {
            missingId = R.id.content_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.content_list);
            if (recyclerView != null) {
                missingId = R.id.select_all_button_2;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.select_all_button_2);
                if (imageView != null) {
                    missingId = R.id.title_tv_2;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv_2);
                    if (textView != null) {
                        missingId = R.id.toolbar;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (linearLayoutCompat != null) {
                            // Arguments follow the constructor signature, not the field
                            // declaration order; titleText comes before toolbar here.
                            return new PhotoListBinding((ConstraintLayout) view, appCompatImageView, recyclerView, imageView, textView, linearLayoutCompat);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static PhotoListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static PhotoListBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind while still taking layout
        // params from viewGroup. A null viewGroup is fine unless attachToParent is true, in which
        // case addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.photo_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

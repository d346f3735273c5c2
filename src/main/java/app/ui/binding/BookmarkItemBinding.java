/*
 * Holds typed references to the children of the bookmark_item layout so callers can reach each one
 * without their own lookups. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks seven required children in a fixed order, casts the root to ConstraintLayout and
 * builds the instance, or throws naming the first child it cannot find. The fields are final and
 * set once, so an instance always refers to the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class BookmarkItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns this same object, so adding it to a container
     * shows every bound child with it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final RelativeLayout iconImgDft;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView toppingImg;

    @NonNull
    public final TextView tvIconDft;

    @NonNull
    public final TextView urlTv;

    public BookmarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImg,
            @NonNull RelativeLayout iconImgDft, @NonNull ImageView moreBtn,
            @NonNull TextView titleTv, @NonNull ImageView toppingImg, @NonNull TextView tvIconDft,
            @NonNull TextView urlTv) {
        this.rootView = rootView;
        this.iconImg = iconImg;
        this.iconImgDft = iconImgDft;
        this.moreBtn = moreBtn;
        this.titleTv = titleTv;
        this.toppingImg = toppingImg;
        this.tvIconDft = tvIconDft;
        this.urlTv = urlTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached for
     * the caller to add.
     */
    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced to false lets the inflater build layout params for
        // that parent type, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.bookmark_item, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break leaves this block with id still set to the view that was not found; only a run
        // in which every lookup succeeds reaches the return.
        missingId: {
            id = R.id.icon_img;
            ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.icon_img_dft;
            RelativeLayout iconImgDft = ViewBindings.findChildViewById(rootView, id);
            if (iconImgDft == null) {
                break missingId;
            }

            id = R.id.more_btn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topping_img;
            ImageView toppingImg = ViewBindings.findChildViewById(rootView, id);
            if (toppingImg == null) {
                break missingId;
            }

            id = R.id.tv_icon_dft;
            TextView tvIconDft = ViewBindings.findChildViewById(rootView, id);
            if (tvIconDft == null) {
                break missingId;
            }

            id = R.id.url_tv;
            TextView urlTv = ViewBindings.findChildViewById(rootView, id);
            if (urlTv == null) {
                break missingId;
            }

            // Even when all children were found, this cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new BookmarkItemBinding((ConstraintLayout) rootView, iconImg, iconImgDft, moreBtn,
                    titleTv, toppingImg, tvIconDft, urlTv);
        }
        // Example: if icon_img and icon_img_dft are found but more_btn is not, the third check
        // breaks with id = R.id.more_btn, and the resource name in the message ends in
        // id/more_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

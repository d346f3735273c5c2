/*
 * Binds the media_item2 row layout: a ConstraintLayout root with fifteen child references covering
 * the cover image, texts, status, progress and buttons. The inflate overloads create the tree and
 * pass it to bind. bind resolves fourteen children by id in a fixed order, reuses the root itself
 * as item, and either builds the binding or throws naming the first absent id. All fields are
 * final and filled only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.progressbar.MaterialProgressBar;

public final class MediaItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView coverImage;

    @NonNull
    public final TextView detailedInfo;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView selectedIcon;

    /**
     * This is the same object as rootView. bind fills it by casting the root, not by searching the
     * children.
     */
    @NonNull
    public final ConstraintLayout item;

    /**
     * This field is typed only as View, so any widget class under line_view is accepted. pView and
     * rightButton follow the same rule.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView linkButton;

    @NonNull
    public final View pView;

    /**
     * This field uses the app's own MaterialProgressBar class. The child under progress_view must
     * be that class, or the assignment cast in bind fails.
     */
    @NonNull
    public final MaterialProgressBar progressView;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final View rightButton;

    @NonNull
    public final TextView scheduleText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters are positional, and several share a type: five TextViews, three ImageViews
     * and three Views. Swapping any two of the same type still compiles but wires the wrong view,
     * so the order must match the call in bind.
     */
    public MediaItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView coverImg,
            @NonNull TextView detailedInformationTv, @NonNull TextView durationTv,
            @NonNull ImageView isSelected, @NonNull ConstraintLayout item, @NonNull View lineView,
            @NonNull ImageView linkBtn, @NonNull View pView,
            @NonNull MaterialProgressBar progressView, @NonNull TextView rateTv,
            @NonNull View rightBtn, @NonNull TextView scheduleTv, @NonNull ImageView statusImg,
            @NonNull TextView statusTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.coverImage = coverImg;
        this.detailedInfo = detailedInformationTv;
        this.duration = durationTv;
        this.selectedIcon = isSelected;
        this.item = item;
        this.lineView = lineView;
        this.linkButton = linkBtn;
        this.pView = pView;
        this.progressView = progressView;
        this.rateText = rateTv;
        this.rightButton = rightBtn;
        this.scheduleText = scheduleTv;
        this.statusImage = statusImg;
        this.statusText = statusTv;
        this.titleText = titleTv;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout parameters. attachToParent set to
        // true adds the view afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.media_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Children are checked in the order written below. If cover_img and title_tv are both
        // absent, only cover_img appears in the exception, because the block is left at the first
        // null.
        missingId: {
            id = R.id.cover_img;
            ImageFilterView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.detailed_information_tv;
            TextView detailedInformationTv = ViewBindings.findChildViewById(rootView, id);
            if (detailedInformationTv == null) {
                break missingId;
            }

            id = R.id.duration_tv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.isSelected;
            ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
            if (isSelected == null) {
                break missingId;
            }

            // The item id belongs to the root, so the root is used directly. This step leaves id
            // unchanged, so item can never be the id reported as missing.
            ConstraintLayout item = (ConstraintLayout) rootView;

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.link_btn;
            ImageView linkBtn = ViewBindings.findChildViewById(rootView, id);
            if (linkBtn == null) {
                break missingId;
            }

            id = R.id.p_view;
            View pView = ViewBindings.findChildViewById(rootView, id);
            if (pView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            // The assignment casts the found view to MaterialProgressBar. A different class under
            // progress_view throws ClassCastException instead of reaching the missing-view path.
            MaterialProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.rate_tv;
            TextView rateTv = ViewBindings.findChildViewById(rootView, id);
            if (rateTv == null) {
                break missingId;
            }

            id = R.id.right_btn;
            View rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.schedule_tv;
            TextView scheduleTv = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTv == null) {
                break missingId;
            }

            id = R.id.status_img;
            ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
            if (statusImg == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // This call is reached only after all fourteen lookups are non-null. The cast assumes
            // the layout root is a ConstraintLayout, matching the earlier cast used for item.
            return new MediaItemBinding2((ConstraintLayout) rootView, coverImg,
                    detailedInformationTv, durationTv, isSelected, item, lineView, linkBtn, pView,
                    progressView, rateTv, rightBtn, scheduleTv, statusImg, statusTv, titleTv);
        }
        // The id left by the block is converted to its resource name, so a missing rate_tv is
        // reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

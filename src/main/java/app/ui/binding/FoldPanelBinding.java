/*
 * Collects the views of the fold_panel layout into one object: a Group, three ImageViews, a
 * LottieAnimationView, a RelativeLayout, a RecyclerView and five TextViews under a
 * ConstraintLayout root. bind runs twelve child lookups in a fixed order and builds the binding
 * only when every one succeeds; otherwise it throws with the name of the first missing id. inflate
 * and inflateWithParent inflate R.layout.fold_panel and then defer to bind. rootView and
 * parentLayout hold the same root object when built by bind, and getRoot and getRootLayout return
 * it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

public final class FoldPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
     * references in the layout, so those views are not toggled one by one here.
     */
    @NonNull
    public final Group ingGroup;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView downIcon;

    @NonNull
    public final ImageView foldIcon;

    @NonNull
    public final LottieAnimationView ingAnimation;

    /**
     * bind passes the same root to both rootView and parentLayout, so instances from bind or the
     * inflate methods have parentLayout == rootView; the public constructor itself accepts any two
     * layouts.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final RelativeLayout foldLayout;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final TextView selectAllButton;

    @NonNull
    public final TextView downText;

    @NonNull
    public final TextView foldNameText;

    @NonNull
    public final TextView foldTipText;

    @NonNull
    public final TextView ingText;

    /**
     * Stores the references as given without null checks; bind is the path that ensures each one
     * was actually found.
     */
    public FoldPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group ingGroup,
            @NonNull ImageView closeIcon,
            @NonNull ImageView downIcon,
            @NonNull ImageView foldIcon,
            @NonNull LottieAnimationView ingAnimation,
            @NonNull ConstraintLayout parentLayout,
            @NonNull RelativeLayout foldLayout,
            @NonNull RecyclerView imageList,
            @NonNull TextView selectAllButton,
            @NonNull TextView downText,
            @NonNull TextView foldNameText,
            @NonNull TextView foldTipText,
            @NonNull TextView ingText
    ) {
        this.rootView = rootView;
        this.ingGroup = ingGroup;
        this.closeIcon = closeIcon;
        this.downIcon = downIcon;
        this.foldIcon = foldIcon;
        this.ingAnimation = ingAnimation;
        this.parentLayout = parentLayout;
        this.foldLayout = foldLayout;
        this.imageList = imageList;
        this.selectAllButton = selectAllButton;
        this.downText = downText;
        this.foldNameText = foldNameText;
        this.foldTipText = foldTipText;
        this.ingText = ingText;
    }

    @NonNull
    public static FoldPanelBinding bind(@NonNull View view) {
        // Records the id under lookup before each step so the final exception can name the first
        // missing child; for example, if the first five lookups succeed and foldLayout is absent,
        // the message uses foldLayout's resource name and the remaining six lookups never run.
        int id;
        id = R.id.ingGroup;
        Group ingGroup = ViewBindings.findChildViewById(view, R.id.ingGroup);
        if (ingGroup != null) {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(view, R.id.closeIcon);
            if (closeIcon != null) {
                id = R.id.downIcon;
                ImageView downIcon = ViewBindings.findChildViewById(view, R.id.downIcon);
                if (downIcon != null) {
                    id = R.id.foldIcon;
                    ImageView foldIcon = ViewBindings.findChildViewById(view, R.id.foldIcon);
                    if (foldIcon != null) {
                        id = R.id.ingAnimation;
                        LottieAnimationView ingAnimation = ViewBindings.findChildViewById(view, R.id.ingAnimation);
                        if (ingAnimation != null) {
                            // The root view also serves as the parent layout.
                            ConstraintLayout parentLayout = (ConstraintLayout) view;
                            id = R.id.foldLayout;
                            RelativeLayout foldLayout = ViewBindings.findChildViewById(view, R.id.foldLayout);
                            if (foldLayout != null) {
                                id = R.id.imageList;
                                RecyclerView imageList = ViewBindings.findChildViewById(view, R.id.imageList);
                                if (imageList != null) {
                                    id = R.id.selectAllButton;
                                    TextView selectAllButton = ViewBindings.findChildViewById(view, R.id.selectAllButton);
                                    if (selectAllButton != null) {
                                        id = R.id.downText;
                                        TextView downText = ViewBindings.findChildViewById(view, R.id.downText);
                                        if (downText != null) {
                                            id = R.id.foldNameText;
                                            TextView foldNameText = ViewBindings.findChildViewById(view, R.id.foldNameText);
                                            if (foldNameText != null) {
                                                id = R.id.foldTipText;
                                                TextView foldTipText = ViewBindings.findChildViewById(view, R.id.foldTipText);
                                                if (foldTipText != null) {
                                                    id = R.id.ingText;
                                                    TextView ingText = ViewBindings.findChildViewById(view, R.id.ingText);
                                                    if (ingText != null) {
                                                        // parentLayout appears twice because the root fills
                                                        // both the rootView and parentLayout parameters; the
                                                        // cast that produced it throws ClassCastException,
                                                        // not the NullPointerException below, when the root
                                                        // is not a ConstraintLayout.
                                                        return new FoldPanelBinding(
                                                                parentLayout,
                                                                ingGroup,
                                                                closeIcon,
                                                                downIcon,
                                                                foldIcon,
                                                                ingAnimation,
                                                                parentLayout,
                                                                foldLayout,
                                                                imageList,
                                                                selectAllButton,
                                                                downText,
                                                                foldNameText,
                                                                foldTipText,
                                                                ingText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FoldPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FoldPanelBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflates with attachToRoot false so the returned view is the panel root, which is what
        // bind expects; attaching, when requested, is a plain addView on parent afterwards.
        View view = inflater.inflate(R.layout.fold_panel, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding, letting generic code obtain the panel root as a plain View.
        return rootView;
    }
}

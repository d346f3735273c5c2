/*
 * Binds the fold_detail layout, a ConstraintLayout root, to typed references for fifteen child
 * views: seven text views used as buttons and labels, three image views, two Lottie animation
 * views, a constraint Group, a RelativeLayout and a RecyclerView. bind walks the ids in a fixed
 * nested order and either returns a complete binding or throws naming the first absent id. inflate
 * and inflateWithParent inflate the layout and then delegate to bind. The root itself is exposed
 * twice, as root and as parentLayout.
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

public final class FoldDetailBinding implements ViewBinding {

    @NonNull
    public final TextView allSizeButton;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView downImage;

    @NonNull
    public final TextView downText;

    @NonNull
    public final TextView foldNameText;

    @NonNull
    public final RelativeLayout foldLayout;

    @NonNull
    public final ImageView foldImage;

    @NonNull
    public final TextView foldTipText;

    /**
     * A ConstraintLayout helper that applies visibility to the views it references. It is found by
     * id like any other child.
     */
    @NonNull
    public final Group ingGroup;

    @NonNull
    public final LottieAnimationView ingAnimation;

    @NonNull
    public final TextView ingText;

    @NonNull
    public final RecyclerView imageList;

    /**
     * Same object as root, so changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView selectAllButton;

    @NonNull
    public final TextView sortByButton;

    /**
     * Parameter order differs from both the field order and the lookup order in bind; for example,
     * ingGroup comes third and parentLayout eighth. Callers must follow this signature exactly,
     * because several parameters share a type and a swap would still compile.
     */
    public FoldDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView allSizeButton, @NonNull Group ingGroup, @NonNull ImageView closeImage, @NonNull ImageView downImage, @NonNull ImageView foldImage, @NonNull LottieAnimationView ingAnimation, @NonNull ConstraintLayout parentLayout, @NonNull LottieAnimationView animation, @NonNull RelativeLayout foldLayout, @NonNull RecyclerView imageList, @NonNull TextView selectAllButton, @NonNull TextView sortByButton, @NonNull TextView downText, @NonNull TextView foldNameText, @NonNull TextView foldTipText, @NonNull TextView ingText) {
        this.root = rootLayout;
        this.allSizeButton = allSizeButton;
        this.ingGroup = ingGroup;
        this.closeImage = closeImage;
        this.downImage = downImage;
        this.foldImage = foldImage;
        this.ingAnimation = ingAnimation;
        this.parentLayout = parentLayout;
        this.animation = animation;
        this.foldLayout = foldLayout;
        this.imageList = imageList;
        this.selectAllButton = selectAllButton;
        this.sortByButton = sortByButton;
        this.downText = downText;
        this.foldNameText = foldNameText;
        this.foldTipText = foldTipText;
        this.ingText = ingText;
    }

    @NonNull
    public static FoldDetailBinding bind(@NonNull View view) {
        // missingId is reassigned to each id right before it is searched, so the thrown message
        // names the first id for which findChildViewById returns null, and ids after it are never
        // looked up. For example, if down_image is absent, the message names down_image even when
        // later views such as image_list are also absent.
        int missingId = R.id.all_size_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.all_size_button);
        if (textView != null) {
            missingId = R.id.ing_group;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.ing_group);
            if (group != null) {
                // The close image is looked up under close_image_2, not close_image, so the field
                // name and the layout id differ.
                missingId = R.id.close_image_2;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_image_2);
                if (imageView != null) {
                    missingId = R.id.down_image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.down_image);
                    if (imageView2 != null) {
                        missingId = R.id.fold_image;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.fold_image);
                        if (imageView3 != null) {
                            missingId = R.id.ing_animation;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ing_animation);
                            if (lottieAnimationView != null) {
                                // The root view also serves as the parent layout
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // The root cast just above happens partway through the chain with
                                // no type check. A root that is not a ConstraintLayout throws
                                // ClassCastException there, before animation and the later ids are
                                // checked.
                                missingId = R.id.animation;
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation);
                                if (lottieAnimationView2 != null) {
                                    missingId = R.id.fold_layout;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.fold_layout);
                                    if (relativeLayout != null) {
                                        missingId = R.id.image_list;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.image_list);
                                        if (recyclerView != null) {
                                            missingId = R.id.select_all_button;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.select_all_button);
                                            if (textView2 != null) {
                                                missingId = R.id.sort_by_button;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.sort_by_button);
                                                if (textView3 != null) {
                                                    missingId = R.id.down_text;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.down_text);
                                                    if (textView4 != null) {
                                                        missingId = R.id.fold_name_text;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.fold_name_text);
                                                        if (textView5 != null) {
                                                            missingId = R.id.fold_tip_text;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.fold_tip_text);
                                                            if (textView6 != null) {
                                                                missingId = R.id.ing_text;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.ing_text);
                                                                if (textView7 != null) {
                                                                    // Reached only when all fifteen lookups succeed.
                                                                    // Each local is named by lookup order (textView2 is
                                                                    // select_all_button, textView7 is ing_text), so
                                                                    // match them to ids, not to field names, when
                                                                    // editing.
                                                                    return new FoldDetailBinding(constraintLayout, textView, group, imageView, imageView2, imageView3, lottieAnimationView, constraintLayout, lottieAnimationView2, relativeLayout, recyclerView, textView2, textView3, textView4, textView5, textView6, textView7);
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
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FoldDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent layout params and is not attached.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static FoldDetailBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout params at inflation. The view joins it
        // through addView only when attachToParent is true, and that call requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.fold_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns root with its concrete ConstraintLayout type, while getRoot returns the same object
     * typed as View to satisfy ViewBinding.
     */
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

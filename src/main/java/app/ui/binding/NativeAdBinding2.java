/*
 * Binds the second native ad layout: a RelativeLayout root with title, body, icon, main image,
 * call-to-action button, star rating and ad choices views. Both inflate overloads load
 * R.layout.native_ad2 and pass it to bind. bind looks up all fifteen children in a fixed order. It
 * returns a holder with every field set, or throws an exception naming the first id not found. The
 * holder only exposes the views and sets no content on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLButton;
import androidx.viewbinding.ViewBinding;

public final class NativeAdBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView adText;

    @NonNull
    public final FrameLayout adChoicesContainer;

    @NonNull
    public final LinearLayout adChoicesLayout;

    @NonNull
    public final LinearLayout nativeBannerLayout;

    /**
     * An ImageView from R.id.tp_mopub_native_main_image, separate from mainImageContainer below.
     */
    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView adChoiceIcon;

    @NonNull
    public final BLButton ctaButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * A RelativeLayout found at R.id.tp_native_main_image. Despite the id, this is a container,
     * not an ImageView.
     */
    @NonNull
    public final RelativeLayout mainImageContainer;

    /**
     * RatingBar from R.id.tp_native_star; starScoreText and starContainer are separate views for
     * the same star area.
     */
    @NonNull
    public final RatingBar starRating;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout starContainer;

    @NonNull
    public final TextView starScoreText;

    /**
     * Fifteen positional parameters with repeated types: four TextViews, three ImageViews and
     * three LinearLayouts. Reordering arguments can compile while attaching fields to the wrong
     * views, so the order must match the call in bind exactly.
     */
    public NativeAdBinding2(@NonNull RelativeLayout rootView, @NonNull TextView adTv,
            @NonNull FrameLayout tpAdChoicesContainer, @NonNull LinearLayout tpLlAdChoices,
            @NonNull LinearLayout tpLlNativebanner, @NonNull ImageView tpMopubNativeMainImage,
            @NonNull ImageView tpNativeAdChoice, @NonNull BLButton tpNativeCtaBtn, @NonNull ImageView tpNativeIconImage,
            @NonNull RelativeLayout tpNativeMainImage, @NonNull RatingBar tpNativeStar, @NonNull TextView tpNativeText,
            @NonNull TextView tpNativeTitle, @NonNull LinearLayout tpStarContainer, @NonNull TextView tpStarScore) {
        this.root = rootView;
        this.adText = adTv;
        this.adChoicesContainer = tpAdChoicesContainer;
        this.adChoicesLayout = tpLlAdChoices;
        this.nativeBannerLayout = tpLlNativebanner;
        this.mainImage = tpMopubNativeMainImage;
        this.adChoiceIcon = tpNativeAdChoice;
        this.ctaButton = tpNativeCtaBtn;
        this.iconImage = tpNativeIconImage;
        this.mainImageContainer = tpNativeMainImage;
        this.starRating = tpNativeStar;
        this.bodyText = tpNativeText;
        this.titleText = tpNativeTitle;
        this.starContainer = tpStarContainer;
        this.starScoreText = tpStarScore;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent: the ad root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so every child can be checked before the view joins a parent. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.native_ad2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding2 bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // Lookups run from ad_tv through tp_star_score. The id is updated before each search, so
        // only the first missing view is reported. For example, if the rating bar is absent,
        // R.id.tp_native_star is named and the text, title and star views are never searched.
        missingId: {
            id = R.id.ad_tv;
            TextView adTv = ViewBindings.findChildViewById(rootView, R.id.ad_tv);
            if (adTv != null) {
                id = R.id.tp_ad_choices_container;
                FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, R.id.tp_ad_choices_container);
                if (tpAdChoicesContainer != null) {
                    id = R.id.tp_ll_ad_choices;
                    LinearLayout tpLlAdChoices = ViewBindings.findChildViewById(rootView, R.id.tp_ll_ad_choices);
                    if (tpLlAdChoices != null) {
                        id = R.id.tp_ll_nativebanner;
                        LinearLayout tpLlNativebanner = ViewBindings.findChildViewById(rootView, R.id.tp_ll_nativebanner);
                        if (tpLlNativebanner != null) {
                            id = R.id.tp_mopub_native_main_image;
                            ImageView tpMopubNativeMainImage = ViewBindings.findChildViewById(rootView, R.id.tp_mopub_native_main_image);
                            if (tpMopubNativeMainImage != null) {
                                id = R.id.tp_native_ad_choice;
                                ImageView tpNativeAdChoice = ViewBindings.findChildViewById(rootView, R.id.tp_native_ad_choice);
                                if (tpNativeAdChoice != null) {
                                    id = R.id.tp_native_cta_btn;
                                    BLButton tpNativeCtaBtn = ViewBindings.findChildViewById(rootView, R.id.tp_native_cta_btn);
                                    if (tpNativeCtaBtn != null) {
                                        id = R.id.tp_native_icon_image;
                                        ImageView tpNativeIconImage = ViewBindings.findChildViewById(rootView, R.id.tp_native_icon_image);
                                        if (tpNativeIconImage != null) {
                                            id = R.id.tp_native_main_image;
                                            RelativeLayout tpNativeMainImage = ViewBindings.findChildViewById(rootView, R.id.tp_native_main_image);
                                            if (tpNativeMainImage != null) {
                                                id = R.id.tp_native_star;
                                                RatingBar tpNativeStar = ViewBindings.findChildViewById(rootView, R.id.tp_native_star);
                                                if (tpNativeStar != null) {
                                                    id = R.id.tp_native_text;
                                                    TextView tpNativeText = ViewBindings.findChildViewById(rootView, R.id.tp_native_text);
                                                    if (tpNativeText != null) {
                                                        id = R.id.tp_native_title;
                                                        TextView tpNativeTitle = ViewBindings.findChildViewById(rootView, R.id.tp_native_title);
                                                        if (tpNativeTitle != null) {
                                                            id = R.id.tp_star_container;
                                                            LinearLayout tpStarContainer = ViewBindings.findChildViewById(rootView, R.id.tp_star_container);
                                                            if (tpStarContainer != null) {
                                                                id = R.id.tp_star_score;
                                                                TextView tpStarScore = ViewBindings.findChildViewById(rootView, R.id.tp_star_score);
                                                                if (tpStarScore != null) {
                                                                    // The root must be a RelativeLayout, or this cast
                                                                    // throws ClassCastException.
                                                                    return new NativeAdBinding2((RelativeLayout) rootView,
                                                                        adTv, tpAdChoicesContainer, tpLlAdChoices, tpLlNativebanner, tpMopubNativeMainImage, tpNativeAdChoice, tpNativeCtaBtn, tpNativeIconImage, tpNativeMainImage, tpNativeStar, tpNativeText, tpNativeTitle, tpStarContainer, tpStarScore);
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
            break missingId;
        }
        // getResourceName yields the full resource name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

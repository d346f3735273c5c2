/*
 * Collects the RelativeLayout root and fourteen child views of one layout, among them image views,
 * a rating bar, a BLButton and several containers, into a holder of final fields. inflate creates
 * the tree, optionally attaches it, and passes the root to bind. bind resolves every child by id
 * in declaration order, stopping at the first absent one with a NullPointerException that carries
 * its resource name. Because bind reaches the constructor only after all fourteen lookups succeed,
 * an instance it returns never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLButton;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView adTv;

  /**
   * A FrameLayout, unlike tpLlAdChoices which is a LinearLayout; bind requires both.
   */
  @NonNull
  public final FrameLayout tpAdChoicesContainer;

  @NonNull
  public final LinearLayout tpLlAdChoices;

  @NonNull
  public final LinearLayout tpLlNativebanner;

  @NonNull
  public final ImageView tpMopubNativeMainImage;

  @NonNull
  public final ImageView tpNativeAdChoice;

  /**
   * BLButton comes from the com.noober.background library; the view with id tp_native_cta_btn must
   * be of that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLButton tpNativeCtaBtn;

  @NonNull
  public final ImageView tpNativeIconImage;

  /**
   * Typed RelativeLayout despite its name; the ImageView with a similar name is
   * tpMopubNativeMainImage.
   */
  @NonNull
  public final RelativeLayout tpNativeMainImage;

  @NonNull
  public final RatingBar tpNativeStar;

  @NonNull
  public final TextView tpNativeText;

  @NonNull
  public final TextView tpNativeTitle;

  @NonNull
  public final LinearLayout tpStarContainer;

  @NonNull
  public final TextView tpStarScore;

  /**
   * The public constructor does no checks of its own; only a call through bind ensures that the
   * arguments came from a matching layout and are non-null.
   */
  public NativeAdBinding(@NonNull RelativeLayout root, @NonNull TextView adTv,
      @NonNull FrameLayout tpAdChoicesContainer, @NonNull LinearLayout tpLlAdChoices,
      @NonNull LinearLayout tpLlNativebanner, @NonNull ImageView tpMopubNativeMainImage,
      @NonNull ImageView tpNativeAdChoice, @NonNull BLButton tpNativeCtaBtn,
      @NonNull ImageView tpNativeIconImage, @NonNull RelativeLayout tpNativeMainImage,
      @NonNull RatingBar tpNativeStar, @NonNull TextView tpNativeText,
      @NonNull TextView tpNativeTitle, @NonNull LinearLayout tpStarContainer,
      @NonNull TextView tpStarScore) {
    this.root = root;
    this.adTv = adTv;
    this.tpAdChoicesContainer = tpAdChoicesContainer;
    this.tpLlAdChoices = tpLlAdChoices;
    this.tpLlNativebanner = tpLlNativebanner;
    this.tpMopubNativeMainImage = tpMopubNativeMainImage;
    this.tpNativeAdChoice = tpNativeAdChoice;
    this.tpNativeCtaBtn = tpNativeCtaBtn;
    this.tpNativeIconImage = tpNativeIconImage;
    this.tpNativeMainImage = tpNativeMainImage;
    this.tpNativeStar = tpNativeStar;
    this.tpNativeText = tpNativeText;
    this.tpNativeTitle = tpNativeTitle;
    this.tpStarContainer = tpStarContainer;
    this.tpStarScore = tpStarScore;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params, and
    // the addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups, a layout lacking several ids reports only the earliest in this order;
    // for example, if both tp_native_star and tp_star_score are absent, the message names
    // tp_native_star.
    missingId: {
      id = R.id.adTv;
      TextView adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.tp_ad_choices_container;
      FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.tp_ll_ad_choices;
      LinearLayout tpLlAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (tpLlAdChoices == null) {
        break missingId;
      }

      id = R.id.tp_ll_nativebanner;
      LinearLayout tpLlNativebanner = ViewBindings.findChildViewById(rootView, id);
      if (tpLlNativebanner == null) {
        break missingId;
      }

      id = R.id.tp_mopub_native_main_image;
      ImageView tpMopubNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpMopubNativeMainImage == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_choice;
      ImageView tpNativeAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdChoice == null) {
        break missingId;
      }

      id = R.id.tp_native_cta_btn;
      BLButton tpNativeCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeCtaBtn == null) {
        break missingId;
      }

      id = R.id.tp_native_icon_image;
      ImageView tpNativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeIconImage == null) {
        break missingId;
      }

      id = R.id.tp_native_main_image;
      RelativeLayout tpNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeMainImage == null) {
        break missingId;
      }

      id = R.id.tp_native_star;
      RatingBar tpNativeStar = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeStar == null) {
        break missingId;
      }

      id = R.id.tp_native_text;
      TextView tpNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeText == null) {
        break missingId;
      }

      id = R.id.tp_native_title;
      TextView tpNativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeTitle == null) {
        break missingId;
      }

      id = R.id.tp_star_container;
      LinearLayout tpStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpStarContainer == null) {
        break missingId;
      }

      id = R.id.tp_star_score;
      TextView tpStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tpStarScore == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NativeAdBinding((RelativeLayout) rootView, adTv, tpAdChoicesContainer,
          tpLlAdChoices, tpLlNativebanner, tpMopubNativeMainImage, tpNativeAdChoice,
          tpNativeCtaBtn, tpNativeIconImage, tpNativeMainImage, tpNativeStar, tpNativeText,
          tpNativeTitle, tpStarContainer, tpStarScore);
    }
    // Reached only via a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the disguise_setting layout: inflate creates its tree, and bind fetches eight required
 * children by id. bind wraps the child with id toolbar in a ToolbarBinding2 rather than keeping
 * the raw view. The root must be a RelativeLayout. Each field is set once by the constructor, so
 * callers that reinflate need a new binding. A missing child stops bind at the first gap in its
 * alphabetical lookup order, with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.setting.SwitcherSetting;

public final class DisguiseSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Container found by the id ad_banner; the binding only holds the reference and adds no content
   * to it.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final TextView disguiseText1;

  @NonNull
  public final TextView disguiseText2;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * Only looked up by the id layout_switch and stored; the binding sets nothing on this
   * SwitcherSetting.
   */
  @NonNull
  public final SwitcherSetting layoutSwitch;

  @NonNull
  public final View line;

  /**
   * Nested binding made by ToolbarBinding2.bind from the child with id toolbar, so that child's
   * views are reached through it and not through this class.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  /**
   * Distinct from rootView although both are RelativeLayouts: this one is a child found by the id
   * top_layout.
   */
  @NonNull
  public final RelativeLayout topLayout;

  public DisguiseSettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull TextView disguiseText1, @NonNull TextView disguiseText2,
      @NonNull LinearLayout guideLayout, @NonNull SwitcherSetting layoutSwitch,
      @NonNull View line, @NonNull ToolbarBinding2 toolbar, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.disguiseText1 = disguiseText1;
    this.disguiseText2 = disguiseText2;
    this.guideLayout = guideLayout;
    this.layoutSwitch = layoutSwitch;
    this.line = line;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisguiseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisguiseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done by addView, so bind always
    // receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.disguise_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisguiseSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.disguise_text1;
      TextView disguiseText1 = ViewBindings.findChildViewById(rootView, id);
      if (disguiseText1 == null) {
        break missingId;
      }

      id = R.id.disguise_text2;
      TextView disguiseText2 = ViewBindings.findChildViewById(rootView, id);
      if (disguiseText2 == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      SwitcherSetting layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only passed to ToolbarBinding2.bind on the next
      // step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast follows all eight lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only when every child is present.
      return new DisguiseSettingBinding((RelativeLayout) rootView, adBanner, disguiseText1,
          disguiseText2, guideLayout, layoutSwitch, line, binding_toolbar, topLayout);
    }
    // id still holds the failed lookup, giving a name like "com.fentador.cylaro:id/ad_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the setting_list layout, a ConstraintLayout root with a FrameLayout, a plain View, a
 * RecyclerView and a Toolbar, to final fields. The inflate overloads inflate the layout and pass
 * it to bind. bind looks up the four children once each, in a fixed order, and throws on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SettingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adBanner;

  /**
   * Bound from the ID linView, not lineView.
   */
  @NonNull
  public final View lineView;

  /**
   * Bound from the ID settingRecycler.
   */
  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final Toolbar toolbar;

  public SettingListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull View lineView, @NonNull RecyclerView settingList, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.adBanner = adBanner;
    this.lineView = lineView;
    this.settingList = settingList;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout parameters for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is adBanner, linView, settingRecycler, toolbar. id is updated before each
      // lookup, so after a break it names the missing view.
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, R.id.adBanner);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.linView;
      View lineView = ViewBindings.findChildViewById(rootView, R.id.linView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.settingRecycler;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, R.id.settingRecycler);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SettingListBinding((ConstraintLayout) rootView, adBanner, lineView, settingList, toolbar);
    }
    // Reached only by a break; getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_menu layout: a RelativeLayout root holding three LinearLayout rows (feedback,
 * forget-pass and theme), each paired with a TextView. inflate builds the tree, and bind resolves
 * the six children by id. bind then builds the binding with the root stored twice, as rootView and
 * as popupRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final LinearLayout forgetPassLayout;

  @NonNull
  public final TextView forgetPassText;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView themeText;

  /**
   * Refers to the same object as rootView; bind passes the root, cast to RelativeLayout, for both.
   */
  @NonNull
  public final RelativeLayout popupRoot;

  /**
   * Each itemX and itemXTv argument fills the matching layout and text field, so feedback,
   * forget-pass and theme stay paired.
   */
  public PopupMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemFeedback,
      @NonNull TextView itemFeedbackTv, @NonNull LinearLayout itemForgetPass,
      @NonNull TextView itemForgetPassTv, @NonNull LinearLayout itemTheme,
      @NonNull TextView itemThemeTv, @NonNull RelativeLayout popupRoot) {
    this.rootView = rootView;
    this.feedbackLayout = itemFeedback;
    this.feedbackText = itemFeedbackTv;
    this.forgetPassLayout = itemForgetPass;
    this.forgetPassText = itemForgetPassTv;
    this.themeLayout = itemTheme;
    this.themeText = itemThemeTv;
    this.popupRoot = popupRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater does not attach the view. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each row layout is looked up before its text, feedback first and theme last. If
    // item_forget_pass_tv is the first missing id, the message names it and the theme views are
    // never looked up.
    missingId: {
      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_feedback_tv;
      TextView itemFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackTv == null) {
        break missingId;
      }

      id = R.id.item_forget_pass;
      LinearLayout itemForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (itemForgetPass == null) {
        break missingId;
      }

      id = R.id.item_forget_pass_tv;
      TextView itemForgetPassTv = ViewBindings.findChildViewById(rootView, id);
      if (itemForgetPassTv == null) {
        break missingId;
      }

      id = R.id.item_theme;
      LinearLayout itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }

      id = R.id.item_theme_tv;
      TextView itemThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeTv == null) {
        break missingId;
      }

      // popupRoot needs no lookup because it is the root itself, so it cannot trigger the
      // missing-view exception. A root that is not a RelativeLayout fails this cast with a
      // ClassCastException instead.
      RelativeLayout popupRoot = (RelativeLayout) rootView;

      return new PopupMenuBinding((RelativeLayout) rootView, itemFeedback, itemFeedbackTv,
          itemForgetPass, itemForgetPassTv, itemTheme, itemThemeTv, popupRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

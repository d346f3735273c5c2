/*
 * Holds the RelativeLayout root and eight children of one layout: three image views, a plain View,
 * a CheckBox and three text views. inflate creates the tree, optionally attaches it and passes its
 * root to bind. bind resolves the eight children by id in declaration order and creates the holder
 * only when none is missing; otherwise it throws a NullPointerException naming the first absent
 * id. Every field is final, so one instance stays tied to the one view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivEmailPrompt;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivSettingRed;

  /**
   * Kept as a plain View, so bind accepts any view type under the line id.
   */
  @NonNull
  public final View line;

  /**
   * tvBoxCheckbox is a CheckBox despite its tv prefix; bind requires the view with id
   * tvBoxCheckbox to be a CheckBox, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CheckBox tvBoxCheckbox;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The public constructor does no checks; only a call through bind ensures that the arguments are
   * non-null and come from a matching layout.
   */
  public SettingItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivEmailPrompt,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivSettingRed, @NonNull View line,
      @NonNull CheckBox tvBoxCheckbox, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemText, @NonNull TextView tvItemTitle) {
    this.root = root;
    this.ivEmailPrompt = ivEmailPrompt;
    this.ivItemArrow = ivItemArrow;
    this.ivSettingRed = ivSettingRed;
    this.line = line;
    this.tvBoxCheckbox = tvBoxCheckbox;
    this.tvItemContent = tvItemContent;
    this.tvItemText = tvItemText;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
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
   * Shorthand with no parent, so the root gets no layout params from a parent and stays
   * unattached.
   */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below attaches the root and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix camelCase and snake_case, but each is looked up the same way; for example, if
    // both line and tv_item_text are missing, only line is reported because it is checked first.
    missingId: {
      id = R.id.ivEmailPrompt;
      ImageView ivEmailPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailPrompt == null) {
        break missingId;
      }

      id = R.id.iv_item_arrow;
      ImageView ivItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemArrow == null) {
        break missingId;
      }

      id = R.id.ivSettingRed;
      ImageView ivSettingRed = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBoxCheckbox;
      CheckBox tvBoxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new SettingItemBinding((RelativeLayout) rootView, ivEmailPrompt, ivItemArrow,
          ivSettingRed, line, tvBoxCheckbox, tvItemContent, tvItemText, tvItemTitle);
    }
    // Reached only via a break; getResourceName gives the readable name of the id that failed, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

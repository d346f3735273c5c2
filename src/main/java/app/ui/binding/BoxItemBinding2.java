/*
 * Wraps the box_item layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree from the layout and pass
 * it to bind. bind finds each required child by id and stops at the first one absent; if all are
 * found, it passes them with the root to the constructor. getRoot and getRootLayout return the
 * same RelativeLayout: getRoot as the plain View the ViewBinding interface asks for, getRootLayout
 * with its concrete type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BoxItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the constructor's fatherSize argument, which callers pass second, right after the
   * root.
   */
  @NonNull
  public final RelativeLayout parentSize;

  @NonNull
  public final ImageView boxArrow;

  @NonNull
  public final ImageView boxIcon;

  /**
   * Holds the argument passed as parentLine. bind finds it by the line id and keeps it as a plain
   * View, so only View methods are reachable through it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout topItem;

  @NonNull
  public final TextView boxHoleCount;

  @NonNull
  public final TextView boxHoleMessage;

  @NonNull
  public final TextView boxName;

  @NonNull
  public final TextView boxTime;

  public BoxItemBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fatherSize,
      @NonNull ImageView ivBoxArrow, @NonNull ImageView ivBoxIcon, @NonNull View parentLine,
      @NonNull RelativeLayout topItem, @NonNull TextView tvBoxHoleCount,
      @NonNull TextView tvBoxHoleMsg, @NonNull TextView tvBoxName, @NonNull TextView tvBoxTime) {
    this.rootView = rootView;
    this.parentSize = fatherSize;
    this.boxArrow = ivBoxArrow;
    this.boxIcon = ivBoxIcon;
    this.line = parentLine;
    this.topItem = topItem;
    this.boxHoleCount = tvBoxHoleCount;
    this.boxHoleMessage = tvBoxHoleMsg;
    this.boxName = tvBoxName;
    this.boxTime = tvBoxTime;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the layout's root has no container to
    // take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for the root's layout params without
    // attaching. Attaching happens below and only when asked, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labeled block skips the return and falls to the throw, with id still
    // holding the failed lookup. For example, if box_icon is absent after parent_size and
    // box_arrow were found, the message names box_icon and the later ids are never checked.
    missingId: {
      id = R.id.parent_size;
      RelativeLayout parentSize = ViewBindings.findChildViewById(rootView, id);
      if (parentSize == null) {
        break missingId;
      }

      id = R.id.box_arrow;
      ImageView boxArrow = ViewBindings.findChildViewById(rootView, id);
      if (boxArrow == null) {
        break missingId;
      }

      id = R.id.box_icon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_item;
      RelativeLayout topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      id = R.id.box_hole_count;
      TextView boxHoleCount = ViewBindings.findChildViewById(rootView, id);
      if (boxHoleCount == null) {
        break missingId;
      }

      id = R.id.box_hole_message;
      TextView boxHoleMessage = ViewBindings.findChildViewById(rootView, id);
      if (boxHoleMessage == null) {
        break missingId;
      }

      id = R.id.box_name;
      TextView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      id = R.id.box_time;
      TextView boxTime = ViewBindings.findChildViewById(rootView, id);
      if (boxTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the bound root to
      // be a RelativeLayout; any other root type throws ClassCastException here.
      return new BoxItemBinding2((RelativeLayout) rootView, parentSize, boxArrow, boxIcon, line,
          topItem, boxHoleCount, boxHoleMessage, boxName, boxTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

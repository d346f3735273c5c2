/*
 * Wraps an inflated box_guide layout, exposing its count and description texts, three head icons
 * and a brush container as typed fields. bind resolves children one id at a time and stops at the
 * first absent one, reporting its resource name. The inflate overloads just build the tree and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [box_guide]. */
public final class BoxGuideBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView boxMessGuideCount;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull public final RelativeLayout boxMessGuideHead;

  /**
   * Filled from head_icon_3; the two icons below come from head_icon_4 and head_icon_5, so each
   * field number and its id number differ by two.
   */
  @NonNull public final View ivHeadIcon1;

  @NonNull public final View ivHeadIcon2;

  @NonNull public final View ivHeadIcon3;

  @NonNull public final RelativeLayout layoutBrush;

  @NonNull public final TextView tvBoxGuideDesc;

  public BoxGuideBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView boxMessGuideCount,
      @NonNull RelativeLayout boxMessGuideHead,
      @NonNull View ivHeadIcon1,
      @NonNull View ivHeadIcon2,
      @NonNull View ivHeadIcon3,
      @NonNull RelativeLayout layoutBrush,
      @NonNull TextView tvBoxGuideDesc) {
    this.rootView = rootView;
    this.boxMessGuideCount = boxMessGuideCount;
    this.boxMessGuideHead = boxMessGuideHead;
    this.ivHeadIcon1 = ivHeadIcon1;
    this.ivHeadIcon2 = ivHeadIcon2;
    this.ivHeadIcon3 = ivHeadIcon3;
    this.layoutBrush = layoutBrush;
    this.tvBoxGuideDesc = tvBoxGuideDesc;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after any break, it holds the id that came
    // back null; lookups run in field order, so only the first missing view is reported.
    missingId:
    {
      id = R.id.guide_count_text;
      TextView boxMessGuideCount = ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuideCount == null) {
        break missingId;
      }

      // No lookup and no null check here: the head is the root itself, so this step never breaks
      // out of the block.
      RelativeLayout boxMessGuideHead = (RelativeLayout) rootView;

      id = R.id.head_icon_3;
      View ivHeadIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon1 == null) {
        break missingId;
      }

      id = R.id.head_icon_4;
      View ivHeadIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon2 == null) {
        break missingId;
      }

      id = R.id.head_icon_5;
      View ivHeadIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon3 == null) {
        break missingId;
      }

      id = R.id.brush_layout;
      RelativeLayout layoutBrush = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrush == null) {
        break missingId;
      }

      id = R.id.guide_desc_text;
      TextView tvBoxGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxGuideDesc == null) {
        break missingId;
      }

      return new BoxGuideBinding(
          (RelativeLayout) rootView,
          boxMessGuideCount,
          boxMessGuideHead,
          ivHeadIcon1,
          ivHeadIcon2,
          ivHeadIcon3,
          layoutBrush,
          tvBoxGuideDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing brush_layout is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BoxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.box_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the views of the box_mess_guide layout, which has a RelativeLayout root, into one object
 * of final fields so callers reach them without repeated lookups. Each inflate overload creates
 * the layout and passes its root to bind. bind finds each child by ID. For the three
 * BrireNorBinding4 blocks and the head block, it hands the found view to that type's own bind and
 * keeps the nested binding rather than the raw view. A binding is built only when every required
 * view was found; otherwise bind throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.noober.background.view.BLButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoxMessGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxMessGuide1;

  /**
   * This is a nested binding, not a View, so the views of the included block are reached through
   * its own fields; boxMessGuide3 and boxMessGuide4 are built the same way.
   */
  @NonNull
  public final BrireNorBinding4 boxMessGuide2;

  @NonNull
  public final BrireNorBinding4 boxMessGuide3;

  @NonNull
  public final BrireNorBinding4 boxMessGuide4;

  /**
   * Nested binding built by BoxGuideBinding.bind from the view found under
   * R.id.box_mess_guide_head.
   */
  @NonNull
  public final BoxGuideBinding boxMessGuideHead;

  @NonNull
  public final BLButton boxMessGuideSet;

  @NonNull
  public final FrameLayout layoutBoxMessGuideHead;

  /**
   * Stores the given references with no lookup or check; bind is the path that fills them from one
   * inflated box_mess_guide tree.
   */
  public BoxMessGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxMessGuide1, @NonNull BrireNorBinding4 boxMessGuide2,
      @NonNull BrireNorBinding4 boxMessGuide3, @NonNull BrireNorBinding4 boxMessGuide4,
      @NonNull BoxGuideBinding boxMessGuideHead, @NonNull BLButton boxMessGuideSet,
      @NonNull FrameLayout layoutBoxMessGuideHead) {
    this.rootView = rootView;
    this.boxMessGuide1 = boxMessGuide1;
    this.boxMessGuide2 = boxMessGuide2;
    this.boxMessGuide3 = boxMessGuide3;
    this.boxMessGuide4 = boxMessGuide4;
    this.boxMessGuideHead = boxMessGuideHead;
    this.boxMessGuideSet = boxMessGuideSet;
    this.layoutBoxMessGuideHead = layoutBoxMessGuideHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxMessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxMessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the value handed to bind is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.box_mess_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxMessGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast below assumes the view with this ID is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.box_mess_guide_1;
      LinearLayout boxMessGuide1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuide1 == null) {
        break missingId;
      }

      id = R.id.box_mess_guide_2;
      View boxMessGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuide2 == null) {
        break missingId;
      }
      // Each included block must satisfy BrireNorBinding4's own required children, or binding stops
      // here.
      BrireNorBinding4 binding_boxMessGuide2 = BrireNorBinding4.bind(boxMessGuide2);

      id = R.id.box_mess_guide_3;
      View boxMessGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuide3 == null) {
        break missingId;
      }
      BrireNorBinding4 binding_boxMessGuide3 = BrireNorBinding4.bind(boxMessGuide3);

      id = R.id.box_mess_guide_4;
      View boxMessGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuide4 == null) {
        break missingId;
      }
      BrireNorBinding4 binding_boxMessGuide4 = BrireNorBinding4.bind(boxMessGuide4);

      id = R.id.box_mess_guide_head;
      View boxMessGuideHead = ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuideHead == null) {
        break missingId;
      }
      BoxGuideBinding binding_boxMessGuideHead = BoxGuideBinding.bind(boxMessGuideHead);

      id = R.id.box_mess_guide_set;
      BLButton boxMessGuideSet = (BLButton) ViewBindings.findChildViewById(rootView, id);
      if (boxMessGuideSet == null) {
        break missingId;
      }

      id = R.id.layout_box_mess_guide_head;
      FrameLayout layoutBoxMessGuideHead = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxMessGuideHead == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout, so bind on any other root
      // fails here, after all children were already found.
      return new BoxMessGuideBinding((RelativeLayout) rootView, boxMessGuide1,
          binding_boxMessGuide2, binding_boxMessGuide3, binding_boxMessGuide4,
          binding_boxMessGuideHead, boxMessGuideSet, layoutBoxMessGuideHead);
    }
    // id still holds the ID of the lookup that failed. For example, if only box_mess_guide_set is
    // absent, every earlier lookup succeeds, and the message ends with id/box_mess_guide_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the home layout: a ConstraintLayout root with image views, a selection-count text, plain
 * and compat linear containers, a mask frame, a tab view and a non-swipeable pager. inflate loads
 * the layout and calls bind. bind performs twelve lookups in a fixed order and builds the binding
 * from their results. The first id with no matching view ends the search, and bind throws a
 * NullPointerException that carries that id's resource name. No nested binding is created, so
 * every field is a view found directly under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.NonSwipeableViewPager;
import com.fentador.cylaro.widget.masktab.MaskTabView;
import com.noober.background.view.BLFrameLayout;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cloudButton;

  /**
   * Declared with the concrete frame-layout subclass, so the view under maskView must be of that
   * class or a subclass.
   */
  @NonNull
  public final BLFrameLayout maskView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView newNoteButton;

  /**
   * Typed as a plain LinearLayout here, while selectToolbar and toolbar use LinearLayoutCompat.
   * The declared type must match the class used in the layout, or bind's assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout normalToolbar;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final TextView selectCountText;

  @NonNull
  public final LinearLayoutCompat selectToolbar;

  @NonNull
  public final MaskTabView tabView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Parameters are stored in the fields of the same order; back, cloud, more, newNote, selectAll
   * and viewpager map to the fields with longer names. Six ImageView parameters sit next to each
   * other, so swapping any two in a call still compiles but binds the wrong views.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView cloud, @NonNull BLFrameLayout maskView,
      @NonNull ImageView more, @NonNull ImageView newNote,
      @NonNull LinearLayout normalToolbar, @NonNull ImageView selectAll,
      @NonNull TextView selectCount, @NonNull LinearLayoutCompat selectToolbar,
      @NonNull MaskTabView tabView, @NonNull LinearLayoutCompat toolbar,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = back;
    this.cloudButton = cloud;
    this.maskView = maskView;
    this.moreButton = more;
    this.newNoteButton = newNote;
    this.normalToolbar = normalToolbar;
    this.selectAllButton = selectAll;
    this.selectCountText = selectCount;
    this.selectToolbar = selectToolbar;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. It is attached on the
    // next line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix camelCase names such as backButton with snake_case names such as
      // new_note_button, and each is used exactly as declared in R.id. Renaming an id in the
      // layout means changing it here as well.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cloudButton;
      ImageView cloudButton = ViewBindings.findChildViewById(rootView, id);
      if (cloudButton == null) {
        break missingId;
      }

      id = R.id.maskView;
      // The generic lookup takes its type from this declaration. A view with the maskView id but a
      // different class fails here with a ClassCastException, not with the missing-view exception.
      BLFrameLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.new_note_button;
      ImageView newNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButton == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      LinearLayout normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_count_text;
      TextView selectCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectCountText == null) {
        break missingId;
      }

      id = R.id.select_toolbar;
      LinearLayoutCompat selectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectToolbar == null) {
        break missingId;
      }

      id = R.id.tabView;
      MaskTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // viewPager is checked last. For example, if both tabView and viewPager are absent, the
      // break happens at tabView, so the message names tabView.
      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass; any other type fails at this cast.
      return new HomeBinding((ConstraintLayout) rootView, backButton, cloudButton, maskView,
          moreButton, newNoteButton, normalToolbar, selectAllButton, selectCountText, selectToolbar,
          tabView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

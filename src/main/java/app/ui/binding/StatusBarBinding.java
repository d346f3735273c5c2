/*
 * Binds the status_bar layout: a FrameLayout root with a back image, a select image, a status bar
 * frame, a divider view, a title text, a LinearLayout and a ViewPager2. inflate creates the root,
 * and bind looks up all seven children in field order before it builds the binding. Several fields
 * are named differently from the ids they are read from, so the layout ids, not the field names,
 * decide what each lookup finds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BLImageView selectButton;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final View statusBarDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position, so bind's call order must match this parameter list. The
   * parameter statusBar1 is stored as statusBarDivider.
   */
  public StatusBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull BLImageView select, @NonNull FrameLayout statusBar,
      @NonNull View statusBar1, @NonNull TextView title,
      @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImage = back;
    this.selectButton = select;
    this.statusBar = statusBar;
    this.statusBarDivider = statusBar1;
    this.titleText = title;
    this.toolbarLayout = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so bind casts the layout root. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Four fields read differently named ids. backImage comes from R.id.backButton, selectButton
      // from R.id.selectImage, titleText from R.id.titleView, and toolbarLayout from R.id.toolbar.
      // Renaming a field does not change its lookup.
      id = R.id.backButton;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.selectImage;
      BLImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBarDivider;
      View statusBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusBarDivider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // This id uses an underscore, as status_bar does. If it is absent, the six earlier lookups
      // have already succeeded and the error names only view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new StatusBarBinding((FrameLayout) rootView, backImage, selectButton, statusBar,
          statusBarDivider, titleText, toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo_edit screen under a LinearLayoutCompat root: a back button, a title, a select
 * button, a status bar view, a ViewPager2, and a MaterialCardView bottomBar with delete and rotate
 * items. bind looks up nine children in order and builds the holder only when all of them exist,
 * and inflate always goes through bind. Field names mostly mirror their ids, with one exception:
 * the toolbar id is stored as toolbarLayout, typed as a LinearLayout rather than as a nested
 * binding. The statusBar entry is a plain View, so only its presence is checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class PhotoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialCardView bottomBar;

  /**
   * itemDelete and itemRotate are LinearLayoutCompat containers rather than buttons; this binding
   * only stores them.
   */
  @NonNull
  public final LinearLayoutCompat itemDelete;

  @NonNull
  public final LinearLayoutCompat itemRotate;

  /**
   * Typed as BLImageView, so the view at selectButton must be that class or the assignment from
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final BLImageView selectButton;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.toolbar, so its name does not match its id. It is held as a LinearLayout
   * here, unlike the nested toolbar bindings used by other layouts in this package.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public PhotoEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView backButton,
      @NonNull MaterialCardView bottomBar, @NonNull LinearLayoutCompat itemDelete,
      @NonNull LinearLayoutCompat itemRotate, @NonNull BLImageView selectButton,
      @NonNull View statusBar, @NonNull TextView titleText, @NonNull LinearLayout toolbarLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.itemDelete = itemDelete;
    this.itemRotate = itemRotate;
    this.selectButton = selectButton;
    this.statusBar = statusBar;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the photo_edit root itself, which bind casts to
    // LinearLayoutCompat. The parent, when given, only shapes layout params until the addView
    // below.
    View root = inflater.inflate(R.layout.photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      MaterialCardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      LinearLayoutCompat itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemRotate;
      LinearLayoutCompat itemRotate = ViewBindings.findChildViewById(rootView, id);
      if (itemRotate == null) {
        break missingId;
      }

      id = R.id.selectButton;
      BLImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id resolves to a LinearLayout here. If the layout places a different view type
      // under that id, this assignment fails with ClassCastException instead of the missing-view
      // message.
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat, and all nine children have been found by this
      // point.
      return new PhotoEditBinding((LinearLayoutCompat) rootView, backButton, bottomBar, itemDelete,
          itemRotate, selectButton, statusBar, titleText, toolbarLayout, viewPager);
    }
    // id holds the first id whose lookup returned null. A missing viewPager, for instance, is only
    // detected after the other eight lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

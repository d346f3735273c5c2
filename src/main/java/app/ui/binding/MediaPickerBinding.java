/*
 * Binds the media_picker_2 layout: a ConstraintLayout screen with a toolbar, four tab text views,
 * a type group, a content list, loading, scanning and state views, a status bar and a nested
 * bottom bar. The inflate overloads build the tree and call bind. bind resolves seventeen children
 * by id in a fixed order, wraps bottom_bar in a FolderCardBinding, and uses the root itself as
 * mainLayout. The first absent id ends the lookup with an exception naming it; otherwise every
 * reference is stored in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;
import com.google.android.flexbox.FlexboxLayout;
import com.fentador.cylaro.widget.LoadStateView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class MediaPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView audiosTab;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * bottomBar is a nested binding, not a view; its own fields reach the views under bottom_bar.
   */
  @NonNull
  public final FolderCardBinding bottomBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView docsTab;

  @NonNull
  public final LoadStateView loadStateView;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * mainLayout is the same object as rootView. bind assigns it from the root instead of finding it
   * by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView otherTab;

  @NonNull
  public final FrameLayout scanningView;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final BLTextView stateText;

  @NonNull
  public final BLLinearLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final FlexboxLayout typeGroup;

  public MediaPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTab,
      @NonNull TextView audiosTab, @NonNull AppCompatImageView backButton,
      @NonNull FolderCardBinding bottomBar, @NonNull RecyclerView contentList,
      @NonNull TextView docsTab, @NonNull LoadStateView loadStateView,
      @NonNull LottieAnimationView loadingView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView otherTab, @NonNull FrameLayout scanningView,
      @NonNull ImageView selectAllButton, @NonNull BLTextView stateText,
      @NonNull BLLinearLayout stateLayout, @NonNull FrameLayout statusBar,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat toolbar,
      @NonNull FlexboxLayout typeGroup) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.audiosTab = audiosTab;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.contentList = contentList;
    this.docsTab = docsTab;
    this.loadStateView = loadStateView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.otherTab = otherTab;
    this.scanningView = scanningView;
    this.selectAllButton = selectAllButton;
    this.stateText = stateText;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated from media_picker_2 without letting the inflater attach it. Adding
    // happens only through addView below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.media_picker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Order matters only for the error. If both all_tab and type_group are absent, id still holds
    // R.id.all_tab when the break fires, so only that one is reported.
    missingId: {
      id = R.id.all_tab;
      TextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.audios_tab;
      TextView audiosTab = ViewBindings.findChildViewById(rootView, id);
      if (audiosTab == null) {
        break missingId;
      }

      // backButton is read from the id back_view, so the field name and the id differ.
      id = R.id.back_view;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. An exception from
      // FolderCardBinding.bind therefore surfaces before content_list and the later ids are
      // checked.
      FolderCardBinding bindingBottomBar = FolderCardBinding.bind(bottomBar);

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.docs_tab;
      TextView docsTab = ViewBindings.findChildViewById(rootView, id);
      if (docsTab == null) {
        break missingId;
      }

      id = R.id.load_state_view;
      // The typed assignment inserts a cast. A view under load_state_view that is not a
      // LoadStateView throws ClassCastException instead of the missing-view error.
      LoadStateView loadStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root doubles as mainLayout without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before other_tab and the later ids are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.other_tab;
      TextView otherTab = ViewBindings.findChildViewById(rootView, id);
      if (otherTab == null) {
        break missingId;
      }

      id = R.id.scanning_view;
      FrameLayout scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      // selectAllButton comes from select_all_button_2, and titleText below comes from title_tv_2,
      // so the layout must define these suffixed ids.
      id = R.id.select_all_button_2;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.state_text;
      BLTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_tv_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_group;
      FlexboxLayout typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLayout, and both refer to the same
      // ConstraintLayout.
      return new MediaPickerBinding((ConstraintLayout) rootView, allTab, audiosTab, backButton,
          bindingBottomBar, contentList, docsTab, loadStateView, loadingView, mainLayout, otherTab,
          scanningView, selectAllButton, stateText, stateLayout, statusBar, titleText, toolbar,
          typeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_activity layout: a RelativeLayout with a ViewPager, two ViewStubs, a MaskTabView,
 * a bottom RelativeLayout, a line view, an AddFloatButton and an included toolbar. inflate creates
 * the tree from the resource and passes the root to bind, which looks up each child by id in
 * order. For the toolbar, bind hands the found view to ItemToolbarBinding.bind, so that field
 * holds a nested binding rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.addbutton.AddFloatButton;
import com.fentador.cylaro.widget.masktab.MaskTabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager folderPager;

  /**
   * The stub object is stored as found. A ViewStub replaces itself in its parent when inflated, so
   * this field keeps pointing at the stub, not at the layout it produces.
   */
  @NonNull
  public final ViewStub bottomListStub;

  @NonNull
  public final ViewStub bottomSimpleStub;

  @NonNull
  public final MaskTabView imageFolderTab;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AddFloatButton addButton;

  /**
   * Nested binding for the included toolbar layout, built from the view with the toolbar id.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Parameters ifBottomList, ifBottomSimple, itemBottom and mainMenuFolder map to bottomListStub,
   * bottomSimpleStub, bottomLayout and addButton.
   */
  public MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager folderPager,
      @NonNull ViewStub ifBottomList, @NonNull ViewStub ifBottomSimple,
      @NonNull MaskTabView imageFolderTab, @NonNull RelativeLayout itemBottom, @NonNull View line,
      @NonNull AddFloatButton mainMenuFolder, @NonNull ItemToolbarBinding toolbar) {
    this.rootView = rootView;
    this.folderPager = folderPager;
    this.bottomListStub = ifBottomList;
    this.bottomSimpleStub = ifBottomSimple;
    this.imageFolderTab = imageFolderTab;
    this.bottomLayout = itemBottom;
    this.line = line;
    this.addButton = mainMenuFolder;
    this.toolbar = toolbar;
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
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups go folder_pager, if_bottom_list, if_bottom_simple, image_folder_tab, item_bottom,
    // line, main_menu_folder, toolbar. id names the first one that is not found.
    missingId: {
      id = R.id.folder_pager;
      ViewPager folderPager = ViewBindings.findChildViewById(rootView, id);
      if (folderPager == null) {
        break missingId;
      }

      id = R.id.if_bottom_list;
      ViewStub ifBottomList = ViewBindings.findChildViewById(rootView, id);
      if (ifBottomList == null) {
        break missingId;
      }

      id = R.id.if_bottom_simple;
      ViewStub ifBottomSimple = ViewBindings.findChildViewById(rootView, id);
      if (ifBottomSimple == null) {
        break missingId;
      }

      id = R.id.image_folder_tab;
      MaskTabView imageFolderTab = ViewBindings.findChildViewById(rootView, id);
      if (imageFolderTab == null) {
        break missingId;
      }

      id = R.id.item_bottom;
      RelativeLayout itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_menu_folder;
      AddFloatButton mainMenuFolder = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuFolder == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so a missing id is reported like the others;
      // only then is it bound.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates from here directly and does not pass
      // through the missingId message below.
      ItemToolbarBinding binding_toolbar = ItemToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new MainActivityBinding((RelativeLayout) rootView, folderPager, ifBottomList,
          ifBottomSimple, imageFolderTab, itemBottom, line, mainMenuFolder, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

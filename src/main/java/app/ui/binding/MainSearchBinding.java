/*
 * Binds the main search layout to typed fields: a RelativeLayout root with a search field, several
 * icons, a title, a SlidingTabLayout, a ViewPager and two nested RelativeLayouts. Inflating hands
 * the new root to bind. bind finds all ten children by id and returns a binding only if none is
 * missing; otherwise it throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentador.cylaro.R;

public final class MainSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView idSearchIcon;

  @NonNull
  public final ViewPager mainPage;

  @NonNull
  public final RelativeLayout searcLayout;

  @NonNull
  public final ImageView setRedDot;

  @NonNull
  public final ImageView setting;

  /**
   * bind only locates this tab layout; it does not connect it to mainPage.
   */
  @NonNull
  public final SlidingTabLayout tabManin;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout viewBar;

  public MainSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backSearch,
      @NonNull EditText etSearch, @NonNull ImageView idSearchIcon, @NonNull ViewPager mainPage,
      @NonNull RelativeLayout searcLayout, @NonNull ImageView setRedDot,
      @NonNull ImageView setting, @NonNull SlidingTabLayout tabManin, @NonNull TextView title,
      @NonNull RelativeLayout viewBar) {
    this.rootView = rootView;
    this.backSearch = backSearch;
    this.etSearch = etSearch;
    this.idSearchIcon = idSearchIcon;
    this.mainPage = mainPage;
    this.searcLayout = searcLayout;
    this.setRedDot = setRedDot;
    this.setting = setting;
    this.tabManin = tabManin;
    this.title = title;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attaching, parent must be non-null; it receives
    // the root after inflation.
    View root = inflater.inflate(R.layout.main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Ten lookups run in field order, from back_search to view_bar. For example, if et_search and
    // main_page are both absent, the exception names et_search and main_page is never searched.
    missingId: {
      id = R.id.back_search;
      ImageView backSearch = ViewBindings.findChildViewById(rootView, id);
      if (backSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The assignment casts the found view, so an et_search element that is not an EditText
      // throws ClassCastException instead of breaking out.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.id_search_icon;
      ImageView idSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (idSearchIcon == null) {
        break missingId;
      }

      id = R.id.main_page;
      ViewPager mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.searc_layout;
      RelativeLayout searcLayout = ViewBindings.findChildViewById(rootView, id);
      if (searcLayout == null) {
        break missingId;
      }

      id = R.id.set_red_dot;
      ImageView setRedDot = ViewBindings.findChildViewById(rootView, id);
      if (setRedDot == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tab_manin;
      SlidingTabLayout tabManin = ViewBindings.findChildViewById(rootView, id);
      if (tabManin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // view_bar is checked last, so its absence is reported only when every other child exists.
      RelativeLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MainSearchBinding((RelativeLayout) rootView, backSearch, etSearch, idSearchIcon,
          mainPage, searcLayout, setRedDot, setting, tabManin, title, viewBar);
    }
    // getResourceName converts the failing int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

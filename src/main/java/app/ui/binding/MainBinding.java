/*
 * Gives typed access to the children of the fragment_main layout, the largest binding here, with a
 * RelativeLayout root and many custom widgets. Inflating and binding follow the same flow as the
 * other bindings: inflate creates the tree without attaching, then bind resolves each child in a
 * fixed order. Binding stops at the first missing id. One child, guideLine, is not stored as a
 * view but wrapped in a nested SingleTextBinding2, so callers reach its contents through that
 * object. Every field is final and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.GradientProgressBar;
import com.fentador.cylaro.widget.addbutton.AddFloatButton;
import com.youth.banner.Banner;
import com.fentador.cylaro.widget.setting.ItemMain;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView cleanIv;

  @NonNull
  public final ConstraintLayout cleanerCl;

  @NonNull
  public final ItemMain disguiseCacl;

  @NonNull
  public final AppCompatTextView endSizeTv;

  /**
   * Holds a nested binding built from the guideLine child rather than the view itself, so code
   * that needs the child's parts goes through this object.
   */
  @NonNull
  public final SingleTextBinding2 guideLine;

  @NonNull
  public final ItemMain intruderSelfie;

  @NonNull
  public final ItemMain itemEmail;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Stored as a plain View, so any view type under line1 passes the lookup and the assignment.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AddFloatButton mainMenu;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final GradientProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final AppCompatTextView startSizeTv;

  @NonNull
  public final TextView tvDownCount;

  @NonNull
  public final ImageView tvRedSmall;

  @NonNull
  public final TextView tvSearch;

  public MainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull AppCompatImageView arrowIv, @NonNull Banner banner, @NonNull AppCompatImageView cleanIv,
      @NonNull ConstraintLayout cleanerCl, @NonNull ItemMain disguiseCacl,
      @NonNull AppCompatTextView endSizeTv, @NonNull SingleTextBinding2 guideLine,
      @NonNull ItemMain intruderSelfie, @NonNull ItemMain itemEmail, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSearch, @NonNull View line1, @NonNull AddFloatButton mainMenu,
      @NonNull RecyclerView mainRecycler, @NonNull GradientProgressBar progressBar,
      @NonNull RelativeLayout rlSearch, @NonNull AppCompatTextView startSizeTv,
      @NonNull TextView tvDownCount, @NonNull ImageView tvRedSmall, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.arrowIv = arrowIv;
    this.banner = banner;
    this.cleanIv = cleanIv;
    this.cleanerCl = cleanerCl;
    this.disguiseCacl = disguiseCacl;
    this.endSizeTv = endSizeTv;
    this.guideLine = guideLine;
    this.intruderSelfie = intruderSelfie;
    this.itemEmail = itemEmail;
    this.ivDownload = ivDownload;
    this.ivSearch = ivSearch;
    this.line1 = line1;
    this.mainMenu = mainMenu;
    this.mainRecycler = mainRecycler;
    this.progressBar = progressBar;
    this.rlSearch = rlSearch;
    this.startSizeTv = startSizeTv;
    this.tvDownCount = tvDownCount;
    this.tvRedSmall = tvRedSmall;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a container's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false means root is the layout root and not the parent. bind
    // needs that root so it can search beneath it and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was not
    // found. For example, if ad_banner and arrow_iv exist but banner does not, the third check
    // breaks with id equal to R.id.banner, and later children are never searched.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clean_iv;
      AppCompatImageView cleanIv = ViewBindings.findChildViewById(rootView, id);
      if (cleanIv == null) {
        break missingId;
      }

      id = R.id.cleaner_cl;
      ConstraintLayout cleanerCl = ViewBindings.findChildViewById(rootView, id);
      if (cleanerCl == null) {
        break missingId;
      }

      id = R.id.disguise_cacl;
      ItemMain disguiseCacl = ViewBindings.findChildViewById(rootView, id);
      if (disguiseCacl == null) {
        break missingId;
      }

      id = R.id.end_size_tv;
      AppCompatTextView endSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (endSizeTv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // Looked up as a plain View, because only its presence is checked here. The typed access
      // comes from the nested binding built right after.
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }
      // Hands the guideLine subtree to SingleTextBinding2.bind, which works from guideLine instead
      // of the whole tree. This runs before the remaining lookups, so anything it throws
      // propagates before a later missing id here could be reported. It cannot change id, which is
      // a local of this method.
      SingleTextBinding2 binding_guideLine = SingleTextBinding2.bind(guideLine);

      id = R.id.intruderSelfie;
      ItemMain intruderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (intruderSelfie == null) {
        break missingId;
      }

      id = R.id.item_email;
      ItemMain itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.main_menu;
      AddFloatButton mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // GradientProgressBar and the other custom widgets are cast on assignment from the generic
      // lookup, so a different view type under the same id raises ClassCastException at that line.
      GradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.start_size_tv;
      AppCompatTextView startSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (startSizeTv == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      TextView tvDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_red_small;
      ImageView tvRedSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvRedSmall == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The constructor receives binding_guideLine, not the raw guideLine view. The root cast to
      // RelativeLayout runs only after all lookups succeed.
      return new MainBinding((RelativeLayout) rootView, adBanner, arrowIv, banner, cleanIv,
          cleanerCl, disguiseCacl, endSizeTv, binding_guideLine, intruderSelfie, itemEmail,
          ivDownload, ivSearch, line1, mainMenu, mainRecycler, progressBar, rlSearch, startSizeTv,
          tvDownCount, tvRedSmall, tvSearch);
    }
    // Reached only by a break, when id holds the missing child's id. getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

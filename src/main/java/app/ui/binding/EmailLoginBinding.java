/*
 * Gives typed, final access to the activity_email_login layout's view tree. The inflate methods
 * create the layout and pass its root to bind, and bind looks up the seven required child views by
 * id before it constructs the object. A missing child stops construction with an exception naming
 * its id, so an instance made by bind never holds a null field. Callers put getRoot's view on
 * screen and then work through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.EmailAutoTextView;

public final class EmailLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final EmailAutoTextView autoEmailEt;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button btnConform;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvContentTop;

  @NonNull
  public final RelativeLayout viewBar;

  public EmailLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull EmailAutoTextView autoEmailEt, @NonNull ImageView backArrow,
      @NonNull Button btnConform, @NonNull ImageView ivTopIcon, @NonNull TextView tvContentTop,
      @NonNull RelativeLayout viewBar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.autoEmailEt = autoEmailEt;
    this.backArrow = backArrow;
    this.btnConform = btnConform;
    this.ivTopIcon = ivTopIcon;
    this.tvContentTop = tvContentTop;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its own layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, because the inflater would then return the parent, and
    // bind would search and cast the parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id that failed in place for the
      // message below.
      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.auto_email_et;
      EmailAutoTextView autoEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailEt == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_conform;
      Button btnConform = ViewBindings.findChildViewById(rootView, id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_top;
      TextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      id = R.id.view_bar;
      RelativeLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another type gives a
      // ClassCastException, not the missing-view message.
      return new EmailLoginBinding((RelativeLayout) rootView, adBanner, autoEmailEt, backArrow,
          btnConform, ivTopIcon, tvContentTop, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

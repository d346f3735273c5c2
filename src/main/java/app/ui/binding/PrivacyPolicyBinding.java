/*
 * Binds the privacy_policy layout: a RelativeLayout root with a button, an icon, a ScrollView and
 * three text views. inflate builds the tree, and bind resolves each child by id. SplashBinding
 * also calls bind on a view inside its own layout. So bind must work on any RelativeLayout whose
 * tree holds these six ids, not only one made by inflate. The first id not found is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as AppCompatButton, so the enter_button element must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton enterButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentTop;

  @NonNull
  public final TextView policy;

  /**
   * Parameter names differ from the field names. Each argument is stored in the field in the same
   * position of the assignments below.
   */
  public PrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bottonEnter, @NonNull ImageView ivTopIcon,
      @NonNull TextView privacyPolicyContentTv, @NonNull ScrollView scrollView,
      @NonNull TextView tvContentTop, @NonNull TextView tvPolicy) {
    this.root = rootView;
    this.enterButton = bottonEnter;
    this.icon = ivTopIcon;
    this.privacyContent = privacyPolicyContentTv;
    this.scrollView = scrollView;
    this.contentTop = tvContentTop;
    this.policy = tvPolicy;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups in the order enter_button, icon, privacy_content, scroll_view, content_top,
      // policy. id tracks the current one for the error message.
      id = R.id.enter_button;
      AppCompatButton bottonEnter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bottonEnter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView ivTopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyPolicyContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContentTv == null) {
        break missingId;
      }

      // scroll_view is searched like the others, so it can be any descendant, not only a direct
      // child.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_top;
      TextView tvContentTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root cast happens after all lookups. When SplashBinding calls this, the included guide
      // view must therefore be a RelativeLayout.
      return new PrivacyPolicyBinding((RelativeLayout) rootView, bottonEnter, ivTopIcon,
          privacyPolicyContentTv, scrollView, tvContentTop, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

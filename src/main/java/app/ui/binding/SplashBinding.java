/*
 * Binds the splash layout: a RelativeLayout root, a logo image, an inner RelativeLayout and a
 * nested privacy-policy section. The section is exposed as its own PrivacyPolicyBinding, built by
 * calling that class's bind on the guide view. bind checks the splash views first and then binds
 * the nested section. inflate builds the tree and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout splash;

  /**
   * A full binding, not a view: its fields give typed access to the children of the guide view,
   * and its root is that view.
   */
  @NonNull
  public final PrivacyPolicyBinding guide;

  public SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull RelativeLayout splash, @NonNull PrivacyPolicyBinding splashGuide) {
    this.root = rootView;
    this.logo = logo;
    this.splash = splash;
    this.guide = splashGuide;
  }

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
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.guide;
      // Fetched as a plain View, since only the nested bind decides whether its type and children
      // fit.
      View splashGuide = ViewBindings.findChildViewById(rootView, id);
      if (splashGuide == null) {
        break missingId;
      }
      // A failure inside this call comes from PrivacyPolicyBinding.bind. It names the missing
      // inner id, or throws ClassCastException if guide is not a RelativeLayout.
      PrivacyPolicyBinding guide = PrivacyPolicyBinding.bind(splashGuide);

      return new SplashBinding((RelativeLayout) rootView, logo, splash, guide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same inflate-then-attach order as the other bindings: attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

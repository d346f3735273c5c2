/*
 * Binds the web_view2 layout, a RelativeLayout root with a PromptView, a Toolbar and a SelfWeb
 * view, to final fields. Callers get it from an inflate overload or by passing an inflated view to
 * bind. bind finds each of the three children once, in that order, and throws on the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.PromptView;
import com.fentador.cylaro.widget.SelfWeb;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the ID webview.
   */
  @NonNull
  public final SelfWeb webView;

  public WebViewBinding2(@NonNull RelativeLayout rootView, @NonNull PromptView promptView,
      @NonNull Toolbar toolbar, @NonNull SelfWeb webView) {
    this.root = rootView;
    this.promptView = promptView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attaching happens on the next lines
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.web_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a missing toolbar is reported as toolbar even when
      // webview is also missing.
      id = R.id.promptView;
      PromptView promptView = ViewBindings.findChildViewById(rootView, R.id.promptView);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      SelfWeb webView = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new WebViewBinding2((RelativeLayout) rootView, promptView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

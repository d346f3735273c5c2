/*
 * Binds the error_view layout. inflate builds the tree from the layout and passes it to bind,
 * which resolves the icon and three text views by id. bind then either builds the binding or
 * throws, naming the first id not found. The root is kept as a LinearLayout and returned by both
 * getRoot and getRootLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ErrorViewBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView errorIcon;

  /**
   * Takes the icon first and the three text views after it, in the order bind looks them up. This
   * differs from the order in which the fields are declared.
   */
  public ErrorViewBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTips,
      @NonNull TextView tvExplanation) {
    this.rootView = rootView;
    this.errorMessage = tvErrorMessage;
    this.errorTips = tvErrorTips;
    this.explanation = tvExplanation;
    this.errorIcon = ivErrorIcon;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added to parent only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast needs the layout's root to
      // be a LinearLayout.
      return new ErrorViewBinding2((LinearLayout) rootView, ivErrorIcon, tvErrorMessage,
          tvErrorTips, tvExplanation);
    }
    // getResourceName turns the int id left by the failed lookup back into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

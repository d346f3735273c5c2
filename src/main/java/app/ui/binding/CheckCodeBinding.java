/*
 * Binds the views of one layout, a CodeCheckView, two text views and an image view, into a holder
 * with final fields. inflate builds the tree without attaching it, optionally adds it to parent,
 * then hands the root to bind. bind looks up all four children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so an instance returned by bind has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.CodeCheckView;

public final class CheckCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CodeCheckView checkCodeItem;

  @NonNull
  public final TextView checkEmailContent;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvTips;

  public CheckCodeBinding(@NonNull RelativeLayout root, @NonNull CodeCheckView checkCodeItem,
      @NonNull TextView checkEmailContent, @NonNull ImageView ivTopIcon,
      @NonNull TextView tvTips) {
    this.root = root;
    this.checkCodeItem = checkCodeItem;
    this.checkEmailContent = checkEmailContent;
    this.ivTopIcon = ivTopIcon;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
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
  public static CheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.check_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.check_code_item;
      CodeCheckView checkCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeItem == null) {
        break missingId;
      }

      id = R.id.check_email_content;
      TextView checkEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailContent == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new CheckCodeBinding((RelativeLayout) rootView, checkCodeItem, checkEmailContent,
          ivTopIcon, tvTips);
    }
    // getResourceName maps the failing id to its full resource name; for example, a missing tvTips
    // would be reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

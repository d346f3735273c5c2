/*
 * Binds the views of the brire_nor layout, which is always inflated into a caller's parent. Unlike
 * the other bindings, it makes no root view of its own: the parent passed to inflate becomes the
 * root. bind then looks up five children below that root in a fixed order. The first one it cannot
 * find is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class BrireNorBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView startIcon;

  /**
   * Filled from the view with id lock_title, not from an id that matches this field's name.
   */
  @NonNull
  public final TextView brireNorTitle;

  @NonNull
  public final TextView oneDesc;

  @NonNull
  public final TextView titleCenter;

  public BrireNorBinding(@NonNull View rootView, @NonNull ImageView ivEndImg,
      @NonNull ImageView ivStartIcon, @NonNull TextView tvBrireNorTitle, @NonNull TextView tvOneDesc,
      @NonNull TextView tvTitleCenter) {
    this.root = rootView;
    this.endImage = ivEndImg;
    this.startIcon = ivStartIcon;
    this.brireNorTitle = tvBrireNorTitle;
    this.oneDesc = tvOneDesc;
    this.titleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BrireNorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so the exception after the block names the first
    // missing view in this order.
    missingId: {
      id = R.id.end_image;
      ImageView ivEndImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEndImg == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView ivStartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView tvBrireNorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrireNorTitle == null) {
        break missingId;
      }

      id = R.id.one_desc;
      TextView tvOneDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneDesc == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView tvTitleCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View holding these five children is accepted.
      return new BrireNorBinding(rootView, ivEndImg, ivStartIcon, tvBrireNorTitle, tvOneDesc,
          tvTitleCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BrireNorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
    // The annotation is not enforced at run time, so this explicit check makes a null parent fail
    // at once with the message parent.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to root. Binding on root then makes
    // getRoot return the parent passed in, not a new view.
    inflater.inflate(R.layout.brire_nor, root);
    return bind(root);
  }
}

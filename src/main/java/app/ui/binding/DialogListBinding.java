/*
 * Wraps the dialog_list layout in typed fields for its root RelativeLayout, a close image, a
 * ListView and a title. inflate builds the view tree and hands it to bind. bind finds each child
 * below the root in turn, and the first absent id ends it with a NullPointerException that names
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  public DialogListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull ListView lvItemList, @NonNull TextView tvItemTitle) {
    this.root = rootView;
    this.closeButton = ivCloseDialog;
    this.list = lvItemList;
    this.title = tvItemTitle;
  }

  /**
   * Same object as getRoot, typed as the RelativeLayout that bind cast it to.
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
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close_button, then list, then title. With two views missing, only close_button
      // is reported.
      id = R.id.close_button;
      ImageView ivCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.list;
      ListView lvItemList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvItemList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new DialogListBinding((RelativeLayout) rootView, ivCloseDialog, lvItemList,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is left to the next step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

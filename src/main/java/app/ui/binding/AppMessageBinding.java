/*
 * Wraps the views of the app_message layout so callers get typed references instead of repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind, which finds the
 * four required children by ID and builds the holder. A caller that already has an inflated root
 * can call bind directly. All references sit in final fields, so one instance stays tied to one
 * view tree.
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

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppMessageBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView ivAppIcon;

   @NonNull
   public final TextView tvBoxMessSize;

   @NonNull
   public final TextView tvBoxMseeContent;

   @NonNull
   public final ImageView tvClean;

   public AppMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppIcon,
         @NonNull TextView tvBoxMessSize, @NonNull TextView tvBoxMseeContent, @NonNull ImageView tvClean) {
      this.rootView = rootView;
      this.ivAppIcon = ivAppIcon;
      this.tvBoxMessSize = tvBoxMessSize;
      this.tvBoxMseeContent = tvBoxMseeContent;
      this.tvClean = tvClean;
   }

   @NonNull
   public RelativeLayout getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static AppMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing parent lets the inflater apply its layout params, while false defers attaching.
      // When attachToParent is true the root is added afterward, so parent must then be non-null.
      View root = inflater.inflate(R.layout.app_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AppMessageBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its ID in id before checking. A null result breaks out of the block
      // with id naming the first missing view, in the order icon, size, content, clean.
      missingId: {
         id = R.id.iv_app_icon;
         ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivAppIcon == null) {
            break missingId;
         }

         id = R.id.tv_box_mess_size;
         TextView tvBoxMessSize = ViewBindings.findChildViewById(rootView, id);
         if (tvBoxMessSize == null) {
            break missingId;
         }

         id = R.id.tv_box_msee_content;
         TextView tvBoxMseeContent = ViewBindings.findChildViewById(rootView, id);
         if (tvBoxMseeContent == null) {
            break missingId;
         }

         id = R.id.tv_clean;
         ImageView tvClean = ViewBindings.findChildViewById(rootView, id);
         if (tvClean == null) {
            break missingId;
         }

         // Casting requires the layout root to be a RelativeLayout, otherwise a ClassCastException
         // is thrown here.
         return new AppMessageBinding((RelativeLayout) rootView, ivAppIcon, tvBoxMessSize, tvBoxMseeContent, tvClean);
      }
      // Reached only through a break, so id holds the ID of the view that was not found, and the
      // message carries its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

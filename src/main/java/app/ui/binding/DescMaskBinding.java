/*
 * Gives typed access to the desc_mask layout: an image mask, three text views and two side labels
 * under a RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which verifies that all five
 * children exist before building the holder. Fields are final and non-null once construction
 * succeeds.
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

public final class DescMaskBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView descView;

   @NonNull
   public final ImageView ivMaskView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView tvLeft;

   @NonNull
   public final TextView tvRight;

   public DescMaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView descView,
         @NonNull ImageView ivMaskView, @NonNull TextView textView, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
      this.rootView = rootView;
      this.descView = descView;
      this.ivMaskView = ivMaskView;
      this.textView = textView;
      this.tvLeft = tvLeft;
      this.tvRight = tvRight;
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
   public static DescMaskBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no parent-derived layout params and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DescMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.desc_mask, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DescMaskBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in declaration order. If both descView and tv_right are missing, only descView
      // is reported, because the first null ends the block.
      missingId: {
         id = R.id.descView;
         TextView descView = ViewBindings.findChildViewById(rootView, id);
         if (descView == null) {
            break missingId;
         }

         id = R.id.iv_mask_view;
         ImageView ivMaskView = ViewBindings.findChildViewById(rootView, id);
         if (ivMaskView == null) {
            break missingId;
         }

         // textView, tvLeft and tvRight are all TextViews, so the ID, not the type, decides which
         // field each one lands in.
         id = R.id.textView;
         TextView textView = ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }

         id = R.id.tv_left;
         TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
         if (tvLeft == null) {
            break missingId;
         }

         id = R.id.tv_right;
         TextView tvRight = ViewBindings.findChildViewById(rootView, id);
         if (tvRight == null) {
            break missingId;
         }

         // The root must be a RelativeLayout for this cast to succeed.
         return new DescMaskBinding((RelativeLayout) rootView, descView, ivMaskView, textView, tvLeft, tvRight);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is reported as a NullPointerException, so callers cannot tell it apart from
      // other null errors by type alone.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the mask_conform2 layout: a ConstraintLayout root with one ImageView and two TextViews.
 * inflate builds the layout and passes its root to bind, which finds each child by id and builds
 * the holder, or throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskConformBinding2 implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView conformText;

   @NonNull
   public final ImageView maskImage;

   @NonNull
   public final TextView nameText;

   /**
    * Field names do not match the ids: ivMaskView fills maskImage, tvMaskConform fills conformText
    * and tvName fills nameText. The parameter order follows the ids, not the field declarations,
    * and the two TextView parameters are adjacent, so swapping them in bind would still compile.
    */
   public MaskConformBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMaskView,
         @NonNull TextView tvMaskConform, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.maskImage = ivMaskView;
      this.conformText = tvMaskConform;
      this.nameText = tvName;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public ConstraintLayout getRootLayout() {
      return rootView;
   }

   @NonNull
   public static MaskConformBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MaskConformBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind
      // receives the right view.
      View root = inflater.inflate(R.layout.mask_conform2, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MaskConformBinding2 bind(@NonNull View rootView) {
      // The first view that is not found leaves the block with its id.
      int id;
      // For example, if only tvName is missing, ivMaskView and tvMaskConform are found first and
      // the message names tvName.
      missingId: {
        id = R.id.ivMaskView;
        ImageView ivMaskView = ViewBindings.findChildViewById(rootView, id);
        if (ivMaskView == null) {
          break missingId;
        }

        id = R.id.tvMaskConform;
        TextView tvMaskConform = ViewBindings.findChildViewById(rootView, id);
        if (tvMaskConform == null) {
          break missingId;
        }

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        // The root cast runs only after all three lookups succeed, so a root of another type
        // raises ClassCastException here.
        return new MaskConformBinding2((ConstraintLayout) rootView, ivMaskView, tvMaskConform, tvName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

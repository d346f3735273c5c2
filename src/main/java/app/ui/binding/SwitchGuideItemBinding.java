/*
 * Provides typed references to the switch_guide_item layout: a LinearLayout container, an arrow
 * image, a name label and a description label inside a RelativeLayout root. Construction goes
 * inflate, then bind, then the constructor. bind verifies that every child exists and otherwise
 * throws with the missing view's resource name. The holder keeps no state beyond these final view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchGuideItemBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final LinearLayout itemSwitchGuide;

   @NonNull
   public final ImageView ivBoxArrow;

   @NonNull
   public final TextView nameTv;

   @NonNull
   public final TextView tvBoxGuideDesc;

   public SwitchGuideItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemSwitchGuide,
         @NonNull ImageView ivBoxArrow, @NonNull TextView nameTv, @NonNull TextView tvBoxGuideDesc) {
      this.rootView = rootView;
      this.itemSwitchGuide = itemSwitchGuide;
      this.ivBoxArrow = ivBoxArrow;
      this.nameTv = nameTv;
      this.tvBoxGuideDesc = tvBoxGuideDesc;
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
   public static SwitchGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SwitchGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The root is inflated against parent for layout params but attached only by the addView
      // below, which requires parent when attachToParent is true.
      View root = inflater.inflate(R.layout.switch_guide_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SwitchGuideItemBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run item container, arrow, name, description. The first null exits the block with
      // id set to that view's ID.
      missingId: {
         id = R.id.item_switch_guide;
         // item_switch_guide is a descendant, not the root; the root is a separate RelativeLayout.
         LinearLayout itemSwitchGuide = ViewBindings.findChildViewById(rootView, id);
         if (itemSwitchGuide == null) {
            break missingId;
         }

         id = R.id.iv_box_arrow;
         ImageView ivBoxArrow = ViewBindings.findChildViewById(rootView, id);
         if (ivBoxArrow == null) {
            break missingId;
         }

         id = R.id.nameTv;
         TextView nameTv = ViewBindings.findChildViewById(rootView, id);
         if (nameTv == null) {
            break missingId;
         }

         id = R.id.tv_box_guide_desc;
         TextView tvBoxGuideDesc = ViewBindings.findChildViewById(rootView, id);
         if (tvBoxGuideDesc == null) {
            break missingId;
         }

         // The cast requires the layout root to be a RelativeLayout.
         return new SwitchGuideItemBinding((RelativeLayout) rootView, itemSwitchGuide, ivBoxArrow, nameTv,
               tvBoxGuideDesc);
      }
      // Reached only through a break, and every break follows an assignment to id, so id is always
      // set here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

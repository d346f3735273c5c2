/*
 * Binds the title_bar layout: a back icon, a delete icon, a title TextView and a plain bar view
 * under a LinearLayout root. Both inflate paths end in bind, which finds the four children by ID
 * and stores them in final fields. If a child is absent, bind throws with the resource name of the
 * first one missing.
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

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView delBtn;

   @NonNull
   public final ImageView ivToolBack;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final View viewBar;

   public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView delBtn, @NonNull ImageView ivToolBack,
         @NonNull TextView tvTitle, @NonNull View viewBar) {
      this.rootView = rootView;
      this.delBtn = delBtn;
      this.ivToolBack = ivToolBack;
      this.tvTitle = tvTitle;
      this.viewBar = viewBar;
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
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToParent true adds the inflated bar to parent afterward, so parent must then be
      // non-null.
      View root = inflater.inflate(R.layout.title_bar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TitleBarBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run delBtn, ivToolBack, tvTitle, view_bar. id tracks the current lookup, so the
      // failure message points at the first gap.
      missingId: {
         id = R.id.delBtn;
         ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
         if (delBtn == null) {
            break missingId;
         }

         id = R.id.ivToolBack;
         ImageView ivToolBack = ViewBindings.findChildViewById(rootView, id);
         if (ivToolBack == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.view_bar;
         // viewBar is held as a plain View, so any view class carrying the view_bar ID is
         // accepted.
         View viewBar = ViewBindings.findChildViewById(rootView, id);
         if (viewBar == null) {
            break missingId;
         }

         // The root must be a LinearLayout for this cast.
         return new TitleBarBinding((LinearLayout) rootView, delBtn, ivToolBack, tvTitle, viewBar);
      }
      // The message is built from the resource name, e.g. a missing tvTitle produces one ending in
      // id/tvTitle.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

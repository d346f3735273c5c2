/*
 * Holds typed references to the views of the brire_nor2 layout, including a nested toolbar holder.
 * The inflate overloads build the layout and hand its root to bind. bind looks up the mask view,
 * the SwitcherSetting row, the RecyclerView and the toolbar container by ID, wraps the toolbar
 * container with ToolbarBinding2.bind, and stores everything in final fields. A missing view stops
 * the lookup and surfaces as an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.setting.SwitcherSetting;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrireNorBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final View brireNorMask;

   @NonNull
   public final SwitcherSetting layoutBrireNorEnable;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final ToolbarBinding2 toolbar;

   public BrireNorBinding2(@NonNull LinearLayout rootView, @NonNull View brireNorMask,
         @NonNull SwitcherSetting layoutBrireNorEnable, @NonNull RecyclerView recyclerView,
         @NonNull ToolbarBinding2 toolbar) {
      this.rootView = rootView;
      this.brireNorMask = brireNorMask;
      this.layoutBrireNorEnable = layoutBrireNorEnable;
      this.recyclerView = recyclerView;
      // toolbar holds the ToolbarBinding2 built from the toolbar container, not the container view
      // itself.
      this.toolbar = toolbar;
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
   public static BrireNorBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BrireNorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // With attachToParent true the root is added after inflation, so parent must be non-null in
      // that case.
      View root = inflater.inflate(R.layout.brire_nor2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BrireNorBinding2 bind(@NonNull View rootView) {
      int id;
      // id always holds the ID just searched for, so a break leaves it naming the first missing
      // view among mask, switch row, list and toolbar.
      missingId: {
         id = R.id.brireNorMask;
         View brireNorMask = ViewBindings.findChildViewById(rootView, id);
         if (brireNorMask == null) {
            break missingId;
         }

         id = R.id.layoutBrireNorEnable;
         SwitcherSetting layoutBrireNorEnable = ViewBindings.findChildViewById(rootView, id);
         if (layoutBrireNorEnable == null) {
            break missingId;
         }

         id = R.id.recyclerView;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.toolbar;
         View toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         // Runs only once the toolbar container has been found. An exception thrown inside
         // ToolbarBinding2.bind propagates from here rather than through the missing-ID path
         // below.
         ToolbarBinding2 binding2 = ToolbarBinding2.bind(toolbar);

         return new BrireNorBinding2((LinearLayout) rootView, brireNorMask, layoutBrireNorEnable, recyclerView, binding2);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the views of the add_mask2 layout: inflate builds the layout and passes its root to bind,
 * which checks the root is a TransferUI, looks up two child views by id and wraps them in a holder
 * of final fields. A missing child stops binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.TransferUI;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddMaskBinding2 implements ViewBinding {
   @NonNull
   public final TransferUI rootView;

   /**
    * Always the same object as rootView, because bind passes the one cast root for both
    * constructor parameters.
    */
   @NonNull
   public final TransferUI itemRoot;

   @NonNull
   public final ImageView ivAddMoreMask;

   @NonNull
   public final TextView tvMaskName;

   public AddMaskBinding2(@NonNull TransferUI rootView, @NonNull TransferUI item,
         @NonNull ImageView ivAddMoreMask, @NonNull TextView tvMaskName) {
      this.rootView = rootView;
      this.itemRoot = item;
      this.ivAddMoreMask = ivAddMoreMask;
      this.tvMaskName = tvMaskName;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public TransferUI getRootLayout() {
      return rootView;
   }

   @NonNull
   public static AddMaskBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AddMaskBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind gets
      // the right view while parent can still supply layout parameters.
      View root = inflater.inflate(R.layout.add_mask2, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AddMaskBinding2 bind(@NonNull View rootView) {
      // The first view that is not found leaves the block with its id.
      int id;
      missingId: {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view error below.
        TransferUI itemRoot = (TransferUI) rootView;

        id = R.id.ivAddMoreMask;
        ImageView ivAddMoreMask = ViewBindings.findChildViewById(rootView, id);
        if (ivAddMoreMask == null) {
          break missingId;
        }

        id = R.id.tvMaskName;
        TextView tvMaskName = ViewBindings.findChildViewById(rootView, id);
        if (tvMaskName == null) {
          break missingId;
        }

        return new AddMaskBinding2((TransferUI) rootView, itemRoot, ivAddMoreMask, tvMaskName);
      }
      // getResourceName turns the id left by the failed lookup into its full resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

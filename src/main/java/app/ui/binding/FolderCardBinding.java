/*
 * Binds the folder_card layout, a CardView holding a folder name, an import count badge and an
 * import container. bind treats the root itself as bottomBar and searches only for the other three
 * children. As a result, bottomBar and rootView always refer to the same card when built through
 * bind. The inflate overloads create the layout and route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fentador.cylaro.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderCardBinding implements ViewBinding {
   @NonNull
   public final CardView rootView;

   @NonNull
   public final CardView bottomBar;

   @NonNull
   public final TextView folderName;

   @NonNull
   public final BLTextView importCount;

   @NonNull
   public final FrameLayout importFolder;

   /**
    * The constructor stores whatever it is given; only bind guarantees that bottomBar is the same
    * object as rootView.
    */
   public FolderCardBinding(@NonNull CardView rootView, @NonNull CardView bottomBar, @NonNull TextView folderName,
         @NonNull BLTextView importCount, @NonNull FrameLayout importFolder) {
      this.rootView = rootView;
      this.bottomBar = bottomBar;
      this.folderName = folderName;
      this.importCount = importCount;
      this.importFolder = importFolder;
   }

   @NonNull
   public CardView getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static FolderCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FolderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // With attachToParent true the card is added to parent after inflation, so parent must then
      // be non-null.
      View root = inflater.inflate(R.layout.folder_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FolderCardBinding bind(@NonNull View rootView) {
      // The root card itself serves as the bottom bar.
      CardView bottomBar = (CardView) rootView;

      // Lookup starts only after the cast above, so a non-CardView root fails with
      // ClassCastException before any ID is checked.
      int id;
      missingId: {
         id = R.id.folderName;
         TextView folderName = ViewBindings.findChildViewById(rootView, id);
         if (folderName == null) {
            break missingId;
         }

         id = R.id.importCount;
         BLTextView importCount = ViewBindings.findChildViewById(rootView, id);
         if (importCount == null) {
            break missingId;
         }

         id = R.id.importFolder;
         FrameLayout importFolder = ViewBindings.findChildViewById(rootView, id);
         if (importFolder == null) {
            break missingId;
         }

         // The root is cast again here, and bottomBar and rootView receive the same object.
         return new FolderCardBinding((CardView) rootView, bottomBar, folderName, importCount, importFolder);
      }
      // id holds whichever of folderName, importCount or importFolder was searched last, which is
      // the first one found missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Holds the views of one file_item3 entry: icon, name, a label container, a Lottie animation view,
 * two buttons and a tips line, under a BLLinearLayout root. inflate builds the layout and passes
 * the root to bind, which resolves the seven children by ID in order and fails fast on the first
 * absent one. The root and two children use background-library classes, BLLinearLayout and
 * BLTextView. The layout must declare those exact classes for the implicit casts in bind to hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileItemBinding3 implements ViewBinding {
   @NonNull
   public final BLLinearLayout rootView;

   @NonNull
   public final AppCompatImageView fileIcon;

   @NonNull
   public final TextView fileName;

   @NonNull
   public final BLLinearLayout googleDocLabel;

   @NonNull
   public final LottieAnimationView latView;

   @NonNull
   public final TextView leftBtn;

   @NonNull
   public final BLTextView rightBtn;

   @NonNull
   public final TextView tips;

   public FileItemBinding3(@NonNull BLLinearLayout rootView, @NonNull AppCompatImageView fileIcon, @NonNull TextView fileName,
         @NonNull BLLinearLayout googleDocLabel, @NonNull LottieAnimationView latView, @NonNull TextView leftBtn,
         @NonNull BLTextView rightBtn, @NonNull TextView tips) {
      this.rootView = rootView;
      this.fileIcon = fileIcon;
      this.fileName = fileName;
      this.googleDocLabel = googleDocLabel;
      this.latView = latView;
      this.leftBtn = leftBtn;
      this.rightBtn = rightBtn;
      this.tips = tips;
   }

   @NonNull
   public BLLinearLayout getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static FileItemBinding3 inflate(@NonNull LayoutInflater inflater) {
      // The single-argument form yields a detached root with no parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FileItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // parent supplies layout params. The root is attached below only when requested, and parent
      // must then not be null.
      View root = inflater.inflate(R.layout.file_item3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FileItemBinding3 bind(@NonNull View rootView) {
      int id;
      missingId: {
         // findChildViewById returns a generic type, so each assignment casts. A view with the
         // right ID but the wrong class throws ClassCastException instead of taking the missing-ID
         // path.
         id = R.id.fileIcon;
         AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
         if (fileIcon == null) {
            break missingId;
         }

         id = R.id.fileName;
         TextView fileName = ViewBindings.findChildViewById(rootView, id);
         if (fileName == null) {
            break missingId;
         }

         id = R.id.googleDocLabel;
         BLLinearLayout googleDocLabel = ViewBindings.findChildViewById(rootView, id);
         if (googleDocLabel == null) {
            break missingId;
         }

         id = R.id.latView;
         LottieAnimationView latView = ViewBindings.findChildViewById(rootView, id);
         if (latView == null) {
            break missingId;
         }

         id = R.id.leftBtn;
         TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
         if (leftBtn == null) {
            break missingId;
         }

         id = R.id.rightBtn;
         BLTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
         if (rightBtn == null) {
            break missingId;
         }

         // tips is the last lookup, so a message naming it means the six earlier views were all
         // found.
         id = R.id.tips;
         TextView tips = ViewBindings.findChildViewById(rootView, id);
         if (tips == null) {
            break missingId;
         }

         // The root cast requires a BLLinearLayout at the top of file_item3.
         return new FileItemBinding3((BLLinearLayout) rootView, fileIcon, fileName, googleDocLabel, latView, leftBtn, rightBtn, tips);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

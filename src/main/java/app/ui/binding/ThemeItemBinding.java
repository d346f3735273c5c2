/*
 * Binds the theme_item layout: a ConstraintLayout root holding a CircleProgressView, an
 * AppCompatImageView and an ImageFilterView. inflate creates the layout and passes its root to
 * bind, which looks up the three children by id in a fixed order and constructs the holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final CircleProgressView progressView;

   @NonNull
   public final AppCompatImageView stateImage;

   @NonNull
   public final ImageFilterView themesImage;

   /**
    * stateIv and themesIv fill stateImage and themesImage; the ids looked up in bind match the
    * field names, not these parameter names.
    */
   public ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleProgressView progressView,
         @NonNull AppCompatImageView stateIv, @NonNull ImageFilterView themesIv) {
      this.rootView = rootView;
      this.progressView = progressView;
      this.stateImage = stateIv;
      this.themesImage = themesIv;
   }

   /**
    * Satisfies ViewBinding with the root as a plain View; getRootLayout returns the same object
    * typed as ConstraintLayout.
    */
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
   public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind
      // receives the right view while parent can still supply layout parameters.
      View root = inflater.inflate(R.layout.theme_item, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThemeItemBinding bind(@NonNull View rootView) {
      // The first view that is not found leaves the block with its id.
      int id;
      // For example, if only themesImage is missing, progressView and stateImage are found first
      // and the message names themesImage.
      missingId: {
        id = R.id.progressView;
        // The result is cast to the declared type on assignment, so a view of another class under
        // this id throws ClassCastException.
        CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
          break missingId;
        }

        id = R.id.stateImage;
        AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
        if (stateImage == null) {
          break missingId;
        }

        id = R.id.themesImage;
        ImageFilterView themesImage = ViewBindings.findChildViewById(rootView, id);
        if (themesImage == null) {
          break missingId;
        }

        // The root cast runs only after all three lookups succeed, so a root of another type
        // raises ClassCastException here.
        return new ThemeItemBinding((ConstraintLayout) rootView, progressView, stateImage, themesImage);
      }
      // Resolves the numeric id to its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

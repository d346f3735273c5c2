/*
 * Wraps the title_text_2 layout, exposing its LinearLayout root and a single title TextView.
 * inflate creates the layout and calls bind, which resolves the title by ID or throws with its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleTextBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView title;

   public TitleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
      this.rootView = rootView;
      this.title = title;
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
   public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // parent is used for layout params. When attachToParent is true the root is added afterward,
      // so parent must not be null.
      View root = inflater.inflate(R.layout.title_text_2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TitleTextBinding bind(@NonNull View rootView) {
      int id;
      // With a single lookup, the labeled block still routes the one failure to the shared
      // exception below.
      missingId: {
         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // Casting requires a LinearLayout root.
         return new TitleTextBinding((LinearLayout) rootView, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

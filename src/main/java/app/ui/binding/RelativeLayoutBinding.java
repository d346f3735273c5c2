/*
 * Wraps the relative_layout layout, whose only exposed view is its RelativeLayout root. inflate
 * creates it and calls bind, which checks for null and casts without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class RelativeLayoutBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   public RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
      this.rootView = rootView;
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
   public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToParent true adds the root to parent afterward and needs a non-null parent.
      View root = inflater.inflate(R.layout.relative_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RelativeLayoutBinding bind(@NonNull View rootView) {
      // The explicit check throws a NullPointerException carrying the message rootView. With no
      // children to verify, the only other failure is a wrong root type at the cast.
      if (rootView == null) {
            throw new NullPointerException("rootView");
      }

      return new RelativeLayoutBinding((RelativeLayout) rootView);
   }
}

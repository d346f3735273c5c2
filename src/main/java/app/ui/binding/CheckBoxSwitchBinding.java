/*
 * Binds the check_box_switch layout: a LinearLayout root holding two RelativeLayouts, a CheckBox
 * and a state TextView. inflate creates the layout and delegates to bind, which resolves each
 * child by ID in a fixed order. bind then returns a holder with final references, or throws naming
 * the first ID it could not find. The holder does no wiring of its own; callers set listeners and
 * text through the exposed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxSwitchBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RelativeLayout checkBoxMsgSet;

   @NonNull
   public final CheckBox checkBoxMsgSet2;

   @NonNull
   public final RelativeLayout lyoutSubBoxMsgSet;

   @NonNull
   public final TextView tvSwitchState;

   public CheckBoxSwitchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout checkBoxMsgSet,
         @NonNull CheckBox checkBoxMsgSet2, @NonNull RelativeLayout lyoutSubBoxMsgSet,
         @NonNull TextView tvSwitchState) {
      this.rootView = rootView;
      this.checkBoxMsgSet = checkBoxMsgSet;
      this.checkBoxMsgSet2 = checkBoxMsgSet2;
      this.lyoutSubBoxMsgSet = lyoutSubBoxMsgSet;
      this.tvSwitchState = tvSwitchState;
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
   public static CheckBoxSwitchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CheckBoxSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // parent is given only for layout params. Attaching is done by hand below, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.check_box_switch, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CheckBoxSwitchBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block gives one shared failure exit: every null lookup breaks here with id
      // still set to the failed ID, so the exception message names that resource.
      missingId: {
         id = R.id.checkBoxMsgSet;
         RelativeLayout checkBoxMsgSet = ViewBindings.findChildViewById(rootView, id);
         if (checkBoxMsgSet == null) {
            break missingId;
         }

         id = R.id.checkBoxMsgSet2;
         CheckBox checkBoxMsgSet2 = ViewBindings.findChildViewById(rootView, id);
         if (checkBoxMsgSet2 == null) {
            break missingId;
         }

         id = R.id.lyoutSubBoxMsgSet;
         RelativeLayout lyoutSubBoxMsgSet = ViewBindings.findChildViewById(rootView, id);
         if (lyoutSubBoxMsgSet == null) {
            break missingId;
         }

         id = R.id.tvSwitchState;
         TextView tvSwitchState = ViewBindings.findChildViewById(rootView, id);
         if (tvSwitchState == null) {
            break missingId;
         }

         // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
         return new CheckBoxSwitchBinding((LinearLayout) rootView, checkBoxMsgSet, checkBoxMsgSet2, lyoutSubBoxMsgSet,
               tvSwitchState);
      }
      // getResourceName turns the numeric ID into its full resource name for the message, e.g. a
      // missing tvSwitchState yields a name ending in id/tvSwitchState.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

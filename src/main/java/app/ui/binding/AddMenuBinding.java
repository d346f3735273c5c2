/*
 * Holds typed references to the views of the add_menu layout: a LinearLayout root and nineteen
 * child views, made up of six plain View entries, six ImageViews, six TextViews and a FloatMenu.
 * inflate creates the layout and passes its root to bind, which resolves every child by id in the
 * listed order before calling the constructor. Binding either returns a holder or throws: any
 * absent id raises a NullPointerException that names it, so no field of a returned holder is null.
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
import com.fentador.cylaro.widget.addbutton.FloatMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddMenuBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * Typed as plain View, so only View methods are reachable without a cast; the same holds for
    * note, photo, takePhoto, takeVideo and video.
    */
   @NonNull
   public final View file;

   @NonNull
   public final ImageView iconFile;

   @NonNull
   public final ImageView iconNote;

   @NonNull
   public final ImageView iconPhoto;

   @NonNull
   public final ImageView iconTakePhoto;

   @NonNull
   public final ImageView iconTakeVideo;

   @NonNull
   public final ImageView iconVideo;

   /**
    * bind assigns whatever view carries the mainMenu id to this FloatMenu type, so a view of
    * another class under that id fails with ClassCastException.
    */
   @NonNull
   public final FloatMenu mainMenu;

   @NonNull
   public final View note;

   @NonNull
   public final View photo;

   @NonNull
   public final View takePhoto;

   @NonNull
   public final View takeVideo;

   @NonNull
   public final TextView textFile;

   @NonNull
   public final TextView textNote;

   @NonNull
   public final TextView textPhoto;

   @NonNull
   public final TextView textTakePhoto;

   @NonNull
   public final TextView textTakeVideo;

   @NonNull
   public final TextView textVideo;

   @NonNull
   public final View video;

   /**
    * Views are taken by position, the root first and the rest in alphabetical id order, and the
    * call in bind must keep that order. Many neighbouring parameters share a type, such as the six
    * ImageViews, so a swap would still compile and bind the wrong view.
    */
   public AddMenuBinding(@NonNull LinearLayout rootView, @NonNull View file,
         @NonNull ImageView iconFile, @NonNull ImageView iconNote, @NonNull ImageView iconPhoto,
         @NonNull ImageView iconTakePhoto, @NonNull ImageView iconTakeVideo, @NonNull ImageView iconVideo,
         @NonNull FloatMenu mainMenu, @NonNull View note, @NonNull View photo,
         @NonNull View takePhoto, @NonNull View takeVideo, @NonNull TextView textFile,
         @NonNull TextView textNote, @NonNull TextView textPhoto, @NonNull TextView textTakePhoto,
         @NonNull TextView textTakeVideo, @NonNull TextView textVideo, @NonNull View video) {
      this.rootView = rootView;
      this.file = file;
      this.iconFile = iconFile;
      this.iconNote = iconNote;
      this.iconPhoto = iconPhoto;
      this.iconTakePhoto = iconTakePhoto;
      this.iconTakeVideo = iconTakeVideo;
      this.iconVideo = iconVideo;
      this.mainMenu = mainMenu;
      this.note = note;
      this.photo = photo;
      this.takePhoto = takePhoto;
      this.takeVideo = takeVideo;
      this.textFile = textFile;
      this.textNote = textNote;
      this.textPhoto = textPhoto;
      this.textTakePhoto = textTakePhoto;
      this.textTakeVideo = textTakeVideo;
      this.textVideo = textVideo;
      this.video = video;
   }

   /**
    * Satisfies ViewBinding with the root as a plain View; getRootLayout returns the same object
    * typed as LinearLayout.
    */
   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }

   @NonNull
   public static AddMenuBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout parameters from a container until it is added to
      // one.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AddMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind
      // receives the right view while parent can still supply layout parameters.
      View root = inflater.inflate(R.layout.add_menu, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AddMenuBinding bind(@NonNull View rootView) {
      // The first view that is not found leaves the block with its id.
      int id;
      // Each failed lookup jumps past the constructor call to the error path, with id still
      // holding the id that failed; for example, if textNote is absent, the lookups up to textFile
      // succeed and the message names textNote.
      missingId: {
        id = R.id.file;
        // findChildViewById searches the views below rootView, and its result is cast to the
        // declared type on assignment, so a view of the wrong class under an id throws
        // ClassCastException.
        View file = ViewBindings.findChildViewById(rootView, id);
        if (file == null) {
          break missingId;
        }

        id = R.id.iconFile;
        ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
        if (iconFile == null) {
          break missingId;
        }

        id = R.id.iconNote;
        ImageView iconNote = ViewBindings.findChildViewById(rootView, id);
        if (iconNote == null) {
          break missingId;
        }

        id = R.id.iconPhoto;
        ImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
        if (iconPhoto == null) {
          break missingId;
        }

        id = R.id.iconTakePhoto;
        ImageView iconTakePhoto = ViewBindings.findChildViewById(rootView, id);
        if (iconTakePhoto == null) {
          break missingId;
        }

        id = R.id.iconTakeVideo;
        ImageView iconTakeVideo = ViewBindings.findChildViewById(rootView, id);
        if (iconTakeVideo == null) {
          break missingId;
        }

        id = R.id.iconVideo;
        ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
        if (iconVideo == null) {
          break missingId;
        }

        id = R.id.mainMenu;
        FloatMenu mainMenu = ViewBindings.findChildViewById(rootView, id);
        if (mainMenu == null) {
          break missingId;
        }

        id = R.id.note;
        View note = ViewBindings.findChildViewById(rootView, id);
        if (note == null) {
          break missingId;
        }

        id = R.id.photo;
        View photo = ViewBindings.findChildViewById(rootView, id);
        if (photo == null) {
          break missingId;
        }

        id = R.id.takePhoto;
        View takePhoto = ViewBindings.findChildViewById(rootView, id);
        if (takePhoto == null) {
          break missingId;
        }

        id = R.id.takeVideo;
        View takeVideo = ViewBindings.findChildViewById(rootView, id);
        if (takeVideo == null) {
          break missingId;
        }

        id = R.id.textFile;
        TextView textFile = ViewBindings.findChildViewById(rootView, id);
        if (textFile == null) {
          break missingId;
        }

        id = R.id.textNote;
        TextView textNote = ViewBindings.findChildViewById(rootView, id);
        if (textNote == null) {
          break missingId;
        }

        id = R.id.textPhoto;
        TextView textPhoto = ViewBindings.findChildViewById(rootView, id);
        if (textPhoto == null) {
          break missingId;
        }

        id = R.id.textTakePhoto;
        TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
        if (textTakePhoto == null) {
          break missingId;
        }

        id = R.id.textTakeVideo;
        TextView textTakeVideo = ViewBindings.findChildViewById(rootView, id);
        if (textTakeVideo == null) {
          break missingId;
        }

        id = R.id.textVideo;
        TextView textVideo = ViewBindings.findChildViewById(rootView, id);
        if (textVideo == null) {
          break missingId;
        }

        id = R.id.video;
        View video = ViewBindings.findChildViewById(rootView, id);
        if (video == null) {
          break missingId;
        }

        // The root cast happens only after all nineteen lookups succeed, so a root that is not a
        // LinearLayout raises ClassCastException here, not earlier.
        return new AddMenuBinding((LinearLayout) rootView, file, iconFile, iconNote, iconPhoto,
            iconTakePhoto, iconTakeVideo, iconVideo, mainMenu, note, photo, takePhoto,
            takeVideo, textFile, textNote, textPhoto, textTakePhoto, textTakeVideo, textVideo, video);
      }
      // Resolves the numeric id to its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the download_fragment layout: a ConstraintLayout root and eighteen
 * child views, among them a ViewPager, a MySlidingTabLayout, a RecyclerView, a CardView and a
 * ConstraintLayout Group. inflate builds the layout and passes its root to bind, which resolves
 * the children one by one in alphabetical id order and then passes them to the constructor in that
 * same order. Any absent id ends binding with a NullPointerException naming that id, so no field
 * of a returned holder is null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.MySlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadFragmentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout bottomLayout;

   @NonNull
   public final LinearLayout cancelLayout;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final LinearLayout deleteLayout;

   @NonNull
   public final ViewPager downloadPager;

   /**
    * A ConstraintLayout Group is a helper view found by id like the others; setting its visibility
    * applies to the views it references in the layout.
    */
   @NonNull
   public final Group emptyGroup;

   @NonNull
   public final TextView emptyTitle;

   @NonNull
   public final ImageView gifImage;

   @NonNull
   public final TextView howDownloadVideo;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final View line;

   @NonNull
   public final View lineView;

   @NonNull
   public final View lineWithShadow;

   @NonNull
   public final ImageView picImage;

   @NonNull
   public final RecyclerView recyclerList;

   @NonNull
   public final ImageView selectAllImage;

   @NonNull
   public final LinearLayout selectAllLayout;

   @NonNull
   public final MySlidingTabLayout tabLayout;

   /**
    * Parameter names differ from the fields they fill (bottomView to bottomLayout, cancelLl to
    * cancelLayout, rvList to recyclerList, tabDownload to tabLayout, among others), and only
    * position links them, so the argument list in bind must keep this order. Adjacent parameters
    * such as line, lineView and lineWithShadow share a type, so a swap would compile and silently
    * bind the wrong view.
    */
   public DownloadFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomView,
         @NonNull LinearLayout cancelLl, @NonNull CardView cardView, @NonNull LinearLayout deleteLl,
         @NonNull ViewPager downloadPage, @NonNull Group emptyGroup, @NonNull TextView emptyTitleTv,
         @NonNull ImageView gifImg, @NonNull TextView howDownloadVideoTv, @NonNull AppCompatImageView iv,
         @NonNull View line, @NonNull View lineView, @NonNull View lineWithShadow, @NonNull ImageView picImg,
         @NonNull RecyclerView rvList, @NonNull ImageView selectAllImg,
         @NonNull LinearLayout selectAllLl, @NonNull MySlidingTabLayout tabDownload) {
      this.rootView = rootView;
      this.bottomLayout = bottomView;
      this.cancelLayout = cancelLl;
      this.cardView = cardView;
      this.deleteLayout = deleteLl;
      this.downloadPager = downloadPage;
      this.emptyGroup = emptyGroup;
      this.emptyTitle = emptyTitleTv;
      this.gifImage = gifImg;
      this.howDownloadVideo = howDownloadVideoTv;
      this.imageView = iv;
      this.line = line;
      this.lineView = lineView;
      this.lineWithShadow = lineWithShadow;
      this.picImage = picImg;
      this.recyclerList = rvList;
      this.selectAllImage = selectAllImg;
      this.selectAllLayout = selectAllLl;
      this.tabLayout = tabDownload;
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
   public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout parameters from a container until it is added to
      // one.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing false makes inflate return the layout's own root rather than parent, so bind
      // receives the right view while parent can still supply layout parameters.
      View root = inflater.inflate(R.layout.download_fragment, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DownloadFragmentBinding bind(@NonNull View rootView) {
      // The first view that is not found leaves the block with its id.
      int id;
      // Each failed lookup jumps past the constructor call with id still set; for example, if
      // picImage is missing, the thirteen lookups before it succeed, id is left at R.id.picImage,
      // and the message names that resource.
      missingId: {
        id = R.id.bottomLayout;
        // findChildViewById searches the views below rootView, and its result is cast to the
        // declared type on assignment, so a view of another class under an id throws
        // ClassCastException.
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = R.id.cancelLayout;
        LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
        if (cancelLayout == null) {
          break missingId;
        }

        id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.deleteLayout;
        LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
        if (deleteLayout == null) {
          break missingId;
        }

        id = R.id.downloadPager;
        ViewPager downloadPager = ViewBindings.findChildViewById(rootView, id);
        if (downloadPager == null) {
          break missingId;
        }

        id = R.id.emptyGroup;
        Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
        if (emptyGroup == null) {
          break missingId;
        }

        id = R.id.emptyTitle;
        TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (emptyTitle == null) {
          break missingId;
        }

        id = R.id.gifImage;
        ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
        if (gifImage == null) {
          break missingId;
        }

        id = R.id.howDownloadVideo;
        TextView howDownloadVideo = ViewBindings.findChildViewById(rootView, id);
        if (howDownloadVideo == null) {
          break missingId;
        }

        id = R.id.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.lineView;
        View lineView = ViewBindings.findChildViewById(rootView, id);
        if (lineView == null) {
          break missingId;
        }

        id = R.id.lineWithShadow;
        View lineWithShadow = ViewBindings.findChildViewById(rootView, id);
        if (lineWithShadow == null) {
          break missingId;
        }

        id = R.id.picImage;
        ImageView picImage = ViewBindings.findChildViewById(rootView, id);
        if (picImage == null) {
          break missingId;
        }

        id = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
          break missingId;
        }

        id = R.id.selectAllImage;
        ImageView selectAllImage = ViewBindings.findChildViewById(rootView, id);
        if (selectAllImage == null) {
          break missingId;
        }

        id = R.id.selectAllLayout;
        LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectAllLayout == null) {
          break missingId;
        }

        id = R.id.tabLayout;
        MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        // The root cast happens only after all eighteen lookups succeed, so a root that is not a
        // ConstraintLayout raises ClassCastException here.
        return new DownloadFragmentBinding((ConstraintLayout) rootView, bottomLayout, cancelLayout, cardView,
            deleteLayout, downloadPager, emptyGroup, emptyTitle, gifImage, howDownloadVideo, imageView, line,
            lineView, lineWithShadow, picImage, recyclerList, selectAllImage, selectAllLayout, tabLayout);
      }
      // Resolves the numeric id to its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

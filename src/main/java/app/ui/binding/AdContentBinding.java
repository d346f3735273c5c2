/*
 * Wraps the content_ad layout: a LinearLayoutCompat root holding an ad banner frame, a back image,
 * a content list and a title text. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves each required child by id before it constructs the binding, so a caller
 * never gets a partly filled binding, and every field is set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class AdContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView titleView;

  public AdContentBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adBanner,
      @NonNull AppCompatImageView back, @NonNull RecyclerView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.backButton = back;
    this.contentList = content;
    this.titleView = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching stays false so the
    // inflater returns the layout root itself, which bind casts. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. If the layout lacks backButton,
      // id is left at R.id.backButton, and the message ends with a name like
      // package:id/backButton.
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new AdContentBinding((LinearLayoutCompat) rootView, adBanner, backButton, contentList,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

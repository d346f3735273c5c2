/*
 * Exposes the views of the download_progress layout: a Lottie animation view, two text views and
 * the ConstraintLayout root. The root can be reached both as rootView and as parent. inflate
 * creates the tree, and bind checks that the animation and both text views exist before it builds
 * the binding. If one is missing, bind throws with that view's resource name.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class DownloadProgressBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull()
  public final com.airbnb.lottie.LottieAnimationView progressAnimation;

  /**
   * The layout root again, under the name parent. It is not the ViewGroup passed to inflate.
   */
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout parent;

  @androidx.annotation.NonNull()
  public final android.widget.TextView downText;

  @androidx.annotation.NonNull()
  public final android.widget.TextView ingText;

  public DownloadProgressBinding(@androidx.annotation.NonNull()
  androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull()
      com.airbnb.lottie.LottieAnimationView ivIng,
      @androidx.annotation.NonNull()
      androidx.constraintlayout.widget.ConstraintLayout llParent,
      @androidx.annotation.NonNull()
      android.widget.TextView tvDown,
      @androidx.annotation.NonNull()
      android.widget.TextView tvIng) {
    this.rootView = rootView;
    this.progressAnimation = ivIng;
    this.parent = llParent;
    this.downText = tvDown;
    this.ingText = tvIng;
  }

  @androidx.annotation.NonNull()
  public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull()
  public static DownloadProgressBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    missingId: {
      // Uses the same id constant iv_ing as the image in DownloadCancelBinding, but here the view
      // must be a LottieAnimationView. A view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.iv_ing;
      com.airbnb.lottie.LottieAnimationView progressAnimation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup searches only below rootView. It runs
      // before tv_down is checked, so a root of the wrong type fails with ClassCastException even
      // when the text views are also missing.
      androidx.constraintlayout.widget.ConstraintLayout parent = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.tv_down;
      android.widget.TextView downText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      android.widget.TextView ingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ingText == null) {
        break missingId;
      }

      // The first argument and parent are the same object, so the constructor stores the root in
      // both rootView and parent.
      return new DownloadProgressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, progressAnimation, parent, downText, ingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static DownloadProgressBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static DownloadProgressBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so bind always
    // receives the layout's own root.
    android.view.View root = inflater.inflate(R.layout.download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the main_container layout: a LinearLayoutCompat root holding a nested bottom bar, a
 * fragment container and a status bar frame. bind resolves the bottom_bar view and wraps it at
 * once in a FolderCardBinding, so that nested layout is bound before the rest of this one is
 * checked. The root itself also serves as mainRoot, so rootView and mainRoot are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class MainContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FolderCardBinding bottomBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayoutCompat mainRoot;

  @NonNull
  public final FrameLayout statusBar;

  public MainContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FolderCardBinding bottomBar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayoutCompat mainRoot, @NonNull FrameLayout statusBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
    this.mainRoot = mainRoot;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below instead of the inflater. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Binding the nested view at this point means any exception raised by FolderCardBinding.bind
      // leaves this method before main_container and status_bar are looked up.
      FolderCardBinding bindingBottomBar = FolderCardBinding.bind(bottomBar);

      // The fragment container is found under the id main_container, which does not match its
      // field name.
      id = R.id.main_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // mainRoot is not looked up by id but is the root cast once more, so it can never be
      // missing. A root that is not a LinearLayoutCompat throws ClassCastException here, before
      // status_bar is checked.
      LinearLayoutCompat mainRoot = (LinearLayoutCompat) rootView;

      id = R.id.status_bar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new MainContainerBinding((LinearLayoutCompat) rootView, bindingBottomBar,
          fragmentContainer, mainRoot, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

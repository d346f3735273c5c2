/*
 * Wraps a board_item layout whose root is itself a BoardLinItem, so the binding carries no child
 * references and bind only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.caclute.BoardLinItem;

import androidx.viewbinding.ViewBinding;

/** ViewBinding class for [board_item]. */
public final class BoardItemBinding implements ViewBinding {

  @NonNull public final BoardLinItem rootView;

  public BoardItemBinding(@NonNull BoardLinItem rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public BoardLinItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardItemBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView; a non-null root that
    // is not a BoardLinItem instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BoardItemBinding((BoardLinItem) rootView);
  }

  @NonNull
  public static BoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; it must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

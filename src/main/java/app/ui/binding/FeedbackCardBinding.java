/*
 * Binds the feedback_card layout, whose root is a CardView holding one required LinearLayout with
 * id item_feedback; inflate builds the tree, and bind finds that child and wraps both in a
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout feedbackLayout;

  public FeedbackCardBinding(@NonNull CardView rootView, @NonNull LinearLayout itemFeedback) {
    this.rootView = rootView;
    this.feedbackLayout = itemFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  public CardView getRootCard() {
    return rootView;
  }

  @NonNull
  public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens after inflation and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackCardBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      // The root must itself be a CardView; otherwise this cast throws even though the child was
      // found.
      return new FeedbackCardBinding((CardView) rootView, itemFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

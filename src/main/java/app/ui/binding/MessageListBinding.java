/*
 * Binds the message_list screen: a RecyclerView for the list, an empty-state layout, background
 * text, a clear-all button, a divider, a FrameLayout for a banner, and a toolbar. Both inflate
 * overloads build or attach the tree and then call bind. bind checks seven child ids in a fixed
 * order and stops at the first one absent. Only after all plain views are found is the toolbar
 * view handed to BrireNorToolbarBinding.bind, and the result is stored instead of the raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

/**
 * Holds the views of R.layout.message_list. The toolbar is wrapped in a nested
 * BrireNorToolbarBinding.
 */
public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A FrameLayout container; this binding only stores it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final Button clearAllButton;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Typed as a plain View, since only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final BrireNorToolbarBinding toolbar;

  public MessageListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull TextView backgroundText, @NonNull Button clearAllButton,
      @NonNull RelativeLayout emptyLayout, @NonNull View divider,
      @NonNull RecyclerView messageList, @NonNull BrireNorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.backgroundText = backgroundText;
    this.clearAllButton = clearAllButton;
    this.emptyLayout = emptyLayout;
    this.divider = divider;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching is done separately below so
    // that bind never receives the parent.
    View root = inflater.inflate(R.layout.message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // The toolbar must be present before the nested bind runs, so a missing toolbar is reported
      // by this class, not by the nested one.
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method, after every other
      // child of this layout has already been found.
      BrireNorToolbarBinding binding_toolbar = BrireNorToolbarBinding.bind(toolbar);

      return new MessageListBinding((RelativeLayout) rootView, adBanner, backgroundText,
          clearAllButton, emptyLayout, divider, messageList, binding_toolbar);
    }
    // Reached only by a break. For example, if clearAllButton is missing, the message names
    // clearAllButton and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

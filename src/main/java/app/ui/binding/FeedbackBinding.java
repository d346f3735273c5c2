/*
 * Binds the feedback layout to thirteen typed fields: the RelativeLayout root and twelve required
 * children, which include an email input, a content editor, a confirm button, a scroll view and
 * several labels. inflate passes the new root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first missing id. Some fields are
 * named differently from their ids, such as scrollView for feedback_items and titleBar for title,
 * so both names must be kept in mind when the layout changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.EmailAutoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmailAutoTextView autoEmailEt;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView typeSubText;

  @NonNull
  public final TextView typeHintText;

  @NonNull
  public final RelativeLayout titleBar;

  public FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EmailAutoTextView autoEmail,
      @NonNull ImageView backArrow, @NonNull Button confirmButton, @NonNull EditText content,
      @NonNull LinearLayout buttonBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView contactText, @NonNull TextView contentText, @NonNull TextView typeText,
      @NonNull TextView typeSubText, @NonNull TextView typeHintText,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    // The constructor parameters autoEmail and content are stored as autoEmailEt and etContent;
    // the public field names are what callers read.
    this.autoEmailEt = autoEmail;
    this.backArrow = backArrow;
    this.confirmButton = confirmButton;
    this.etContent = content;
    this.buttonBar = buttonBar;
    this.scrollView = scrollView;
    this.contactText = contactText;
    this.contentText = contentText;
    this.typeText = typeText;
    this.typeSubText = typeSubText;
    this.typeHintText = typeHintText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root keeps parent-derived layout params, but inflate still returns the feedback root,
    // which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails stops the rest. Reordering them
      // changes which id is reported when more than one view is missing.
      id = R.id.auto_email;
      // The assignment casts the found view to EmailAutoTextView. A view with this id of another
      // class throws ClassCastException here, not the missing-view error.
      EmailAutoTextView autoEmail = ViewBindings.findChildViewById(rootView, id);
      if (autoEmail == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // In this layout the confirm_button id is expected to be a Button; DialogBinding3 reads the
      // same id as a TextView, so the type check depends on which layout is being bound.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback_button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.feedback_items;
      // The view carrying the feedback_items id must be a NestedScrollView for this lookup to
      // succeed.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_type_sub;
      TextView typeSubText = ViewBindings.findChildViewById(rootView, id);
      if (typeSubText == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView typeHintText = ViewBindings.findChildViewById(rootView, id);
      if (typeHintText == null) {
        break missingId;
      }

      id = R.id.title;
      // The id named title refers to a RelativeLayout here, not a text view; it fills the titleBar
      // field.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, because several
      // neighbouring parameters share the TextView type and a swap would still compile.
      return new FeedbackBinding((RelativeLayout) rootView, autoEmail, backArrow, confirmButton,
          content, buttonBar, scrollView, contactText, contentText, typeText, typeSubText,
          typeHintText, titleBar);
    }
    // Resolves whichever id the failed step left in id, such as feedback_button_bar, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

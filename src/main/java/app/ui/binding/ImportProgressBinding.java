/*
 * Binds the import_progress layout, a FrameLayout root with eleven required child views, into one
 * object whose final fields point at those children. Callers get an instance from an inflate
 * overload or by passing an inflated view to bind, and then work with the fields directly. bind
 * checks each child in a fixed order and stops at the first one absent. A layout edit that drops
 * or renames any ID therefore shows up the first time the layout is bound, as an exception naming
 * that ID, instead of as a null field later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ImportProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BLTextView cancelButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final BLLinearLayout failLayout;

  @NonNull
  public final BLTextView failCountText;

  @NonNull
  public final LinearLayoutCompat finishedLayout;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final LinearLayoutCompat importingLayout;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final BLTextView okButton;

  @NonNull
  public final BLLinearLayout successLayout;

  @NonNull
  public final BLTextView successCountText;

  /**
   * Takes the views already found by bind and checks nothing itself, so code that calls it
   * directly must pass the right non-null views.
   */
  public ImportProgressBinding(@NonNull FrameLayout rootView, @NonNull BLTextView cancelButton,
      @NonNull TextView countText, @NonNull BLLinearLayout failLayout,
      @NonNull BLTextView failCountText, @NonNull LinearLayoutCompat finishedLayout,
      @NonNull AppCompatImageView stateIcon, @NonNull LinearLayoutCompat importingLayout,
      @NonNull TextView stateLabel, @NonNull BLTextView okButton,
      @NonNull BLLinearLayout successLayout, @NonNull BLTextView successCountText) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.countText = countText;
    this.failLayout = failLayout;
    this.failCountText = failCountText;
    this.finishedLayout = finishedLayout;
    this.stateIcon = stateIcon;
    this.importingLayout = importingLayout;
    this.stateLabel = stateLabel;
    this.okButton = okButton;
    this.successLayout = successLayout;
    this.successCountText = successCountText;
  }

  /**
   * Same object as getRoot, typed as FrameLayout for callers that need layout-specific methods.
   */
  @NonNull
  public FrameLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
   * from the XML are not turned into layout parameters.
   */
  @NonNull
  public static ImportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout parameters, and the explicit addView below attaches only if attachToParent is true.
    View root = inflater.inflate(R.layout.import_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportProgressBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so after a break it names the missing view. With two views
    // missing, only the first in this order is reported, for example failContainer before
    // successCount.
    int id;
    missingId: {
      id = R.id.cancel;
      BLTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, R.id.count);
      if (countText == null) {
        break missingId;
      }

      id = R.id.failContainer;
      BLLinearLayout failLayout = ViewBindings.findChildViewById(rootView, R.id.failContainer);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.failCount;
      BLTextView failCountText = ViewBindings.findChildViewById(rootView, R.id.failCount);
      if (failCountText == null) {
        break missingId;
      }

      id = R.id.finishedLayout;
      LinearLayoutCompat finishedLayout = ViewBindings.findChildViewById(rootView, R.id.finishedLayout);
      if (finishedLayout == null) {
        break missingId;
      }

      id = R.id.icState;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, R.id.icState);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.importing;
      LinearLayoutCompat importingLayout = ViewBindings.findChildViewById(rootView, R.id.importing);
      if (importingLayout == null) {
        break missingId;
      }

      id = R.id.labelState;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, R.id.labelState);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.ok;
      BLTextView okButton = ViewBindings.findChildViewById(rootView, R.id.ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.successContainer;
      BLLinearLayout successLayout = ViewBindings.findChildViewById(rootView, R.id.successContainer);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successCount;
      BLTextView successCountText = ViewBindings.findChildViewById(rootView, R.id.successCount);
      if (successCountText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ImportProgressBinding((FrameLayout) rootView, cancelButton, countText, failLayout, failCountText, finishedLayout, stateIcon, importingLayout, stateLabel, okButton, successLayout, successCountText);
    }
    // getResourceName gives the full name of the ID, so the message shows the package, type and
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

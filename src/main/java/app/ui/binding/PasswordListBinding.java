/*
 * Binds the password_list layout and exposes its twelve children as typed fields, among them a
 * password EditText, an ok text view, a loading FrameLayout and a RecyclerView. inflate builds the
 * tree from the layout and passes it to bind. bind looks up the children by id in a fixed order
 * and either constructs the binding with all of them or throws, naming the first one absent. Both
 * getRoot and getRootLayout return the same LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.fentador.cylaro.R;

public final class PasswordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final BLTextView backToParent;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final BLImageView menu;

  @NonNull
  public final BLTextView ok;

  /**
   * Holds the constructor's pwd argument, which bind finds under the password id.
   */
  @NonNull
  public final EditText password;

  /**
   * passwordContainer and passwordInputContainer are separate views under separate ids, one a
   * plain LinearLayout and the other a BLLinearLayout. bind fails if either is absent.
   */
  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final BLLinearLayout passwordInputContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLImageView select;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * Parameter order matches both the field order and bind's lookup order, all sorted by id name.
   * menu and select share BLImageView, and backToParent and ok share BLTextView, so swapping
   * either pair still compiles but wires a field to the wrong view.
   */
  public PasswordListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView back, @NonNull BLTextView backToParent,
      @NonNull FrameLayout loading, @NonNull BLImageView menu, @NonNull BLTextView ok,
      @NonNull EditText pwd, @NonNull LinearLayout pwdContainer,
      @NonNull BLLinearLayout pwdInputContainer, @NonNull RecyclerView recyclerView,
      @NonNull BLImageView select, @NonNull TextView title, @NonNull LinearLayoutCompat toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.backToParent = backToParent;
    this.loading = loading;
    this.menu = menu;
    this.ok = ok;
    this.password = pwd;
    this.passwordContainer = pwdContainer;
    this.passwordInputContainer = pwdInputContainer;
    this.recyclerView = recyclerView;
    this.select = select;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here. Attaching happens below and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.password_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the throw, with id left at the failed lookup. For example,
    // if recycler_view is absent, the eight lookups before it succeed and the exception names
    // recycler_view. select, title and toolbar are never searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_to_parent;
      BLTextView backToParent = ViewBindings.findChildViewById(rootView, id);
      if (backToParent == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu;
      BLImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.ok;
      BLTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_input_container;
      BLLinearLayout passwordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select;
      BLImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; the root itself is
      // never looked up by id.
      return new PasswordListBinding((LinearLayoutCompat) rootView, back, backToParent, loading,
          menu, ok, password, passwordContainer, passwordInputContainer, recyclerView, select,
          title, toolbar);
    }
    // Converts the failing int id into its full resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

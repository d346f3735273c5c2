/*
 * Binds the main2 layout, a ConstraintLayout root with a floating add button, a RecyclerView and
 * two included sub-layouts. bind finds each child in order. For the two includes, it wraps the
 * found view in its own binding, ImportTipsBinding or ToolbarBinding2. The result holds these
 * nested bindings instead of raw views, and the method throws, naming the first missing id, when a
 * lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.addbutton.AddFloatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImportTipsBinding emptyMask;

  @NonNull
  public final AddFloatButton mainMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding2 toolbar;

  public MainBinding2(@NonNull ConstraintLayout rootView, @NonNull ImportTipsBinding emptyMask,
      @NonNull AddFloatButton mainMenu, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.emptyMask = emptyMask;
    this.mainMenu = mainMenu;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the main2 root rather than parent; attaching is handled
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_mask;
      // The include is found as a plain View, so any view class with this id passes; its inner
      // views are checked by the nested bind call.
      View emptyMask = ViewBindings.findChildViewById(rootView, id);
      if (emptyMask == null) {
        break missingId;
      }
      // The nested bind runs before main_menu is looked up. Any exception it throws for its own
      // children leaves this method uncaught, so it never gets this method's missing-view message.
      ImportTipsBinding binding_emptyMask = ImportTipsBinding.bind(emptyMask);

      id = R.id.main_menu;
      AddFloatButton mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main2_toolbar;
      // Found as a plain View, like empty_mask, and handed to ToolbarBinding2.bind only after the
      // earlier lookups have passed.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      // The nested bindings, not the raw include views, are stored in emptyMask and toolbar.
      return new MainBinding2((ConstraintLayout) rootView, binding_emptyMask, mainMenu,
          recyclerView, binding_toolbar);
    }
    // Only failures of this method's own lookups reach here; failures raised inside the nested
    // bind calls do not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the calculator layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree from R.layout.calculator and hands it to
 * bind. bind finds ten required children by id, wraps the child with id toolbar in its own
 * ToolbarBinding2, and passes everything to the constructor. bind can also be called directly on a
 * tree inflated elsewhere. Every field is final and set once, so a rebuilt view tree needs a fresh
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.caclute.CacluInputTV;
import com.fentador.cylaro.widget.caclute.CalcuET;

public final class CalculatorBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root it is given to LinearLayout, so this is that
   * same view, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView disguiseDesc;

  @NonNull
  public final TextView disguiseExplan;

  @NonNull
  public final TextView disguiseExplanUnlock;

  @NonNull
  public final CalcuET edtInput;

  @NonNull
  public final RecyclerView inputContainer;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView keyBoardRv;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Not the raw child view but a ToolbarBinding2 that bind builds from the child with id toolbar,
   * so that child's own views are reached through this nested binding.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final CacluInputTV tvCacluOut;

  public CalculatorBinding(@NonNull LinearLayout rootView, @NonNull TextView disguiseDesc,
      @NonNull TextView disguiseExplan, @NonNull TextView disguiseExplanUnlock,
      @NonNull CalcuET edtInput, @NonNull RecyclerView inputContainer,
      @NonNull LinearLayout inputLayout, @NonNull RecyclerView keyBoardRv,
      @NonNull SurfaceView surfaceView, @NonNull ToolbarBinding2 toolbar,
      @NonNull CacluInputTV tvCacluOut) {
    // Stores the arguments as given, without checks; the non-null promises on the fields hold only
    // because bind reaches this call after every lookup has succeeded.
    this.rootView = rootView;
    this.disguiseDesc = disguiseDesc;
    this.disguiseExplan = disguiseExplan;
    this.disguiseExplanUnlock = disguiseExplanUnlock;
    this.edtInput = edtInput;
    this.inputContainer = inputContainer;
    this.inputLayout = inputLayout;
    this.keyBoardRv = keyBoardRv;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.tvCacluOut = tvCacluOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given, so the parent only supplies the
    // root's layout params and inflate returns this layout's root rather than the parent;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.calculator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // The lookups below run in alphabetical order of their ids, so when several views are absent
    // only the earliest is reported, for example disguise_desc ahead of edt_input.
    missingId: {
      id = R.id.disguise_desc;
      TextView disguiseDesc = ViewBindings.findChildViewById(rootView, id);
      if (disguiseDesc == null) {
        break missingId;
      }

      id = R.id.disguise_explan;
      TextView disguiseExplan = ViewBindings.findChildViewById(rootView, id);
      if (disguiseExplan == null) {
        break missingId;
      }

      id = R.id.disguise_explan_unlock;
      TextView disguiseExplanUnlock = ViewBindings.findChildViewById(rootView, id);
      if (disguiseExplanUnlock == null) {
        break missingId;
      }

      id = R.id.edt_input;
      CalcuET edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      RecyclerView inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.key_board_rv;
      RecyclerView keyBoardRv = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardRv == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View rather than a widget type, because the next step hands it to
      // ToolbarBinding2.bind and keeps only the resulting nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.tv_caclu_out;
      CacluInputTV tvCacluOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCacluOut == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of another
      // type fails here with ClassCastException rather than with the missing-view message.
      return new CalculatorBinding((LinearLayout) rootView, disguiseDesc, disguiseExplan,
          disguiseExplanUnlock, edtInput, inputContainer, inputLayout, keyBoardRv,
          surfaceView, binding_toolbar, tvCacluOut);
    }
    // id still holds the failed lookup, giving a name like "com.fentador.cylaro:id/edt_input".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported only through this exception; bind never returns a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the calculator layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order and builds the binding only when every one is present. The first absent id stops the
 * search and is reported by name in a NullPointerException. The root must be a LinearLayout, and
 * it is stored twice, as rootView and as mainLayout. All fields are final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.caclute.CacluInputTV;
import com.fentador.cylaro.widget.caclute.CalcuET;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalculatorBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView disguiseDesc;

  @NonNull
  public final TextView disguiseExplan;

  @NonNull
  public final TextView disguiseUnlockExplan;

  @NonNull
  public final CalcuET inputEditText;

  @NonNull
  public final RecyclerView inputContainer;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RecyclerView keyboardList;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CacluInputTV calculatorOutput;

  @NonNull
  public final TextView itemTitle;

  public CalculatorBinding2(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView moreButton, @NonNull TextView disguiseDesc,
      @NonNull TextView disguiseExplan, @NonNull TextView disguiseUnlockExplan,
      @NonNull CalcuET inputEditText, @NonNull RecyclerView inputContainer,
      @NonNull LinearLayout inputLayout, @NonNull RecyclerView keyboardList,
      @NonNull LinearLayout mainLayout, @NonNull SurfaceView surfaceView, @NonNull Toolbar toolbar,
      @NonNull CacluInputTV calculatorOutput, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.moreButton = moreButton;
    this.disguiseDesc = disguiseDesc;
    this.disguiseExplan = disguiseExplan;
    this.disguiseUnlockExplan = disguiseUnlockExplan;
    this.inputEditText = inputEditText;
    this.inputContainer = inputContainer;
    this.inputLayout = inputLayout;
    this.keyboardList = keyboardList;
    this.mainLayout = mainLayout;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.calculatorOutput = calculatorOutput;
    this.itemTitle = itemTitle;
  }

  /**
   * Typed counterpart of getRoot, returning the same root as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static CalculatorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a true attachToParent adds the root by hand
    // afterwards. This way bind always receives the inflated root rather than the parent. Passing
    // parent still lets its LayoutParams apply. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding2 bind(@NonNull View rootView) {
    // Set before each search so that, on a break, the code after the block can name exactly the
    // view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block to the error path, and the block
    // itself always ends in a return. With add_button present but more_button absent, the search
    // stops at more_button and the exception names it.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.disguise_desc;
      TextView disguiseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disguiseDesc == null) {
        break missingId;
      }

      id = R.id.disguise_explan;
      TextView disguiseExplan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disguiseExplan == null) {
        break missingId;
      }

      id = R.id.disguise_unlock_explan;
      TextView disguiseUnlockExplan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disguiseUnlockExplan == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      CalcuET inputEditText = (CalcuET) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RecyclerView inputContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.keyboardList;
      RecyclerView keyboardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (keyboardList == null) {
        break missingId;
      }

      // Needs no lookup and no null check because it is the root itself; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.calculator_output;
      CacluInputTV calculatorOutput = (CacluInputTV) ViewBindings.findChildViewById(rootView, id);
      if (calculatorOutput == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new CalculatorBinding2((LinearLayout) rootView, addButton, moreButton, disguiseDesc,
          disguiseExplan, disguiseUnlockExplan, inputEditText, inputContainer, inputLayout,
          keyboardList, mainLayout, surfaceView, toolbar, calculatorOutput, itemTitle);
    }
    // Turns the failing integer id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

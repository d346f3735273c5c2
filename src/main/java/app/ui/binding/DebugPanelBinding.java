/*
 * Binds the debug_panel layout, a ScrollView holding buttons, edit texts and text views, to public
 * final fields. inflate creates the tree and passes it to bind. bind fetches every required view
 * by id, one after another, and hands them to the constructor in the order of its parameters.
 * Because each lookup is guarded, a layout missing any of these ids fails at bind time with a
 * NullPointerException naming the first missing id in lookup order. Adding a view means adding a
 * field, a constructor parameter with its assignment, and a guarded lookup, all kept in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class DebugPanelBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind obtains it by casting, so the layout
   * root must be a ScrollView.
   */
  @NonNull public final ScrollView rootView;

  @NonNull public final AppCompatButton browserAc1;

  @NonNull public final AppCompatButton browserAc2;

  @NonNull public final AppCompatButton bt1;

  @NonNull public final AppCompatButton bt2;

  @NonNull public final AppCompatButton bt3;

  @NonNull public final AppCompatButton btClearMark;

  @NonNull public final AppCompatButton btFloatWeb;

  @NonNull public final AppCompatButton btMark;

  @NonNull public final AppCompatButton db3;

  @NonNull public final AppCompatButton db4;

  @NonNull public final AppCompatButton db5;

  @NonNull public final EditText etNb1;

  @NonNull public final EditText etNb2;

  @NonNull public final EditText etNb3;

  @NonNull public final EditText etNb4;

  @NonNull public final AppCompatButton fileMigrationBtn;

  @NonNull public final AppCompatButton insertDuplicateData;

  @NonNull public final AppCompatButton killBtn;

  @NonNull public final AppCompatButton mergeDatabasesBtn;

  @NonNull public final AppCompatButton scanBtn;

  @NonNull public final AppCompatButton sendCleanJunkPushBtn;

  @NonNull public final AppCompatButton setUpAOldUserBtn;

  @NonNull public final AppCompatButton stopBtn;

  @NonNull public final TextView tvBroPicSize;

  @NonNull public final TextView tvTipsMark;

  @NonNull public final TextView tvTipsNb;

  @NonNull public final AppCompatButton webTest;

  /**
   * Parameters are positional and many share the type AppCompatButton, so swapping two arguments
   * still compiles but silently binds the wrong views. The call in bind is the one place that must
   * match this order.
   */
  public DebugPanelBinding(
      @NonNull ScrollView rootView,
      @NonNull AppCompatButton browserAc1,
      @NonNull AppCompatButton browserAc2,
      @NonNull AppCompatButton bt1,
      @NonNull AppCompatButton bt2,
      @NonNull AppCompatButton bt3,
      @NonNull AppCompatButton btClearMark,
      @NonNull AppCompatButton btFloatWeb,
      @NonNull AppCompatButton btMark,
      @NonNull AppCompatButton db3,
      @NonNull AppCompatButton db4,
      @NonNull AppCompatButton db5,
      @NonNull EditText etNb1,
      @NonNull EditText etNb2,
      @NonNull EditText etNb3,
      @NonNull EditText etNb4,
      @NonNull AppCompatButton fileMigrationBtn,
      @NonNull AppCompatButton insertDuplicateData,
      @NonNull AppCompatButton killBtn,
      @NonNull AppCompatButton mergeDatabasesBtn,
      @NonNull AppCompatButton scanBtn,
      @NonNull AppCompatButton sendCleanJunkPushBtn,
      @NonNull AppCompatButton setUpAOldUserBtn,
      @NonNull AppCompatButton stopBtn,
      @NonNull TextView tvBroPicSize,
      @NonNull TextView tvTipsMark,
      @NonNull TextView tvTipsNb,
      @NonNull AppCompatButton webTest) {
    // Fields are assigned once and are final, so a binding always refers to the views found at
    // bind time; a re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.browserAc1 = browserAc1;
    this.browserAc2 = browserAc2;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.btClearMark = btClearMark;
    this.btFloatWeb = btFloatWeb;
    this.btMark = btMark;
    this.db3 = db3;
    this.db4 = db4;
    this.db5 = db5;
    this.etNb1 = etNb1;
    this.etNb2 = etNb2;
    this.etNb3 = etNb3;
    this.etNb4 = etNb4;
    this.fileMigrationBtn = fileMigrationBtn;
    this.insertDuplicateData = insertDuplicateData;
    this.killBtn = killBtn;
    this.mergeDatabasesBtn = mergeDatabasesBtn;
    this.scanBtn = scanBtn;
    this.sendCleanJunkPushBtn = sendCleanJunkPushBtn;
    this.setUpAOldUserBtn = setUpAOldUserBtn;
    this.stopBtn = stopBtn;
    this.tvBroPicSize = tvBroPicSize;
    this.tvTipsMark = tvTipsMark;
    this.tvTipsNb = tvTipsNb;
    this.webTest = webTest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the root is added afterwards by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.debug_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already in
    // the parent and stays there.
    return bind(root);
  }

  @NonNull
  public static DebugPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The labeled block lets every failed check share the single throw below; leaving the block is
    // possible only through a break.
    missingId: {
      // Lookups run in alphabetical order of the ids. That order fixes which id is reported when
      // several are missing: if both bt1 and web_test were absent, the message would name bt1.
      id = R.id.browser_ac1;
      AppCompatButton browserAc1 = ViewBindings.findChildViewById(rootView, id);
      if (browserAc1 == null) {
        break missingId;
      }

      id = R.id.browser_ac2;
      AppCompatButton browserAc2 = ViewBindings.findChildViewById(rootView, id);
      if (browserAc2 == null) {
        break missingId;
      }

      id = R.id.bt1;
      AppCompatButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      AppCompatButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      AppCompatButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_clear_mark;
      AppCompatButton btClearMark = ViewBindings.findChildViewById(rootView, id);
      if (btClearMark == null) {
        break missingId;
      }

      id = R.id.bt_float_web;
      AppCompatButton btFloatWeb = ViewBindings.findChildViewById(rootView, id);
      if (btFloatWeb == null) {
        break missingId;
      }

      id = R.id.bt_mark;
      AppCompatButton btMark = ViewBindings.findChildViewById(rootView, id);
      if (btMark == null) {
        break missingId;
      }

      id = R.id.db3;
      AppCompatButton db3 = ViewBindings.findChildViewById(rootView, id);
      if (db3 == null) {
        break missingId;
      }

      id = R.id.db4;
      AppCompatButton db4 = ViewBindings.findChildViewById(rootView, id);
      if (db4 == null) {
        break missingId;
      }

      id = R.id.db5;
      AppCompatButton db5 = ViewBindings.findChildViewById(rootView, id);
      if (db5 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type drives the cast; a view of another type
      // carrying this id would throw ClassCastException on assignment.
      id = R.id.et_nb1;
      EditText etNb1 = ViewBindings.findChildViewById(rootView, id);
      if (etNb1 == null) {
        break missingId;
      }

      id = R.id.et_nb2;
      EditText etNb2 = ViewBindings.findChildViewById(rootView, id);
      if (etNb2 == null) {
        break missingId;
      }

      id = R.id.et_nb3;
      EditText etNb3 = ViewBindings.findChildViewById(rootView, id);
      if (etNb3 == null) {
        break missingId;
      }

      id = R.id.et_nb4;
      EditText etNb4 = ViewBindings.findChildViewById(rootView, id);
      if (etNb4 == null) {
        break missingId;
      }

      id = R.id.file_migration_btn;
      AppCompatButton fileMigrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileMigrationBtn == null) {
        break missingId;
      }

      id = R.id.insert_duplicate_data;
      AppCompatButton insertDuplicateData = ViewBindings.findChildViewById(rootView, id);
      if (insertDuplicateData == null) {
        break missingId;
      }

      id = R.id.kill_btn;
      AppCompatButton killBtn = ViewBindings.findChildViewById(rootView, id);
      if (killBtn == null) {
        break missingId;
      }

      id = R.id.merge_databases_btn;
      AppCompatButton mergeDatabasesBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeDatabasesBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      AppCompatButton scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.send_clean_junk_push_btn;
      AppCompatButton sendCleanJunkPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCleanJunkPushBtn == null) {
        break missingId;
      }

      id = R.id.set_up_a_old_user_btn;
      AppCompatButton setUpAOldUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (setUpAOldUserBtn == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      AppCompatButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.tv_bro_pic_size;
      TextView tvBroPicSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBroPicSize == null) {
        break missingId;
      }

      id = R.id.tv_tips_mark;
      TextView tvTipsMark = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMark == null) {
        break missingId;
      }

      id = R.id.tv_tips_nb;
      TextView tvTipsNb = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNb == null) {
        break missingId;
      }

      // Last lookup; once it passes, every view the constructor needs is non-null, which matches
      // the @NonNull annotations on its parameters.
      id = R.id.web_test;
      AppCompatButton webTest = ViewBindings.findChildViewById(rootView, id);
      if (webTest == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. The root is cast to ScrollView
      // only here, after all lookups have succeeded.
      return new DebugPanelBinding((ScrollView) rootView, browserAc1, browserAc2, bt1, bt2, bt3,
          btClearMark, btFloatWeb, btMark, db3, db4, db5, etNb1, etNb2, etNb3, etNb4,
          fileMigrationBtn, insertDuplicateData, killBtn, mergeDatabasesBtn, scanBtn,
          sendCleanJunkPushBtn, setUpAOldUserBtn, stopBtn, tvBroPicSize, tvTipsMark, tvTipsNb,
          webTest);
    }
    // Reached only through a break, since success returns above; for example, a missing stop_btn
    // yields a message ending in id/stop_btn. getResourceName itself throws if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

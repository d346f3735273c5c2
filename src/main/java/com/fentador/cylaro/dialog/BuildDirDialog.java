/*
 * Shows a bottom-anchored dialog that asks for a folder name and, depending on which listener is
 * supplied, either creates a folder or hands the name to PictureHandleTool.modifyCameraName.
 * Builder collects settings in AlertParams, and AlertParams.applyTo pushes them into a new dialog.
 * Each listener setter turns its button into a template Message aimed at DialogHandler. A click on
 * OK checks the trimmed name against folderList and originalName, then copies the matching
 * template and sends it. The actual work therefore runs later, in handleMessage on the handler's
 * looper.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.explore.AppFolderTool;
import com.fentador.cylaro.tool.picture.PictureHandleTool;

import T9.PictureConstant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fields are filled through the setters before the dialog is shown; actionMessage and
 * cancelMessage are templates that clickListener copies on each click.
 */
public class BuildDirDialog extends Dialog {
    /**
     * Name the field was prefilled with; OK is refused while the trimmed text still equals it.
     */
    public String originalName;
    public String oldFolder;
    public long createTime;
    /**
     * Key passed to PictureConstant.Companion.getActionPath to pick the parent directory of a new
     * folder.
     */
    public String actionType;
    public EditText nameEditText;
    public Handler handler;
    public Context ownerContext;
    public InputMethodManager inputMethodManager;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView titleView;
    public TextView messageView;
    /**
     * Existing names; OK is refused while the trimmed text matches one of them exactly, case
     * included.
     */
    public List<String> folderList;
    /**
     * Template shared by the positive and neutral paths; only the first of those two setters to
     * run fills it.
     */
    public Message actionMessage;
    public Message cancelMessage;
    /**
     * Copied into arg1 of each template at the moment that template is created.
     */
    public int type;

    /**
     * Runs the button actions posted by clickListener and holds the dialog only weakly. The
     * no-argument Handler constructor binds it to the looper of the thread that builds the dialog.
     */
    public static final class DialogHandler extends Handler {
        public static final int DISMISS_WHAT = 1;
        public WeakReference<BuildDirDialog> dialogRef;

        public DialogHandler(BuildDirDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POSITIVE:
                    String path = "";
                    String folderName = "";
                    if (dialogRef != null && dialogRef.get() != null) {
                        String actionType = getActionType(dialogRef.get());
                        boolean back = false;
                        // back is passed as false. For example, actionPath "/a" gives path "/a/",
                        // and with the name "Trip" makeFolder receives "/a/Trip".
                        String actionPath = PictureConstant.Companion.getActionPath(actionType, back);
                        path = actionPath + File.separator;
                        folderName = dialogRef.get().getFolderName();

                    }
                    // On success, the listener carried in msg.obj gets the trimmed name and a
                    // success toast follows; on failure, only a failure toast is shown.
                    if (AppFolderTool.makeFolder(path + folderName)) {
                        ((FolderCreatedListener) (msg.obj)).onFolderCreated(folderName);
                        ToastTool.showToastFromAnyThread(dialogRef.get().getContext().getResources().getString(R.string.new_folder_done));
                    } else {
                        Toast.makeText(AppContextHolder.appContext, dialogRef.get().getContext().getResources().getString(R.string.new_folder_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Calls the OnClickListener from msg.obj with this dialog and msg.what, that is
                // -3, as the which argument.
                case MSG_NEGATIVE:
                    ((OnClickListener) (msg.obj)).onClick(dialogRef.get(), msg.what);
                    break;
                // Dismisses first, then passes ownerContext, oldFolder, the trimmed name,
                // createTime and resultCallback to modifyCameraName.
                case MSG_NEUTRAL:
                    dialogRef.get().dismiss();
                    PictureHandleTool.INSTANCE
                            .modifyCameraName(dialogRef.get().ownerContext, dialogRef.get().getOldFolder(), dialogRef.get().getFolderName(), dialogRef.get().getCreateTime(), dialogRef.get().resultCallback);
                    break;
                // Dismisses whatever DialogInterface msg.obj carries.
                case MSG_DISMISS:
                    ((DialogInterface) (msg.obj)).dismiss();
                    break;

            }
        }
    }

    /**
     * what codes for handler messages: positive, neutral and negative are negative numbers, and
     * dismiss is 1. MSG_NONE fills arg2 and is the default type.
     */
    public static final int MSG_POSITIVE = -1;
    public static final int MSG_NEUTRAL = -2;
    public static final int MSG_NEGATIVE = -3;
    public static final int MSG_DISMISS = 1;
    public static final int MSG_NONE = 0;

    /**
     * Handed through to modifyCameraName on the neutral path; it stays null if no callback was
     * set.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    /**
     * Inflates the layout, looks up every view and creates the handler, so all setters can be
     * called as soon as the constructor returns.
     */
    public BuildDirDialog(@NonNull Context context) {
        super(context, R.style.build_dir_dialog);
        ownerContext = context;
        setContentView(R.layout.view_new_folder);
        nameEditText = findViewById(R.id.folder_name);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This checks the trimmed length, as getFolderName trims it, so a name of only
                // spaces leaves OK disabled.
                if (editable.toString().trim().length() > 0) {
                    getPositiveButton(BuildDirDialog.this).setEnabled(true);
                    positiveButton.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    getPositiveButton(BuildDirDialog.this).setEnabled(false);
                    positiveButton.setTextColor(context.getResources().getColor(R.color.grey));
                }
            }
        });
        nameEditText.setOnFocusChangeListener(new FocusListener(0));
        // Focus is requested at once, so the name field is active when the dialog appears.
        nameEditText.requestFocus();
        titleView = findViewById(R.id.titleTextView);
        negativeButton = findViewById(R.id.change);
        positiveButton = findViewById(R.id.ok);
        messageView = findViewById(R.id.rename_dlg_text);
        handler = new DialogHandler(this);

        // Kept for dismiss, which uses it to hide the keyboard.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        configureWindow();
    }

    @Override
    public void dismiss() {
        // The token is taken from the decor view while the window is still attached, which is why
        // this runs before super.dismiss.
        if (inputMethodManager != null) {
            if (getWindow() != null) {
                //强制关闭软键盘
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    /**
     * Trimmed text of the field; this is the same form used by the OK checks and by both handler
     * paths.
     */
    public String getFolderName() {
        return (nameEditText.getText().toString()).trim();
    }

    // 获取旧文件夹的路径
    public String getOldFolder() {
        return oldFolder;
    }


    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stores the name for the duplicate check and, if it is not empty, prefills the field. The
     * cursor goes to the end only for names shorter than 50 characters; for example, "Trip" puts
     * it at 4.
     */
    public final void setFolderName(String folderName) {
        originalName = folderName;
        if (!TextUtils.isEmpty(originalName)) {
            nameEditText.setText(originalName);
            if (originalName.length() < 50) {
                nameEditText.setSelection(originalName.length());
            }
        }
    }

    public static void setViewVisible(View view, boolean visible) {
    }

    public static void setViewEnabled(View view, boolean enable) {
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setFolderList(List<String> oldFolderList) {
        folderList = oldFolderList;
    }

    public static String getActionType(BuildDirDialog buildDirDialog) {
        return buildDirDialog.actionType;
    }

    /**
     * Builds the cancel template once, with type in arg1 and the listener in obj; later calls keep
     * the first template but still reattach clickListener.
     */
    public void setNegativeListener(final OnClickListener listener) {
        if (cancelMessage == null) {
            cancelMessage = handler.obtainMessage(MSG_NEGATIVE, type, MSG_NONE, listener);
        }
        negativeButton.setOnClickListener(clickListener);
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }


    public void setOldFolder(String oldFolder) {
        this.oldFolder = oldFolder;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Builds the OK template on first use; because setNeutralListener shares actionMessage,
     * whichever of the two runs first decides what OK sends.
     */
    public void setPositiveListener(final FolderCreatedListener listener) {
        if (actionMessage == null) {
            actionMessage = handler.obtainMessage(MSG_POSITIVE, type, MSG_NONE, listener);
        }
        positiveButton.setOnClickListener(clickListener);
    }

    /**
     * Binds the neutral action to the OK button as well; in applyTo the positive setter runs
     * first, so when both listeners are given, OK sends MSG_POSITIVE.
     */
    public void setNeutralListener(final FolderCreatedListener listener) {
        if (actionMessage == null) {
            actionMessage = handler.obtainMessage(MSG_NEUTRAL, type, MSG_NONE, listener);
        }
        positiveButton.setOnClickListener(clickListener);
    }

    public void setResultCallback(final Function1<? super Boolean, Unit> callback) {
        resultCallback = callback;
    }


    /**
     * Shared by both buttons, which are told apart by view id; a button whose template is still
     * null does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            if (v.getId() == R.id.ok && getActionMessage(BuildDirDialog.this) != null) {
                // Rejects names already in folderList and the unchanged original name, both with
                // the folder_exists toast, without sending anything. For example, originalName
                // "Trip" and input "Trip " are equal after trimming and are refused.
                if (folderList != null && folderList.contains(nameEditText.getText().toString().trim())) {
                    ToastTool.showToastFromAnyThread(ownerContext.getResources().getString(R.string.folder_exists));
                    return;
                } else if (nameEditText.getText().toString().trim().equals(originalName)) {
                    ToastTool.showToastFromAnyThread(ownerContext.getResources().getString(R.string.folder_exists));
                    return;
                }
                // Message.obtain copies the template, so the template can be sent again on a later
                // click; sendToTarget queues the copy, so the action runs after onClick returns.
                m = Message.obtain(actionMessage);

            } else if (v.getId() == R.id.change && getCancelMessage(BuildDirDialog.this) != null) {
                m = Message.obtain(cancelMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }
        }
    };

    /**
     * Places the dialog at the bottom, at full width and content height, on its own background; it
     * does nothing if there is no window.
     */
    public void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.drawable.bg_build_dir_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Staging area for Builder values; fields left null or empty keep the dialog's own defaults.
     */
    public static class AlertParams {
        public String title;
        public String folderName;
        public List<String> folderList;
        public OnClickListener negativeListener;
        public String message;
        public String folder;
        public long createTime;
        public FolderCreatedListener positiveListener;
        public Context context;
        public String actionType;
        public int type = MSG_NONE;
        public FolderCreatedListener neutralListener;
        public Function1<? super Boolean, Unit> resultCallback;

        public AlertParams(Context context) {
            this.context = context;
        }

        /**
         * setType runs first because the listener setters bake type into their templates.
         * createTime is always copied, so an unset value arrives as 0. The negative, positive,
         * neutral order decides which template OK gets.
         */
        public void applyTo(BuildDirDialog dialog) {
            dialog.setType(type);
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (actionType != null) {
                dialog.setActionType(actionType);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (resultCallback != null) {
                dialog.setResultCallback(resultCallback);
            }
            if (!TextUtils.isEmpty(folderName)) {
                dialog.setFolderName(folderName);
            }
            if (folderList != null) {
                dialog.setFolderList(folderList);
            }
            if (folder != null) {
                dialog.setOldFolder(folder);
            }
            dialog.setCreateTime(createTime);
            if (negativeListener != null) {
                dialog.setNegativeListener(negativeListener);
            }
            if (positiveListener != null) {
                dialog.setPositiveListener(positiveListener);
            }
            if (neutralListener != null) {
                dialog.setNeutralListener(neutralListener);
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public static Message getActionMessage(BuildDirDialog buildDirDialog) {
        return buildDirDialog.actionMessage;
    }

    public static Message getCancelMessage(BuildDirDialog buildDirDialog) {
        return buildDirDialog.cancelMessage;
    }

    public static TextView getPositiveButton(BuildDirDialog buildDirDialog) {
        return buildDirDialog.positiveButton;
    }

    /**
     * Given the trimmed name after makeFolder succeeds on the positive path.
     */
    public interface FolderCreatedListener {
        void onFolderCreated(String folderName);
    }

    /**
     * Fluent builder: each setter only records a value in params, and nothing reaches a dialog
     * until create.
     */
    public static class Builder {
        public AlertParams params;

        public Builder(Context context) {
            params = new AlertParams(context);
        }

        public BuildDirDialog create() {

            final BuildDirDialog dialog = new BuildDirDialog(params.context);

            params.applyTo(dialog);
            // Back can cancel the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public Builder setActionType(String actionType) {
            params.actionType = actionType;
            return this;
        }

        public Builder setFolderList(List<String> oldFolderList) {
            params.folderList = oldFolderList;
            return this;
        }

        public Builder setNegativeListener(OnClickListener negativeListener) {
            params.negativeListener = negativeListener;
            return this;
        }

        public Builder setFolder(String folder) {
            params.folder = folder;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            params.createTime = createTime;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setFolderName(String folder) {
            params.folderName = folder;
            return this;
        }

        public Builder setPositiveListener(FolderCreatedListener listener) {
            params.positiveListener = listener;
            return this;
        }

        public Builder setNeutralListener(FolderCreatedListener listener) {
            params.neutralListener = listener;
            return this;
        }

        public Builder setResultCallback(Function1<? super Boolean, Unit> callback) {
            params.resultCallback = callback;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setType(int type) {
            params.type = type;
            return this;
        }

        /**
         * Creates and shows the dialog in one step, returning the shown dialog.
         */
        public BuildDirDialog show2() {
            BuildDirDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }
}

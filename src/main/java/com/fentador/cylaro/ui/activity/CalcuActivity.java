/*
 * Runs a working calculator screen that also serves as PIN entry. Digits typed on the keypad are
 * collected in numberList, while the full expression is evaluated and kept as history. The
 * start_from extra picks the mode in parseStartFrom: creating a PIN (entry, then confirmation),
 * verifying a stored PIN, or unlocking. Pressing = evaluates the expression and files it in
 * history. When the text is 4 to 6 characters long, it also passes the joined digits to
 * processNumberEntry, which moves between modes, saves the PIN through LockSettings or finishes
 * the unlock. Repeated failures open a reset dialog and, when enabled and permitted, trigger a
 * camera capture through a hidden preview surface.
 */
package com.fentador.cylaro.ui.activity;

import app.brirenor.AppPermissionUtil;
import adapter.CalcuHistoryAdapter;
import app.cylaro.adapter.KeypadAdapter;
import app.calc.Evaluator;
import app.calc.KeyItem;
import app.config.ConfigMMKV;
import settings.LockSettings;
import prefs.AppPrefs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.dialog.ActionTipDialog;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.LogUtils2;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.CameraHelper;
import com.fentador.cylaro.tool.EditTextHelper;
import com.fentador.cylaro.tool.CameraPreviewCallback;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.widget.applock.MenuPopupWhite;
import com.fentador.cylaro.widget.caclute.BoardLinItem;
import com.fentador.cylaro.widget.caclute.CacluInputTV;
import com.fentador.cylaro.widget.caclute.CalcuET;
import com.fentador.cylaro.widget.caclute.CalcuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CalcuActivity extends BaseActivity implements MenuPopupWhite.MenuPopupWhiteListener, BoardLinItem.OnKeyItemClickListener, TextWatcher,
        View.OnClickListener {

    /**
     * Values of the start_from extra read by parseStartFrom. Splash and lock starts put the screen
     * in unlock mode; create and guide starts put it in PIN setup modes.
     */
    public static final String FROM_SPLASH = "vault_from_splash";
    public static final String FROM_LOCK = "vault_from_lock";
    public static final String EXTRA_START_FROM = "start_from";
    public static final String FROM_CREATE = "vault_from_create";
    public static final String FROM_GUIDE = "vault_from_guide";
    /**
     * Bundle keys for the entry in progress and the history list, written in onSaveInstanceState
     * and read back in initViews.
     */
    public static final String KEY_SAVE_TEMP = "key_save_temp";
    public static final String KEY_HISTORY = "key_history";

    public static final int MODE_ENTER_NEW = 1;
    // 计算器内设置新密码，二次输入
    public static final int MODE_CONFIRM_NEW = 2;

    /**
     * MODE_LOCKED and MODE_UNLOCK share the value 4, so any check against MODE_LOCKED also matches
     * unlock mode. In that mode, length limits and error display are skipped.
     */
    public static final int MODE_LOCKED = 4;

    // 校验新密码
    public static final int MODE_VERIFY_NEW = 3;

    public static final int MODE_UNLOCK = 4;
    /**
     * The number of wrong entries counted before showForgotDialog acts, and the most characters
     * accepted while setting up a PIN.
     */
    public static final int MAX_FAILED_ATTEMPTS = 3;
    public static final int MAX_PASSWORD_LENGTH = 6;


    public LinearLayoutManager keypadLayoutManager;
    public CalcuET inputField;
    public CacluInputTV resultInput;
    public ArrayList<CalcuItem> historyItems;
    /**
     * Stays at 4 when start_from is missing or unrecognised, and processNumberEntry then handles =
     * as an unlock attempt.
     */
    public int mode = MODE_LOCKED;

    /**
     * Incremented per attempt in verify and unlock modes, and reset to 0 once the forgot dialog
     * opens.
     */
    public int failCount;
    public boolean isNewVault;

    /**
     * Holds the first entry while a new PIN is being confirmed, and afterwards the digits of the
     * latest attempt.
     */
    public String password;
    public TextView titleText;
    public TextView hintText;
    public TextView footerText;

    public RecyclerView keypadList;
    public RecyclerView historyList;
    public CalcuHistoryAdapter historyAdapter;
    public String startFrom;

    public int textColor = Color.BLACK;
    /**
     * Set only when intruder selfie is enabled, the camera is supported and permission is granted.
     * showForgotDialog checks surfaceHolder for null before it uses the callback.
     */
    public CameraPreviewCallback surfaceCallback;
    public PopupWindow menuPopup;
    /**
     * The calculation being typed. The first key after a completed entry creates it, and = sets it
     * back to null once it is filed in history.
     */
    public CalcuItem pendingItem;
    /**
     * True when the last key was Clear, so a second Clear in a row wipes the history.
     */
    public boolean clearPending = false;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;

    public CalcuActivity() {
        keypadLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        historyItems = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        surfaceView = findViewById(R.id.camera_preview);
        if (AppPrefs.isIntruderSelfieEnabled()) {
            boolean isSuport = CameraHelper.isCameraSupported(false);
            if (isSuport && CameraHelper.hasCameraPermission(AppContextHolder.appContext)) {
                surfaceHolder = surfaceView.getHolder();
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                surfaceCallback = new CameraPreviewCallback(this);
                surfaceHolder.addCallback(surfaceCallback);
            }
        }

        setBackground();
        doLogic(savedInstanceState);
    }

    private void doLogic(Bundle savedInstanceState) {
        // parseStartFrom must run first, because initViews reads startFrom, mode and isNewVault
        // for visibility and for the keypad adapter. resetHint needs the views that initViews
        // looks up.
        parseStartFrom();
        initViews(savedInstanceState);
        resetHint();
        if (FROM_SPLASH.equals(startFrom) || FROM_LOCK.equals(startFrom)) {
            HashMap params = null;
            EventHelp.INSTANCE.upload(getContext(), "start_calculock_show", params);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both values are stored only while an entry is in progress. After = sets pendingItem to
        // null, the history is not saved either.
        super.onSaveInstanceState(outState);
        if (pendingItem != null) {
            outState.putParcelable(KEY_SAVE_TEMP, pendingItem);
            outState.putParcelableArrayList(KEY_HISTORY, historyItems);
        }
    }

    public final void initViews(Bundle savedInstanceState) {
        // True for unlock starts, which hide the title and hint so the screen looks like a plain
        // calculator.
        boolean bool = FROM_SPLASH.equals(startFrom) || FROM_LOCK.equals(startFrom);
        hintText = findViewById(R.id.calc_hint);
        footerText = findViewById(R.id.calc_footer);
        titleText = findViewById(R.id.calc_title);
        titleText.setVisibility(bool ? View.GONE : View.VISIBLE);
        hintText.setVisibility(bool ? View.GONE : View.VISIBLE);

        // toolbar
        setupToolbar();

        // The footer shows only on unlock starts, and only until finishUnlock, on a start other
        // than lock, sets the unlock-prompt flag.
        footerText.setVisibility(hintText.getVisibility() == View.GONE && !ConfigMMKV.INSTANCE.isShowUnlockPrompt() ? View.VISIBLE : View.GONE);
        footerText.setText(Html.fromHtml(getString(R.string.pin_hint2)));

        // 设置键盘
        keypadList = findViewById(R.id.rev_keypad_list);
        keypadList.setLayoutManager(keypadLayoutManager);
        KeypadAdapter keypadAdapter = new KeypadAdapter(getContext(), isNewVault, mode, this);
        keypadList.setAdapter(keypadAdapter);
        new LinearSnapHelper().attachToRecyclerView(keypadList);

        historyList = findViewById(R.id.rev_calc_list);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest history entries at the bottom, next to the input.
        historyLayoutManager.setStackFromEnd(true);
        historyList.setLayoutManager(historyLayoutManager);
        historyAdapter = new CalcuHistoryAdapter(historyItems, getContext());
        historyAdapter.setItemAction(new CalcuItemAction(0));
        historyList.setAdapter(historyAdapter);

        inputField = findViewById(R.id.input_et);
        resultInput = findViewById(R.id.result_et);
        EditTextHelper.setup(inputField);
        inputField.addTextChangedListener(this);
        resultInput.setText("0");

        if (savedInstanceState != null) {
            pendingItem = savedInstanceState.getParcelable(KEY_SAVE_TEMP);
            // Recomputes the restored entry's result by evaluating its expression.
            encryptPendingItem();
            ArrayList<CalcuItem> list = savedInstanceState.getParcelableArrayList(KEY_HISTORY);
            if (list != null) {
                historyItems.clear();
                historyItems.addAll(list);
                historyAdapter.notifyDataSetChanged();
            }
        }

        // A new-PIN setup hides the history list but keeps its space in the layout.
        if (FROM_CREATE.equals(startFrom)) {
            historyList.setVisibility(View.INVISIBLE);
        }
    }

    public final void onMoreClick(ImageView commonMoreImgBtn, View view) {
        showMenu(commonMoreImgBtn);
    }

    /**
     * Reads hintText's visibility, so it must run after initViews assigns hintText. The more
     * button appears only when the hint is hidden, which happens on unlock starts.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.tl_title);
        toolbar.setNavigationIcon(R.drawable.color_main_back_ic);
        TextView titleTV = toolbar.findViewById(R.id.tv_title);
        titleTV.setText(getString(R.string.calculate_lock));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView commonMoreImgBtn = toolbar.findViewById(R.id.common_more_img_btn);
        commonMoreImgBtn.setVisibility(hintText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        commonMoreImgBtn.setOnClickListener(view -> onMoreClick(commonMoreImgBtn, view));
    }

    public static void notifyItemChanged(CalcuItem item, int position) {
    }

    public static void onHistoryItemClick(CalcuItem item, int position) {
    }

    /**
     * Takes the PIN from numberList rather than from the displayed text, so operators are ignored:
     * typing 12+34 gives 1234.
     */
    public final void processNumberEntry() {
        String input;
        switch (mode) {
            case MODE_ENTER_NEW:
                // The first entry is kept in password, and the next accepted = is treated as its
                // confirmation.
                password = TextUtils.join("", numberList);
                mode = MODE_CONFIRM_NEW;
                resetInput();
                titleText.setText(R.string.calc_title_confirm_new);
                hintText.setText(Html.fromHtml(getString(R.string.calc_title_hint)));
                if (FROM_CREATE.equals(startFrom)) {
                    HashMap params = EventParams.of("page", "step1");
                    EventHelp.INSTANCE.upload(getContext(), "adv_disguised_setpwd", params);
                }
                break;

            case MODE_CONFIRM_NEW:

                // Mode goes back to new entry before the comparison, so a mismatch starts setup
                // over from the first entry.
                mode = MODE_ENTER_NEW;
                input = TextUtils.join("", numberList);
                resetInput();

                if (TextUtils.equals(password, input)) {
                    titleText.setText(R.string.calc_title_verify_new);
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calc_stat_warning, 0, 0, 0);
                    titleText.setTextColor(Color.parseColor("#FF2F80ED"));

                    // The PIN is stored and the setup saved only when the user acts on this
                    // dialog. Until then, mode stays on new entry.
                    ActionTipDialog dialog = new ActionTipDialog(this, 0, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            LockSettings.INSTANCE.setPinCode(password);
                            mode = MODE_VERIFY_NEW;
                            saveLockSetup();
                            if (FROM_CREATE.equals(startFrom)) {
                                HashMap params = EventParams.of("page", "suc");
                                EventHelp.INSTANCE.upload(getContext(), "adv_disguised_setpwd", params);
                            }
                            return null;
                        }
                    });
                    dialog.show();
                    HashMap params = new HashMap<>();
                    params.put("page", "tips");
                    EventHelp.INSTANCE.upload(getContext(), "adv_disguised_setpwd", params);
                } else {
                    showError(Html.fromHtml(getString(R.string.calc_password_incorrect)));
                }
                // The step2 event is sent whether or not the two entries matched.
                if (FROM_CREATE.equals(startFrom)) {
                    HashMap params = EventParams.of("page", "step2");
                    EventHelp.INSTANCE.upload(getContext(), "adv_disguised_setpwd", params);
                }
                break;

            case MODE_VERIFY_NEW:

                String pwd = LockSettings.INSTANCE.getPinCode();
                input = TextUtils.join("", numberList);
                password = input;
                // Counted on every attempt, a correct one included. showForgotDialog acts only
                // once the count reaches MAX_FAILED_ATTEMPTS. Example: three wrong entries bring
                // it to 3 and open the dialog, which resets it.
                ++failCount;

                if (TextUtils.equals(input, pwd)) {
                    saveLockSetup();
                } else {
                    showForgotDialog();
                    showError(Html.fromHtml(getString(R.string.calc_password_incorrect)));
                }
                break;

            case MODE_UNLOCK:

                String cachePwd = LockSettings.INSTANCE.getPinCode();
                password = TextUtils.join("", numberList);
                // The raw text still holds operators, unlike the joined digits. An attempt counts
                // toward failures only when that text is 4 to 6 digits, so 12+34 is checked as
                // 1234 but not counted.
                String temPwd = inputField.getCleanText();

                LogUtils2.logMessage("verify password, input length=" + password.length());

                if (com.fentador.cylaro.tool.StringUtils.isNumeric(temPwd) && (temPwd.length() >= 4 && temPwd.length() <= 6)) {
                    ++failCount;
                }

                if (TextUtils.equals(password, cachePwd)) {
                    finishUnlock();
                } else {
                    showForgotDialog();
                    // Only the digit list is cleared here; the text stays on screen as an ordinary
                    // calculation.
                    numberList.clear();
                }
                break;
        }
    }

    /**
     * 保存设置
     */
    public final void saveLockSetup() {
        // A 6-digit PIN stores lock type 4, and a 4- or 5-digit PIN stores lock type 2. Both cases
        // enable the disguise preferences.
        LockSettings status = LockSettings.INSTANCE;
        status.setPinCode(password);
        if (password.length() == MAX_PASSWORD_LENGTH) {
            status.setLockType(4);
        } else {
            status.setLockType(2);
        }
        AppPrefs.setEnableDisguise(true);
        AppPrefs.setDisguiseBefore(true);

        // 弹Toast，打开透明页面
        showUnlockedToast();
        setResult(RESULT_OK);
    }

    /**
     * 显示成功toast
     */
    public final void showUnlockedToast() {
        // Marks the shared receiver state to skip the lock before the transparent screen is
        // started.
        ReceiverState.Companion.getInstance().setSkipLock(true);
        Toast.makeText(AppContextHolder.appContext, getString(R.string.lock_success_toast), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, TransparentActivity.class).putExtra("isOpen", true);
        startActivity(intent);
    }

    /**
     * When launched from the lock, this just returns to the caller. Otherwise it opens
     * MainActivity and sets the flag that hides the footer prompt on later unlock screens.
     */
    public final void finishUnlock() {

        if (!FROM_LOCK.equals(startFrom)) {
            HashMap params = null;
            EventHelp.INSTANCE.upload(getContext(), "start_calculock_suc", params);
            startActivity(new Intent(this, MainActivity.class));
            ConfigMMKV.INSTANCE.setShowUnlockPrompt(true);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Lock starts hand back handling to AppPermissionUtil instead of using the default back
        // behaviour.
        if (FROM_LOCK.equals(startFrom)) {
            AppPermissionUtil.handleBack(this);
            finish();
        } else {
            super.onBackPressed();
            if (mode != MODE_LOCKED) {
                setResult(RESULT_CANCELED);
            }
        }
    }

    public final void resetHint() {
        titleText.setText(R.string.calc_title);
        hintText.setText(Html.fromHtml(getString(R.string.calc_title_hint)));
    }

    /**
     * Clears the digits, the text and the result in every mode. The key change below applies only
     * outside unlock mode, and only while a new PIN is being entered.
     */
    public final void resetInput() {
        numberList.clear();
        inputField.setText("0");
        resultInput.setText("0");

        if (mode == MODE_LOCKED) {
            return;
        }

        BoardLinItem view = (BoardLinItem) keypadLayoutManager.findViewByPosition(0);
        if (view != null && mode == MODE_ENTER_NEW) {
            // Disables key (4, 3) on the first keypad board. afterTextChanged enables it again
            // once 4 to 6 characters are typed.
            view.setKeyEnabled(4, 3, false);
        }
    }

    /**
     * Digits typed since the last reset, in order. Operator keys go only to the text, so this list
     * is what becomes the PIN.
     */
    public List<Integer> numberList = new LinkedList<>();

    /**
     * Does nothing in unlock mode (value 4). In setup modes it shows msg in the title and then
     * resets the input.
     */
    public final void showError(Spanned msg) {
        if (mode == MODE_LOCKED) {
            return;
        }

        BoardLinItem view = (BoardLinItem) keypadLayoutManager.findViewByPosition(0);
        if (view != null && mode == MODE_ENTER_NEW) {
            view.setKeyEnabled(4, 3, false);
        }

        // 更新文本
        titleText.setText(msg);
        resetInput();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_calcu;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public final void parseStartFrom() {
        // A missing or unknown value matches none of the branches and leaves mode at 4 with
        // isNewVault false.
        startFrom = getIntent().getStringExtra(EXTRA_START_FROM);
        if (FROM_CREATE.equals(startFrom)) {
            isNewVault = true;
            mode = MODE_ENTER_NEW;
        } else if (FROM_GUIDE.equals(startFrom)) {
            isNewVault = true;
            mode = MODE_VERIFY_NEW;
        } else if (FROM_SPLASH.equals(startFrom) || FROM_LOCK.equals(startFrom)) {
            mode = MODE_UNLOCK;
            isNewVault = false;
        }
    }

    @Override
    public void onKeyClick(View itemView, KeyItem keyItem) {
        String input = keyItem.getDescription();

        // In setup modes, once the text holds 6 characters, every key except = and BACK is
        // refused, Clear included.
        if (mode != MODE_LOCKED
                && !"=".equals(input)
                && !"BACK".equals(input)
                && inputField.getCleanText().length() >= MAX_PASSWORD_LENGTH) {

            ToastTool.showToastFromAnyThread(getString(R.string.pwd_limit));
            return;
        }

        // In unlock mode, each key press resets the shown result to 0.
        if (mode == MODE_LOCKED) {
            resultInput.setText("0");
        }

        // The first key after = starts a fresh entry, clearing the text and scrolling to the
        // latest history item.
        if (pendingItem == null) {
            historyAdapter.notifyDataSetChanged();
            pendingItem = new CalcuItem();
            inputField.clear();
            if (historyAdapter.getItemCount() > 0) {
                historyList.scrollToPosition(historyAdapter.getItemCount() - 1);
            }
        }

        switch (input) {
            case "=":
                onEqualsPressed();
                break;
            case "Clear":
                // 连续两次清除时清空历史记录
                if (clearPending) {
                    // Returning here skips the final assignment, so a third Clear acts as a normal
                    // clear again.
                    clearHistory();
                    clearPending = false;
                    return;
                }
                resultInput.setText("0");
                inputField.clear();
                numberList.clear();
                break;
            case "BACK":
                String deleted = inputField.deleteLastChar();
                // The digit list shrinks only when the removed character was a digit, which keeps
                // it in step with the digits shown.
                if (!numberList.isEmpty() && com.fentador.cylaro.tool.StringUtils.isNumeric(deleted)) {
                    numberList.remove(numberList.size() - 1);
                }
                break;
            default:
                if (com.fentador.cylaro.tool.StringUtils.isNumeric(input)) {
                    numberList.add(Integer.valueOf(input));
                }
                inputField.insertText(input);
                break;
        }

        // Set from every key, so any other key between two Clears breaks the pair.
        clearPending = "Clear".equals(keyItem.getDescription());
    }

    private void clearHistory() {
        historyItems.clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early while failCount is below 3. Reaching 3 resets the count, so each dialog needs
     * three more failures.
     */
    public final void showForgotDialog() {
        if (failCount < MAX_FAILED_ATTEMPTS) {
            return;
        }

        // 解锁时多次输错则拍照
        if (surfaceHolder != null
                && AppPrefs.isIntruderSelfieEnabled()
                && CameraHelper.hasCameraPermission(AppContextHolder.appContext)
                && mode == MODE_UNLOCK) {
            surfaceCallback.takePhoto();
        }

        failCount = 0;
        ConformDialog.DialogBuilder builder = new ConformDialog.DialogBuilder(this);
        builder.params.cancelable = false;
        String msg = getString(R.string.forgot_password_message);
        builder.params.message = msg;
        builder.params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        msg = getString(R.string.reset_action);
        // The negative button carries the reset action and leads to onForgotConfirm; the positive
        // one only reports and dismisses.
        ConformDialog dialog = builder
                .setNegativeButton(
                        msg,
                        (dlg, which) -> onForgotConfirm(dlg, which)
                )
                .setPositiveListener((dlg, which) -> onForgotCancel(dlg, which))
                .create();
        dialog.setMessageBold();
        dialog.configureWindow();
        // 17 is the value of Gravity.CENTER.
        dialog.setMessageGravity(17);
        dialog.setIcon(getResources().getDrawable(R.drawable.ic_dialog_forgot));
        dialog.show();

        HashMap params = new HashMap<>();
        params.put("page", "calcu_lock");
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_show", params);
    }

    /**
     * Outside unlock mode, the reset restarts new-PIN entry on this screen; in unlock mode it
     * opens UpdatePassActivity.
     */
    public final void onForgotConfirm(DialogInterface dialogInterface, int which) {
        if (mode != MODE_UNLOCK) {
            mode = MODE_ENTER_NEW;
            resetInput();
            hintText.setText(Html.fromHtml(getString(R.string.calc_title_hint)));
        } else {
            openUpdatePassword();
        }

        HashMap params = EventParams.of("page", "calcu_lock", "type", "yes");
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_click", params);
    }

    public final void onForgotCancel(DialogInterface dialogInterface, int which) {
        HashMap params = EventParams.of("page", "calcu_lock", "type", "no");
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_click", params);
        dialogInterface.dismiss();
    }

    public final void openUpdatePassword() {
        boolean isOpen = false;
        String page = "calcu_lock";
        UpdatePassActivity.launch(this, isOpen, page);
    }

    /**
     * Fills the pending entry's result by evaluating its expression. An empty expression gives 0,
     * and an evaluation error leaves the previous result in place.
     */
    public final void encryptPendingItem() {
        if (pendingItem != null && pendingItem.expression != null) {
            if (TextUtils.isEmpty(pendingItem.expression.toString())) {
                pendingItem.result = new StringBuilder("0");
            } else {
                try {
                    String result = Evaluator.getInstance().evaluate(pendingItem.expression.toString());
                    pendingItem.result = new StringBuilder(result);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (pendingItem == null) {
            return;
        }
        // Keeps the pending entry's expression in step with the cleaned text on every change.
        pendingItem.expression = new StringBuilder(inputField.getCleanText());

        BoardLinItem view = (BoardLinItem) keypadLayoutManager.findViewByPosition(0);
        if (view != null && mode == MODE_ENTER_NEW) {

            LogUtils2.logMessage("afterTextChanged,"+inputField.getCleanText().length()+"-----"+(inputField.getCleanText().length() >= 4 && inputField.getCleanText().length() <= MAX_PASSWORD_LENGTH));

            // Example: 3 characters keep key (4, 3) disabled, and 4 to 6 characters enable it.
            if (inputField.getCleanText().length() >= 4 && inputField.getCleanText().length() <= 6) {
                view.setKeyEnabled(4, 3, true);
            } else {
                view.setKeyEnabled(4, 3, false);
            }
        }
    }

    @Override
    public boolean onKeyLongClick(View view, KeyItem keyItem) {
        // Long-pressing BACK clears the whole entry and consumes the event; other keys fall
        // through.
        if ("BACK".equals(keyItem.getDescription())) {
            inputField.clear();
            numberList.clear();
            return true;
        }
        return false;
    }

    /**
     * pendingItem is non-null here because onKeyClick creates it before it dispatches =.
     */
    public void onEqualsPressed() {
        String input = pendingItem.expression.toString();
        // Setup modes refuse fewer than 4 or more than 6 characters. In unlock mode this check is
        // skipped, so the empty check below matters only there.
        if (mode != MODE_LOCKED && (input.length() < 4 || input.length() > 6)) {
            ToastTool.showToastFromAnyThread(getString(R.string.pwd_limit));
            return;
        }

        if (TextUtils.isEmpty(input)) {
            numberList.clear();
            return;
        }

        // The result is shown with a leading =, so 2+3 shows =5. An evaluation error shows the
        // result field's error state instead.
        try {
            String result = Evaluator.getInstance().evaluate(input);
            resultInput.setText("=" + result);
        } catch (Exception e) {
            resultInput.showError();
        }
        encryptPendingItem();
        // The entry joins history once, then pendingItem is cleared so the next key starts a new
        // one.
        if (!historyItems.contains(pendingItem)) {
            historyItems.add(pendingItem);
        }
        pendingItem = null;
        resultInput.setTextColor(textColor);

        // Only entries of 4 to 6 characters are treated as PIN attempts. In unlock mode a shorter
        // sum such as 2+3 just clears the digits, because showError does nothing there.
        if (input.length() >= 4 && input.length() <= 6) {
            processNumberEntry();
        } else {
            showError(Html.fromHtml(getString(R.string.calc_password_incorrect)));
            numberList.clear();
        }
    }

    /**
     * The popup is built once and reused. It is focusable and outside-touchable, so a tap outside
     * closes it, and a call made while it is showing is ignored.
     */
    public final void showMenu(ImageView headerMame) {
        if (menuPopup == null) {
            MenuPopupWhite menuView = new MenuPopupWhite(this);
            menuView.setListener(this);
            menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setOutsideTouchable(true);
        }

        if (menuPopup.isShowing()) {
            return;
        }

        menuPopup.showAsDropDown(headerMame);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onItemClicked() {
        dismissMenu();
        FeedBackAc.Companion.start(this, "calcu_ac", "");
    }

    public final void dismissMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    @Override
    public void onBackPressed3() {
        dismissMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared lock-launched flag whenever this screen is destroyed.
        ReceiverState.Companion.getInstance().setLockLaunched(false);
    }

    public static void launchForResult(Activity caller, String source, int requestCode) {
        // Clears userDismissed before starting the screen, the same as launch.
        ReceiverState.Companion.getInstance().setUserDismissed(false);
        Intent intent = new Intent(caller, CalcuActivity.class);
        intent.putExtra(EXTRA_START_FROM, source);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike launchForResult, this adds NEW_TASK and returns no result to the caller.
     */
    public static void launch(Activity caller, String source) {
        ReceiverState.Companion.getInstance().setUserDismissed(false);
        Intent intent = new Intent(caller, CalcuActivity.class);
        intent.putExtra(EXTRA_START_FROM, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        caller.startActivity(intent);
    }

}

/*
 * Handles the code-entry step of password recovery: the user types a code for their account, it is
 * verified through ConfigClient, and on success LockManager's find-password flow starts with the
 * current lock type. onCreateView reads the account from the host activity, raises the keyboard
 * after 500 ms and wires a help dialog that opens feedback. A completed code from CodeCheckView
 * reaches onCodeComplete, which blocks duplicates with isRequesting, verifies on an io thread and
 * handles the reply on the main thread. The reply ends in onResetSuccess or onResetFailed.
 * isRequesting clears 300 ms after each reply, and onDestroy disposes of a pending request.
 */
package app.applock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.config2.ConfigClient;

import app.applock2.LockManager;

import com.fentador.cylaro.R;
import com.fentador.cylaro.dialog.FindPasswordDialog;
import com.fentador.cylaro.network.data.AppConfig;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.apphelp.SpanHelper;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.activity.FeedBackAc;
import com.fentador.cylaro.ui.activity.UpdatePassActivity;
import com.fentador.cylaro.ui.lock.ThreeUpdatePassActivity;
import com.fentador.cylaro.widget.CodeCheckView;

import io.reactivex.schedulers.Schedulers;

import settings.LockSettings;

import prefs.AppPrefs;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class FindPasswordFragment extends Fragment implements CodeCheckView.VerifyCodeActionListener {
    public CodeCheckView codeView;
    public TextView titleView;
    public TextView helpView;
    /**
     * Read from the host activity in onCreateView; it stays null for any other host and then
     * appears as "null" in the title.
     */
    public String userAccount;
    /**
     * True while a verification is in flight; onCodeComplete ignores codes while it is set.
     */
    public boolean isRequesting;
    /**
     * Whether the lock flow came from another app; navigateAfterReset reads it from the host and
     * passes it to startFindPassword.
     */
    public boolean isUpdateFlow = false;
    /**
     * Captured in onSubscribe so onDestroy can dispose of a pending verification.
     */
    public Disposable verifyRequest;

    /**
     * Static accessors and forwarders; the anonymous observer below uses releaseRequest.
     * setRequesting returns the value it stores.
     */
    public static boolean setRequesting(FindPasswordFragment fragment, boolean isRequesting) {
        fragment.isRequesting = isRequesting;
        return isRequesting;
    }

    public static CodeCheckView getCodeView(FindPasswordFragment fragment) {
        return fragment.codeView;
    }

    public static String getUserAccount(FindPasswordFragment fragment) {
        return fragment.userAccount;
    }

    public static void releaseRequest(FindPasswordFragment fragment) {
        fragment.scheduleClearRequesting();
    }

    public static void callResetSuccess(FindPasswordFragment fragment) {
        fragment.onResetSuccess();
    }

    public static void callResetFailed(FindPasswordFragment fragment) {
        fragment.onResetFailed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ parameters are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_findpw, null);

        titleView = view.findViewById(R.id.send_code_warn);
        helpView = view.findViewById(R.id.need_help_tips);
        codeView = view.findViewById(R.id.code_check_tv);
        codeView.setVerifyCodeActionListener(this);
        // If the host is neither activity, userAccount stays null.
        if (getActivity() instanceof UpdatePassActivity) {
            userAccount = ((UpdatePassActivity)requireActivity()).extraValue;
        }
        if (getActivity() instanceof ThreeUpdatePassActivity) {
            userAccount = ((ThreeUpdatePassActivity)requireActivity()).title;
        }

        // The isAdded check skips the keyboard and the show event if the fragment was removed
        // during the 500 ms delay.
        codeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                showKeyboard(requireContext());
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeView, InputMethodManager.SHOW_IMPLICIT);
                EventHelp.INSTANCE.upload(requireContext(), "find_pwd_step2_show", null);
            }
        }, 500);
        // Created once per view. Its action opens feedback with the "find_pw" source and the
        // account, whatever the type argument.
        FindPasswordDialog findPasswordDialog = new FindPasswordDialog(requireActivity(), 0, new FindPasswordDialog.OnActionListener() {
            @Override
            public void onAction(Dialog dialog, int type) {
                FeedBackAc.Companion.start(requireContext(), "find_pw", userAccount);

                dialog.dismiss();
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "feedback");
                EventHelp.INSTANCE.upload(requireContext(), "find_pwd_step2_help_click", map);
            }
        });
        // Appends the account in parentheses to the layout's title text; a title T becomes
        // "T(account)".
        titleView.setText(titleView.getText() + "("+userAccount+")");
        String msg = getString(R.string.wrong_user_name_tips);
        String msg1 = getString(R.string.need_help_user);
        String text = msg + " " + msg1;
        // Only the need_help_user part gets the theme colour, but the whole help view is
        // clickable.
        SpannableStringBuilder ssb = SpanHelper.INSTANCE.highlightWithColor(requireContext(), text, msg1, R.color.main_theme_color);
        helpView.setText(ssb);
        helpView.setOnClickListener(v -> showHelpDialog(findPasswordDialog, v));
        return view;
    }

    /**
     * toggleSoftInput flips the keyboard state, so it shows the keyboard only if it is currently
     * hidden.
     */
    public void showKeyboard(Context context) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onCodeComplete(final String code) {
        // Returns at once while a request is pending; otherwise marks one pending before
        // subscribing.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // Verification runs on the io scheduler and results are observed on the main thread, so
        // the callbacks may touch views.
        ConfigClient.Companion.getInstance().verifyCode(requireContext(), userAccount, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig<Object>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error takes the same path as a wrong code.
                        releaseRequest(FindPasswordFragment.this);
                        onResetFailed();
                    }

                    @Override
                    public void onNext(AppConfig<Object> configAppConfig) {
                        // Success requires the data's string form to be exactly "true"; null or
                        // anything else counts as a wrong code. isRequesting is cleared 300 ms
                        // later, so another completion in that window is ignored.
                        Object resp = configAppConfig.getData();
                        if (resp == null || !resp.toString().equals("true")) {
                            releaseRequest(FindPasswordFragment.this);
                            onResetFailed();
                        } else {
                            releaseRequest(FindPasswordFragment.this);
                            onResetSuccess();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        verifyRequest = d;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps callbacks from reaching the fragment after it is destroyed.
        if (verifyRequest != null) {
            verifyRequest.dispose();
        }
    }

    public final void showHelpDialog(FindPasswordDialog dialog, View v) {
        dialog.show();
        EventHelp.INSTANCE.upload(requireContext(), "find_pwd_step2_help_show", null);
    }

    public final void scheduleClearRequesting() {
        // Clears isRequesting on the main thread 300 ms later.
        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                isRequesting = false;
            }
        }, 300L);
    }

    public final void navigateAfterReset() {
        // Returns if the activity is gone or finishing, which the 200 ms delay in onResetSuccess
        // can allow.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getActivity() instanceof UpdatePassActivity) {
            isUpdateFlow = ((UpdatePassActivity) getActivity()).isLockFromOtherApp();
        }
        if (getActivity() instanceof ThreeUpdatePassActivity) {
            isUpdateFlow = ((ThreeUpdatePassActivity) requireActivity()).getLockFromOther();
        }

        ToastTool.showToastFromAnyThread(getString(R.string.code_resend_msg));
        // Shows a toast, starts LockManager's find-password flow with the current lock type and
        // the other-app flag, then finishes the host.
        LockManager.getInstance().startFindPassword(getActivity(), LockSettings.INSTANCE.getLockType(), isUpdateFlow);
        getActivity().finish();
    }

    public final void onResetFailed() {
        // Empties the code view for a fresh attempt and logs the "fail" result.
        ToastTool.showToastFromAnyThread(getString(R.string.code_input_err_msg));
        codeView.clearCode();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "fail");
        EventHelp.INSTANCE.upload(requireContext(), "find_pwd_step2_result", map);
    }


    public final void onResetSuccess() {
        // Stores the account through AppPrefs and clears the security-email tab dot before logging
        // success; navigation follows 200 ms later.
        AppPrefs.setEncodedRetrieveEmail(userAccount);
        AppPrefs.clearSecurityEmailTabDot();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "suc");
        EventHelp.INSTANCE.upload(requireContext(), "find_pwd_step2_result", map);
        new Handler().postDelayed(this::navigateAfterReset, 200L);
    }
}

/*
 * Screen where the user enters an email address, or has one filled in from a picked account, and
 * saves it through AccountEmailPresenter. The presenter validates the address, and the
 * EmailContract.View callbacks onSaveSuccess, onSetupError and onAccountError handle the outcome.
 * Typing enables the save button only when the trimmed text is non-empty and resets the error
 * styling. The save button and the keyboard Done action both run submitEmail. The
 * KEY_SETUP_FOR_INIT extra set by startForResult decides whether a successful save also opens
 * MainActivity before the screen finishes with RESULT_OK. The screen also keeps the autocomplete
 * dropdown open across pause and resume. It holds banner and native banner loaders that place an
 * ad in adContainer and report load, impression and click events.
 */
package com.fentador.cylaro.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import contract.EmailContract;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.mvp.persenter.AccountEmailPresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.util.HashMap;

import prefs.AppPrefs;

/**
 * 邮箱绑定页面
 * 支持自动填充邮箱下拉框、邮箱校验、广告展示、事件上报等功能。
 */
public class EmailLocalizeActivity extends BaseActivity<AccountEmailPresenter> implements EmailContract.View, View.OnClickListener {
    /**
     * Boolean extra written by startForResult and read into isInit in initView; it defaults to
     * false when absent.
     */
    public static final String KEY_SETUP_FOR_INIT = "key_setup_for_init"; // 初始化标识参数
    public static final int SETUP_REQUEST_CODE = 1000; // 请求码
    /**
     * onActivityResult acts only on results that carry this code together with RESULT_OK.
     */
    public static final int ACCOUNT_REQUEST_CODE = 1002; // 选择账号返回的请求码

    public AutoCompleteTextView emailInput; // 邮箱输入框
    public Button saveButton; // 保存按钮
    /**
     * Holds the trimmed input taken by submitEmail, or the account name accepted by fillAccount.
     */
    public String email; // 当前输入的邮箱
    public boolean isInit; // 是否为初始化流程
    public TPBanner bannerAd; // 普通 banner 广告
    public TPNativeBanner nativeBannerAd; // 原生 banner 广告
    public FrameLayout adContainer; // 广告容器
    /**
     * Written on every onPause and read in onResume. A pause with the popup closed therefore
     * resets an earlier true.
     */
    public boolean wasPopupShowing; // 记录下拉框是否在页面暂停前已弹出

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_email;
    }

    @Override
    public AccountEmailPresenter initPresenter() {
        return new AccountEmailPresenter(0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        saveButton = findViewById(R.id.btn_next); // 绑定保存按钮
        // onCancelClicked only calls finish without setting a result. Unless a result was set
        // earlier, the caller receives RESULT_CANCELED, whereas the back key always reports
        // RESULT_OK.
        findViewById(R.id.iv_close_email).setOnClickListener(this::onCancelClicked); // 绑定关闭按钮
        emailInput = findViewById(R.id.et_email_input); // 绑定邮箱输入框

        saveButton.setOnClickListener(this); // 设置按钮点击事件
        // Two text watchers are attached. EmailInputWatcher turns the save button on or off, and
        // the anonymous watcher below clears the error styling.
        emailInput.addTextChangedListener(new EmailInputWatcher()); // 设置输入框监听器
        emailInput.setOnEditorActionListener(editorActionListener); // 设置回车提交监听

        String savedEmail = presenter.getSavedEmail(); // 获取已保存的邮箱
        if (!TextUtils.isEmpty(savedEmail)) {
            // setText fires EmailInputWatcher, which enables the save button for the saved
            // address. The error-reset watcher is not attached yet at this point.
            emailInput.setText(savedEmail); // 填充邮箱
            emailInput.setSelection(savedEmail.length()); // 光标定位到末尾
            // Posting the dismissal lets it run after setText has triggered autocomplete
            // filtering, which can open the dropdown.
            emailInput.post(() -> {
                emailInput.dismissDropDown(); // 填充后关闭自动补全弹窗
            });
        }

        // 输入框文字变化时重置输入错误状态
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the error styling from onSetupError or onAccountError
                // lasts only until the next change to the text.
                setInputError(EmailLocalizeActivity.this, Boolean.FALSE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        isInit = getIntent().getBooleanExtra(KEY_SETUP_FOR_INIT, false); // 判断是否为初始化流程
        HashMap<String, Object> extras = new HashMap<>();
        // "has" when a saved email was found, otherwise "no"; this is sent with sets_email_show.
        extras.put("status", TextUtils.isEmpty(savedEmail) ? "no" : "has");
        EventHelp.INSTANCE.upload(this, "sets_email_show", extras); // 页面展示事件上报

        adContainer = findViewById(R.id.ad_container); // 绑定广告容器
        // Must follow the findViewById call above, which assigns adContainer.
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (wasPopupShowing) {
            // 页面恢复时，如果之前弹窗是显示的，则通过 post 重新展示
            emailInput.post(() -> showEmailDropDown());
        }
    }

    // 自动补全弹窗展示方法
    private void showEmailDropDown() {
        emailInput.showDropDown();
    }

    @Override
    public void onPause() {
        wasPopupShowing = emailInput.isPopupShowing(); // 记录弹窗当前是否显示
        super.onPause();
    }

    // 监听软键盘的完成键
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE is consumed and submits the email. Any other action returns
            // false, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEditorDone(EmailLocalizeActivity.this);
                return true;
            }
            return false;
        }
    };

    /**
     * 邮箱输入监听器，用于判断保存按钮是否可用
     */
    public class EmailInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly instead of the Editable, so it sees the same text that
            // submitEmail will trim.
            String email = getEmailInput(EmailLocalizeActivity.this).getText().toString();
            // Whitespace-only input such as "   " trims to empty and keeps the button disabled.
            // Any visible character enables it.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(email.trim())) {
                getSaveButton(EmailLocalizeActivity.this).setEnabled(false);
            } else {
                getSaveButton(EmailLocalizeActivity.this).setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only when non-null, and its field is then cleared. Only the native
        // banner path also empties the container.
        super.onDestroy(); // 调用父类销毁方法

        // 销毁 Banner 广告
        if (getBannerAd(this) != null) {
            getBannerAd(this).onDestroy();
            bannerAd = null;
        }

        // 销毁 NativeBanner 广告
        if (getNativeBannerAd(this) != null) {
            getNativeBannerAd(this).onDestroy();
            getAdContainer(this).removeAllViews(); // 清空广告容器
            nativeBannerAd = null;
        }
    }

    /**
     * 加载普通 banner 广告
     */
    private void loadBannerAd() {
        // 页面正在结束、已销毁或广告已创建则不加载
        if (isFinishing() || isDestroyed() || bannerAd != null) {
            return;
        }
        String unid = getString(R.string.tradplus_ad_load_banner_id);
        // Because of the bannerAd != null guard above, this runs at most once for each activity
        // instance.
        bannerAd = new TPBanner(this);
        // Clearing first leaves the banner as the only child of the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                super.onAdClicked(tpAdInfo);
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_click", extras);
                InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
                companion.getInstance().recordShowTime();
                companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                super.onAdImpression(tpAdInfo);
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_sets_show", extras);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                super.onAdLoadFailed(tpAdError);
                // Hides the whole container, so the empty ad slot takes no layout space.
                getAdContainer(EmailLocalizeActivity.this).setVisibility(View.GONE);
                if (tpAdError != null) {
                    HashMap<String, Object> extras = new HashMap<>();
                    // For example, error code 3 with message "timeout" is reported as "err-3
                    // msg:timeout".
                    extras.put("result", "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg());
                    EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_load", extras);
                    tpAdError.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                super.onAdLoaded(tpAdInfo);
                // Checked again because the load can complete after the activity has started
                // finishing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_load", extras);
                // Only the banner view is made visible; adContainer's visibility is left
                // unchanged.
                getBannerAd(EmailLocalizeActivity.this).setVisibility(View.VISIBLE);
            }
        });
        bannerAd.loadAd(unid);
    }

    /**
     * 加载原生 banner 广告
     */
    private void loadNativeBannerAd() {
        // Unlike loadBannerAd, this has no check for an existing instance. Calling it again builds
        // a new native banner and replaces the view in the container.
        if (isFinishing() || isDestroyed() || getWindow() == null) {
            return;
        }
        String unid = getString(R.string.tradplus_ad_load_banner_id_complex);
        nativeBannerAd = new TPNativeBanner(this);
        adContainer.removeAllViews();
        adContainer.addView(nativeBannerAd);
        nativeBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_click", extras);
                InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
                companion.getInstance().recordShowTime();
                companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                String adSourceName = tpAdInfo.adSourceName;
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_sets_show", extras);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdInfo) {
                getAdContainer(EmailLocalizeActivity.this).setVisibility(View.GONE);
                if (tpAdInfo != null) {
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("result", "err-" + tpAdInfo.getErrorCode() + " msg:" + tpAdInfo.getErrorMsg());
                    EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_load", extras);
                    tpAdInfo.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(EmailLocalizeActivity.this, "ad_banner_load", extras);
                getNativeBannerAd(EmailLocalizeActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                super.onAdShowFailed(tpAdError, tpAdInfo);
                if (tpAdError != null) {
                    tpAdError.getErrorMsg();
                    tpAdError.getErrorCode();
                }
            }
        });
        // Auto-destroy is set, then showAd is called right after the load is started.
        nativeBannerAd.setAutoDestroy(true);
        nativeBannerAd.loadAd(unid);
        nativeBannerAd.showAd();

    }

    public static TPBanner getBannerAd(EmailLocalizeActivity activity) {
        return activity.bannerAd;
    }

    public static FrameLayout getAdContainer(EmailLocalizeActivity activity) {
        return activity.adContainer;
    }

    public static TPNativeBanner getNativeBannerAd(EmailLocalizeActivity activity) {
        return activity.nativeBannerAd;
    }

    /**
     * 启动当前页面用于返回结果
     */
    public static void startForResult(Activity context, boolean isInit, int request) {
        // The caller receives the result in its own onActivityResult under the given request code.
        // Passing isInit true makes a successful save also start MainActivity.
        Intent intent = new Intent(context, EmailLocalizeActivity.class);
        intent.putExtra(KEY_SETUP_FOR_INIT, isInit);
        context.startActivityForResult(intent, request);
    }

    /**
     * 关闭当前页面
     */
    public final void onCancelClicked(View view) {
        finish();
    }

    /**
     * 点击完成按钮事件处理
     */
    public static void onEditorDone(EmailLocalizeActivity activity) {
        // Static bridge that editorActionListener uses to reach submitEmail on a given activity.
        activity.submitEmail();
    }

    /**
     * 提交邮箱保存操作
     */
    public final void submitEmail() {
        email = emailInput.getText().toString().trim();
        // When validation fails, this method saves nothing, sends no event and shows nothing
        // itself.
        if (presenter.validateEmail(email)) {
            presenter.saveEmail(email);
            // Sent once saveEmail returns, whichever outcome callback that call leads to.
            EventHelp.INSTANCE.upload(this, "sets_email_save", null);
        }
    }

    /**
     * 成功保存邮箱后的回调
     */
    @Override
    public void onSaveSuccess() {
        // MainActivity is started before this screen finishes, so the setup flow continues on the
        // main screen.
        if (isInit) {
            goToMain();
        }

        ToastTool.showToastFromAnyThread(getString(R.string.changes_saved));
        // The result is set before finish so that the caller reads RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 跳转到主页面
     */
    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 出错时标记输入框并提示
     */
    @Override
    public void onSetupError() {
        // Applies the error background and text color, then shows the generic error toast.
        updateInputState(Boolean.TRUE);
        ToastTool.showToastFromAnyThread(getString(R.string.error_occurred));
    }

    /**
     * 获取邮箱输入框
     */
    public static AutoCompleteTextView getEmailInput(EmailLocalizeActivity activity) {
        return activity.emailInput;
    }

    /**
     * 设置输入框是否显示为错误状态
     */
    public static void setInputError(EmailLocalizeActivity activity, Boolean isError) {
        // Static bridge that the anonymous text watcher uses to reach updateInputState.
        activity.updateInputState(isError);
    }

    /**
     * 更新输入框状态（正常 / 错误）
     */
    public final void updateInputState(Boolean isError) {
        // isError is unboxed here, so it must be non-null. TRUE selects the error background with
        // the light text color, and FALSE selects the normal theme with the dark text color.
        if (isError) {
            emailInput.setBackgroundResource(R.drawable.shape_input_theme_error);
            emailInput.setTextColor(ContextCompat.getColor(this, R.color.colorLightBlack));
        } else {
            emailInput.setBackgroundResource(R.drawable.shape_input_theme);
            emailInput.setTextColor(ContextCompat.getColor(this, R.color.colorDarkBlack));
        }
    }

    /**
     * 获取保存按钮
     */
    public static Button getSaveButton(EmailLocalizeActivity activity) {
        return activity.saveButton;
    }

    /**
     * 将选中的账号填入邮箱输入框
     */
    public final void fillAccount(Account account) {
        // An account is accepted only when it is non-null, its name is non-empty and the name
        // passes the presenter's validation. Otherwise the save button is disabled and the current
        // text stays as it is.
        if (account != null && !TextUtils.isEmpty(account.name) && presenter.validateEmail(account.name)) {
            email = account.name;
            // setText fires both text watchers, which enables the save button and clears any error
            // styling.
            emailInput.setText(email);
        } else {
            getSaveButton(this).setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for ACCOUNT_REQUEST_CODE with RESULT_OK. The AccountManager name and
        // type extras build the Account passed to fillAccount.
        if (requestCode == ACCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            final String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            final String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
            fillAccount(new Account(accountName, accountType));
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, even when nothing was saved.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * 点击事件分发
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // clearSecurityEmailTabDot runs after submitEmail whether or not the email passed
            // validation.
            submitEmail();
            AppPrefs.clearSecurityEmailTabDot();
        }
    }

    /**
     * 出错时标记输入框并提示
     */
    @Override
    public void onAccountError() {
        // Shows the same feedback as onSetupError: error styling on the input and the generic
        // error toast.
        updateInputState(Boolean.TRUE);
        ToastTool.showToastFromAnyThread(getString(R.string.error_occurred));
    }
}

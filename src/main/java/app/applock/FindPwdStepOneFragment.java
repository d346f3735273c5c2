package app.applock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.ui.activity.UpdatePassActivity;
import com.fentador.cylaro.ui.lock.ThreeUpdatePassActivity;

import app.config2.ConfigClient;
import app.ui.binding.EmailConfirmBinding;
import com.fentador.cylaro.network.data.AppConfig;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import prefs.AppPrefs;

/**
 * First step of "forgot password": the user types the security email. Only the email saved in
 * the security-email settings is accepted; the config server sends a code to it, then the email
 * is handed to the host and the code step (FindPasswordFragment) replaces this one.
 */
public class FindPwdStepOneFragment extends Fragment {
    public EmailConfirmBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = EmailConfirmBinding.inflate(inflater, container, false);
        binding.confirmButton.setOnClickListener(v -> onConfirm());
        return binding.getRoot();
    }

    public final void onConfirm() {
        String email = binding.emailInput.getText().toString().trim();
        String saved = AppPrefs.getRetrievePm();
        if (TextUtils.isEmpty(saved) || !TextUtils.equals(email, saved)) {
            ToastTool.showToastFromAnyThread(getString(R.string.wrong_user_name_tips));
            return;
        }
        // The config server sends the code to the email; the code step opens once it accepts.
        ConfigClient.Companion.getInstance().sendCode(requireContext(), email).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AppConfig<Object> reply) {
                        if (!isAdded()) {
                            return;
                        }
                        if ("200".equals(reply.getCode())) {
                            showCodeStep(email);
                        } else {
                            ToastTool.showToastFromAnyThread(getString(R.string.failed_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            ToastTool.showToastFromAnyThread(getString(R.string.failed_retry));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void showCodeStep(String email) {
        if (getActivity() instanceof UpdatePassActivity) {
            ((UpdatePassActivity) getActivity()).extraValue = email;
        }
        if (getActivity() instanceof ThreeUpdatePassActivity) {
            ((ThreeUpdatePassActivity) getActivity()).title = email;
        }
        int containerId = ((View) requireView().getParent()).getId();
        getParentFragmentManager().beginTransaction()
                .replace(containerId, new FindPasswordFragment())
                .addToBackStack(null)
                .commit();
    }
}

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

import app.ui.binding.EmailConfirmBinding;
import prefs.AppPrefs;

/**
 * First step of "forgot password": the user types the security email. Only the email saved in
 * the security-email settings is accepted; it is handed to the host and the code step
 * (FindPasswordFragment) replaces this one.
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

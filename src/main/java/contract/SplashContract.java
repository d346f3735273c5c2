package contract;

import android.content.Context;

import com.fentador.cylaro.base.BaseView;

import java.util.List;

/**
 * The launch screen (SplashActivity) and its presenter (SplashPersenter): the storage permissions
 * check.
 */
public interface SplashContract {

    /**
     * What the launch screen implements to hear the permission answer.
     */
    interface OnPermissionResultListener extends BaseView {
        void onPermissionsGranted();

        void onPermissionsDenied(List<String> perms);
    }

    interface SplashView extends OnPermissionResultListener {
        void requestPermissions(List<String> permissions);
    }

    interface SplashPresenterContract {
        void checkPermissions(Context context);
    }
}

/*
 * Binds the dialog_exit_conform layout to typed fields. Both inflate overloads build the view tree
 * and pass it to bind, which looks up the four child views by id and only then wraps them, with
 * the root, in a new instance. Every field is set once in the constructor, and getRoot and
 * getRootLayout return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

public final class ConfirmDialogBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final LinearLayoutCompat conformLayout;
    @NonNull
    public final LottieAnimationView iconIv;
    @NonNull
    public final AppCompatTextView tv;
    public ConfirmDialogBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull LinearLayoutCompat conformLayout, @NonNull LottieAnimationView iconIv, @NonNull AppCompatTextView tv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.conformLayout = conformLayout;
        this.iconIv = iconIv;
        this.tv = tv;
    }
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    @NonNull
    public static ConfirmDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ConfirmDialogBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so a given parent only supplies layout params for
        // the root; attaching happens separately on the next line, before bind runs.
        View root = inflater.inflate(R.layout.dialog_exit_conform, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static ConfirmDialogBinding4 bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.cancel_btn;
        // id always holds the id of the lookup in progress, so the throw below names exactly the
        // view that was not found. For example, if cancel_btn and conform_layout are found but
        // icon_iv is not, id is R.id.icon_iv at the throw and the tv lookup never runs.
        TextView cancelBtn = ViewBindings.findChildViewById(root, id);
        if (cancelBtn != null) {
            id = R.id.conform_layout;
            LinearLayoutCompat conformLayout = ViewBindings.findChildViewById(root, id);
            if (conformLayout != null) {
                id = R.id.icon_iv;
                LottieAnimationView iconIv = ViewBindings.findChildViewById(root, id);
                if (iconIv != null) {
                    id = R.id.tv;
                    AppCompatTextView tv = ViewBindings.findChildViewById(root, id);
                    if (tv != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found, so a root of another type fails here with a ClassCastException
                        // rather than the missing-view message.
                        return new ConfirmDialogBinding4((ConstraintLayout) root, cancelBtn, conformLayout, iconIv, tv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

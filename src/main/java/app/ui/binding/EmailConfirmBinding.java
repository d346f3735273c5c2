/*
 * Holds typed references to the email confirmation layout's RelativeLayout root and five child
 * views, so callers use fields instead of looking each view up. Both inflate overloads load
 * R.layout.email_confirm_layout and pass the result to bind. bind finds every required child by id
 * and builds the holder, and it can also be called directly on a view inflated elsewhere. If any
 * child is absent, construction stops with an exception naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.EmailAutoTextView;
import androidx.viewbinding.ViewBinding;

public final class EmailConfirmBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EmailAutoTextView emailInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final TextView contentTopText;

    /**
     * Stores the views exactly as given. Only bind checks that they exist, so a direct caller must
     * pass non-null views from one hierarchy.
     */
    public EmailConfirmBinding(@NonNull RelativeLayout rootView, @NonNull EmailAutoTextView autoEmailEt,
            @NonNull Button btnConform, @NonNull TextView desc, @NonNull ImageView ivTopIcon,
            @NonNull TextView tvContentTop) {
        this.root = rootView;
        this.emailInput = autoEmailEt;
        this.confirmButton = btnConform;
        this.descText = desc;
        this.topIcon = ivTopIcon;
        this.contentTopText = tvContentTop;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static EmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always runs detached, so parent only supplies layout params at that point.
     * Attaching happens afterwards by hand. When attachToParent is true, parent must be non-null
     * or addView throws NullPointerException.
     */
    @NonNull
    public static EmailConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailConfirmBinding bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // Each successful lookup sets id to the next view before searching for it, so a
        // fall-through at any depth reaches the break with id naming the view that failed. For
        // example, if desc_tv is absent, id holds R.id.desc_tv when the message is built.
        missingId: {
            id = R.id.auto_email_et;
            EmailAutoTextView autoEmailEt = ViewBindings.findChildViewById(rootView, R.id.auto_email_et);
            if (autoEmailEt != null) {
                id = R.id.btn_conform;
                Button btnConform = ViewBindings.findChildViewById(rootView, R.id.btn_conform);
                if (btnConform != null) {
                    id = R.id.desc_tv;
                    TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc_tv);
                    if (desc != null) {
                        id = R.id.iv_top_icon;
                        ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, R.id.iv_top_icon);
                        if (ivTopIcon != null) {
                            id = R.id.tv_content_top;
                            TextView tvContentTop = ViewBindings.findChildViewById(rootView, R.id.tv_content_top);
                            if (tvContentTop != null) {
                                // The cast needs the inflated root to be a RelativeLayout. Any
                                // other root type fails here with ClassCastException, not with the
                                // missing-view message.
                                return new EmailConfirmBinding((RelativeLayout) rootView, autoEmailEt, btnConform, desc,
                                    ivTopIcon, tvContentTop);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

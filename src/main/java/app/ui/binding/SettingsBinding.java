/*
 * Gives typed access to the settings layout: a LinearLayout root holding row containers and their
 * value texts, a checkbox, and a nested title bar exposed through its own TitleBarBinding. bind
 * looks up the twelve children by id in a fixed order and throws with the resource name of the
 * first one that is absent. The toolbar view is found the same way and then handed to
 * TitleBarBinding.bind, so that call runs in the middle of the sequence. Most field names differ
 * from their ids, so the mapping has to be read from the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from id clearCacheL. The Cl fields match ids ending in L and the Tv fields match ids
     * ending in T; for example, maxTaskCl comes from maxTaskL and maxTaskTv from maxTaskT.
     */
    @NonNull
    public final ConstraintLayout clearCacheCl;

    @NonNull
    public final TextView clearCacheTv;

    @NonNull
    public final ConstraintLayout clearCookiesCl;

    @NonNull
    public final ConstraintLayout clearInvalidRecordCl;

    @NonNull
    public final TextView clearInvalidRecordTv;

    @NonNull
    public final ConstraintLayout maxTaskCl;

    @NonNull
    public final TextView maxTaskTv;

    @NonNull
    public final ConstraintLayout searchEngineCl;

    @NonNull
    public final TextView searchEngineTv;

    /**
     * A nested binding rather than a raw view, wrapping the view found under id toolbar.
     */
    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * Bound from id wifiChecker.
     */
    @NonNull
    public final AppCompatCheckBox wifiCheckBox;

    @NonNull
    public final ConstraintLayout wifiCl;

    /**
     * Assigns the arguments without checks, and takes the toolbar as a TitleBarBinding, which bind
     * builds from the found view.
     */
    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clearCacheCl,
            @NonNull TextView clearCacheTv, @NonNull ConstraintLayout clearCookiesCl,
            @NonNull ConstraintLayout clearInvalidRecordCl, @NonNull TextView clearInvalidRecordTv,
            @NonNull ConstraintLayout maxTaskCl, @NonNull TextView maxTaskTv,
            @NonNull ConstraintLayout searchEngineCl, @NonNull TextView searchEngineTv,
            @NonNull TitleBarBinding toolbar, @NonNull AppCompatCheckBox wifiCheckBox,
            @NonNull ConstraintLayout wifiCl) {
        this.rootView = rootView;
        this.clearCacheCl = clearCacheCl;
        this.clearCacheTv = clearCacheTv;
        this.clearCookiesCl = clearCookiesCl;
        this.clearInvalidRecordCl = clearInvalidRecordCl;
        this.clearInvalidRecordTv = clearInvalidRecordTv;
        this.maxTaskCl = maxTaskCl;
        this.maxTaskTv = maxTaskTv;
        this.searchEngineCl = searchEngineCl;
        this.searchEngineTv = searchEngineTv;
        this.toolbar = toolbar;
        this.wifiCheckBox = wifiCheckBox;
        this.wifiCl = wifiCl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for the root's layout params. attachToParent is applied below
        // through addView, which in that case needs a non-null parent.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Lookup order matters for the error. If clearCacheL resolves but clearCacheT does
            // not, id stays at R.id.clearCacheT and only that name appears in the message.
            id = R.id.clearCacheL;
            ConstraintLayout clearCacheCl = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheCl == null) {
                break missingId;
            }

            id = R.id.clearCacheT;
            TextView clearCacheTv = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheTv == null) {
                break missingId;
            }

            id = R.id.clearCookiesL;
            ConstraintLayout clearCookiesCl = ViewBindings.findChildViewById(rootView, id);
            if (clearCookiesCl == null) {
                break missingId;
            }

            id = R.id.clearInvaildL;
            ConstraintLayout clearInvalidRecordCl = ViewBindings.findChildViewById(rootView, id);
            if (clearInvalidRecordCl == null) {
                break missingId;
            }

            id = R.id.clearInvaildT;
            TextView clearInvalidRecordTv = ViewBindings.findChildViewById(rootView, id);
            if (clearInvalidRecordTv == null) {
                break missingId;
            }

            id = R.id.maxTaskL;
            ConstraintLayout maxTaskCl = ViewBindings.findChildViewById(rootView, id);
            if (maxTaskCl == null) {
                break missingId;
            }

            id = R.id.maxTaskT;
            TextView maxTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (maxTaskTv == null) {
                break missingId;
            }

            id = R.id.searchEngineL;
            ConstraintLayout searchEngineCl = ViewBindings.findChildViewById(rootView, id);
            if (searchEngineCl == null) {
                break missingId;
            }

            id = R.id.searchEngineT;
            TextView searchEngineTv = ViewBindings.findChildViewById(rootView, id);
            if (searchEngineTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View because the field stores the nested binding, not the view
            // itself.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception from TitleBarBinding.bind propagates out of this method before
            // wifiChecker and wifiL are looked up.
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            id = R.id.wifiChecker;
            AppCompatCheckBox wifiCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (wifiCheckBox == null) {
                break missingId;
            }

            id = R.id.wifiL;
            ConstraintLayout wifiCl = ViewBindings.findChildViewById(rootView, id);
            if (wifiCl == null) {
                break missingId;
            }

            // Throws ClassCastException if the settings root is not a LinearLayout.
            return new SettingsBinding((LinearLayout) rootView, clearCacheCl, clearCacheTv,
                    clearCookiesCl, clearInvalidRecordCl, clearInvalidRecordTv, maxTaskCl, maxTaskTv,
                    searchEngineCl, searchEngineTv, binding_toolbar, wifiCheckBox, wifiCl);
        }
        // Only a break reaches here, so id names the failed lookup, and getResourceName renders it
        // as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

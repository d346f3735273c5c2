/*
 * Binds the tab_item layout: a RelativeLayout root with a MsgView tip and a title TextView. The
 * inflate overloads create the tree and pass it to bind. bind looks up the two children by id and
 * either returns a binding holding them or throws naming the first absent id. getRoot and
 * getRootLayout return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.fentador.cylaro.R;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The field is filled from the rtv_msg_tip id and must be a MsgView, the tab library's badge
     * view class, or the cast in bind fails.
     */
    @NonNull
    public final MsgView msgTip;

    @NonNull
    public final TextView tabTitle;

    /**
     * The parameters have different types, so swapping them would not compile.
     */
    public TabItemBinding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.msgTip = rtvMsgTip;
        this.tabTitle = tvTabTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent resolves the root's layout parameters, but attaching happens only when
        // attachToParent is true. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // rtv_msg_tip is checked before tv_tab_title. When both are absent, the exception names
        // rtv_msg_tip.
        missingId: {
            id = R.id.rtv_msg_tip;
            // The result is cast to MsgView on assignment. A plain TextView under this id would
            // throw ClassCastException rather than the missing-view exception.
            MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // This is reached only when both children exist. The root must be a RelativeLayout for
            // the cast to succeed.
            return new TabItemBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
        }
        // Converts the failing id into its resource name so the message identifies the absent
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

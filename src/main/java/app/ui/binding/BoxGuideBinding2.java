package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a RelativeLayout root with an arrow icon, a switch container and two texts.
 */
public final class BoxGuideBinding2 implements ViewBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView guideDescView;
    @NonNull
    public final LinearLayout guideSwitch;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Parameter order differs from field order: arrow, switch, name, description. The two
     * TextViews can be swapped without a compile error.
     */
    public BoxGuideBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoxArrow, @NonNull LinearLayout llGuideSwitch, @NonNull TextView nameTv, @NonNull TextView tvBoxGuideDesc) {
        this.rootView = rootView;
        this.arrowIcon = ivBoxArrow;
        this.guideSwitch = llGuideSwitch;
        this.nameView = nameTv;
        this.guideDescView = tvBoxGuideDesc;
    }

    @NonNull
    public static BoxGuideBinding2 bind(@NonNull View rootView) {
        // The same id is bound as arrowIcon in BoxCheckItemBinding.
        int id = 2131362605;
        ImageView ivBoxArrow = ViewBindings.findChildViewById(rootView, 2131362605);
        if (ivBoxArrow != null) {
            id = 2131362715;
            // If the view at this id is not a LinearLayout, the unchecked generic cast fails here
            // with ClassCastException, not with the missing-view message.
            LinearLayout llGuideSwitch = ViewBindings.findChildViewById(rootView, 2131362715);
            if (llGuideSwitch != null) {
                id = 2131363084;
                TextView nameTv = ViewBindings.findChildViewById(rootView, 2131363084);
                if (nameTv != null) {
                    id = 2131363655;
                    TextView tvBoxGuideDesc = ViewBindings.findChildViewById(rootView, 2131363655);
                    if (tvBoxGuideDesc != null) {
                        return new BoxGuideBinding2((RelativeLayout) rootView, ivBoxArrow, llGuideSwitch, nameTv, tvBoxGuideDesc);
                    }
                }
            }
        }
        // The reported name comes from id, which still holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoxGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BoxGuideBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the box_guide2 layout, a RelativeLayout with an arrow image, a LinearLayout with id
 * guide_switch and two text views. inflate turns the layout into views and passes the root to
 * bind. bind finds the four children by id and stops at the first missing one with an exception.
 */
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
import com.fentador.cylaro.R;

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
     * Fields are filled by parameter position. nameTv and tvBoxGuideDesc are both TextView, so
     * swapping them in a call compiles and binds the wrong views.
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
        // id always holds the id of the view about to be looked up, so the error below names the
        // first view that was not found. The order is arrow_icon, then guide_switch, name_view and
        // guide_desc_view.
        int id = R.id.arrow_icon;
        ImageView ivBoxArrow = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
        if (ivBoxArrow != null) {
            id = R.id.guide_switch;
            LinearLayout llGuideSwitch = ViewBindings.findChildViewById(rootView, R.id.guide_switch);
            if (llGuideSwitch != null) {
                id = R.id.name_view;
                TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_view);
                if (nameTv != null) {
                    id = R.id.guide_desc_view;
                    TextView tvBoxGuideDesc = ViewBindings.findChildViewById(rootView, R.id.guide_desc_view);
                    if (tvBoxGuideDesc != null) {
                        // This cast succeeds only when the root passed to bind is a
                        // RelativeLayout.
                        return new BoxGuideBinding2((RelativeLayout) rootView, ivBoxArrow, llGuideSwitch, nameTv, tvBoxGuideDesc);
                    }
                }
            }
        }
        // getResourceName turns the stored int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoxGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BoxGuideBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is the layout root and not
        // the parent. When a parent is given, its LayoutParams still apply to the root.
        View root = inflater.inflate(R.layout.box_guide2, parent, false);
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

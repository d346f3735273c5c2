/*
 * Collects the views of the clean_pics layout into one object: seven direct children of fixed
 * types, plus a toolbar wrapped in a nested ToolbarBinding2. bind looks each one up in turn and
 * stops at the first missing ID with an exception naming it. The toolbar view is handed to
 * ToolbarBinding2.bind only after it has been found. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.setting.SwitchBig;

public final class CleanPicsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adBanner;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final RelativeLayout deleteItem;

    @NonNull
    public final RelativeLayout emptyItem;

    @NonNull
    public final SwitchBig itemSwitch;

    @NonNull
    public final ImageView ivCleanPics;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding for the toolbar view; callers reach the toolbar's parts through this field
     * rather than through a raw view.
     */
    @NonNull
    public final ToolbarBinding2 toolbar;

    public CleanPicsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
            @NonNull ImageView centerIcon, @NonNull RelativeLayout deleteItem,
            @NonNull RelativeLayout emptyItem, @NonNull SwitchBig itemSwitch,
            @NonNull ImageView ivCleanPics, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding2 toolbar) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.centerIcon = centerIcon;
        this.deleteItem = deleteItem;
        this.emptyItem = emptyItem;
        this.itemSwitch = itemSwitch;
        this.ivCleanPics = ivCleanPics;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanPicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the inflater uses it only for layout params. The root is added to
        // it below only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.clean_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanPicsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The order of the eight lookups decides which ID is reported when several are missing.
        // For example, with both center_icon and recycler_view absent, the break happens at
        // center_icon, so only center_icon is named.
        missingId: {
            id = R.id.adBanner;
            FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.center_icon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.delete_item;
            RelativeLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
            if (deleteItem == null) {
                break missingId;
            }

            id = R.id.emptyItem;
            RelativeLayout emptyItem = ViewBindings.findChildViewById(rootView, id);
            if (emptyItem == null) {
                break missingId;
            }

            id = R.id.item_switch;
            // If the view with this ID is not a SwitchBig, the cast on assignment throws
            // ClassCastException instead of taking the missing-view path.
            SwitchBig itemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch == null) {
                break missingId;
            }

            id = R.id.iv_clean_pics;
            ImageView ivCleanPics = ViewBindings.findChildViewById(rootView, id);
            if (ivCleanPics == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because its own children are resolved by the nested bind that
            // follows.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method directly, not through the
            // missingId path, so its message comes from ToolbarBinding2.
            ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

            return new CleanPicsBinding((RelativeLayout) rootView, adBanner, centerIcon, deleteItem,
                    emptyItem, itemSwitch, ivCleanPics, recyclerView, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

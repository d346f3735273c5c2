/*
 * Typed holder for the web_browser layout, a RelativeLayout root holding an app bar with a search
 * field, a frame container, bar and navigation layouts with back, next, home, more, refresh and
 * down controls, two sniffing buttons, a down tip area and two texts. inflate builds the tree and
 * hands it to bind, and bind may also be called on a tree inflated elsewhere. bind resolves
 * twenty-five children one by one in a fixed order and constructs the holder only when every
 * lookup returns a view. Otherwise it throws a NullPointerException naming the first id that came
 * back null. pathLayout is not looked up: bind sets it to the root, so it is the same object as
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentador.cylaro.widget.DraggableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebBrowserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * EditText bound under search_edit_text; it is the only editable field in this binding.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView expandButton;

    /**
     * Looked up under the id fl. Because the field name and the layout id differ, renaming the
     * layout id means updating the R.id reference in bind, not this name.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    /**
     * Comes from the id back_button_2 and is a separate view from funBackButton, which is looked
     * up under fun_back_button.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView downButton;

    @NonNull
    public final ImageView funBackButton;

    @NonNull
    public final ImageView funNextButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final LinearLayout barHomeLayout;

    @NonNull
    public final RelativeLayout barWebLayout;

    @NonNull
    public final DraggableLayout downTipLayout;

    @NonNull
    public final LinearLayout funBackLayout;

    @NonNull
    public final LinearLayout funHomeLayout;

    @NonNull
    public final LinearLayout funNextLayout;

    @NonNull
    public final LinearLayout navigationLayout;

    @NonNull
    public final RelativeLayout barLayout;

    @NonNull
    public final RelativeLayout funDownLayout;

    /**
     * Not a child lookup: bind assigns the root view here, so this field and rootLayout reference
     * one object and any change made through one shows through the other.
     */
    @NonNull
    public final RelativeLayout pathLayout;

    @NonNull
    public final ImageView sniffingImageButton;

    @NonNull
    public final ImageView sniffingVideoButton;

    /**
     * broDownCountText and downTipsText are the binding's two TextViews. bind looks them up after
     * the sniffing buttons and before barView.
     */
    @NonNull
    public final TextView broDownCountText;

    @NonNull
    public final TextView downTipsText;

    /**
     * Held as a plain View with no cast, so any view type at bar_view is accepted.
     */
    @NonNull
    public final View barView;

    public WebBrowserBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull EditText searchEditText,
            @NonNull ImageView expandButton, @NonNull FrameLayout frameContainer,
            @NonNull ImageView iconImage, @NonNull ImageView backButton,
            @NonNull ImageView downButton, @NonNull ImageView funBackButton,
            @NonNull ImageView funNextButton, @NonNull ImageView moreButton,
            @NonNull ImageView refreshButton, @NonNull LinearLayout barHomeLayout,
            @NonNull RelativeLayout barWebLayout, @NonNull DraggableLayout downTipLayout,
            @NonNull LinearLayout funBackLayout, @NonNull LinearLayout funHomeLayout,
            @NonNull LinearLayout funNextLayout, @NonNull LinearLayout navigationLayout,
            @NonNull RelativeLayout barLayout, @NonNull RelativeLayout funDownLayout,
            @NonNull RelativeLayout pathLayout, @NonNull ImageView sniffingImageButton,
            @NonNull ImageView sniffingVideoButton, @NonNull TextView broDownCountText,
            @NonNull TextView downTipsText, @NonNull View barView) {
        // The constructor only stores references and does no lookups or null checks. Views passed
        // here directly are not checked against any layout.
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.searchEditText = searchEditText;
        this.expandButton = expandButton;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.backButton = backButton;
        this.downButton = downButton;
        this.funBackButton = funBackButton;
        this.funNextButton = funNextButton;
        this.moreButton = moreButton;
        this.refreshButton = refreshButton;
        this.barHomeLayout = barHomeLayout;
        this.barWebLayout = barWebLayout;
        this.downTipLayout = downTipLayout;
        this.funBackLayout = funBackLayout;
        this.funHomeLayout = funHomeLayout;
        this.funNextLayout = funNextLayout;
        this.navigationLayout = navigationLayout;
        this.barLayout = barLayout;
        this.funDownLayout = funDownLayout;
        this.pathLayout = pathLayout;
        this.sniffingImageButton = sniffingImageButton;
        this.sniffingVideoButton = sniffingVideoButton;
        this.broDownCountText = broDownCountText;
        this.downTipsText = downTipsText;
        this.barView = barView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout as getRootLayout, which is what the ViewBinding
        // interface asks for.
        return rootLayout;
    }

    /**
     * Inflates detached with no parent, leaving the root without parent-supplied layout params.
     */
    @NonNull
    public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view joins the parent through addView below
        // when attachToParent is true, and binding then runs on the inflated root.
        View root = inflater.inflate(R.layout.web_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBrowserBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be named in the error.
        int id;
        // Twenty-five children are looked up in field order. The first one missing breaks out of
        // this block, and the id variable, set just before that lookup, tells the error path which
        // one it was.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.expand_button;
            ImageView expandButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.icon_image_3;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.back_button_2;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.down_button;
            ImageView downButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downButton == null) {
                break missingId;
            }

            id = R.id.fun_back_button;
            ImageView funBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (funBackButton == null) {
                break missingId;
            }

            id = R.id.fun_next_button;
            ImageView funNextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (funNextButton == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // The bar and navigation layouts come after the image controls in the lookup order. If
            // several ids are missing, the error names the earliest one, so a missing image
            // control is reported before any missing layout.
            id = R.id.bar_home_layout;
            LinearLayout barHomeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (barHomeLayout == null) {
                break missingId;
            }

            id = R.id.bar_web_layout;
            RelativeLayout barWebLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (barWebLayout == null) {
                break missingId;
            }

            id = R.id.down_tip_layout;
            // An explicit cast to the app's own DraggableLayout. A different view class at this id
            // throws ClassCastException instead of the missing-view error.
            DraggableLayout downTipLayout = (DraggableLayout) ViewBindings.findChildViewById(rootView, id);
            if (downTipLayout == null) {
                break missingId;
            }

            id = R.id.fun_back_layout;
            LinearLayout funBackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (funBackLayout == null) {
                break missingId;
            }

            id = R.id.fun_home_layout;
            LinearLayout funHomeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (funHomeLayout == null) {
                break missingId;
            }

            id = R.id.fun_next_layout;
            LinearLayout funNextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (funNextLayout == null) {
                break missingId;
            }

            id = R.id.navigation_layout;
            LinearLayout navigationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }

            id = R.id.bar_layout;
            RelativeLayout barLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.fun_down_layout;
            RelativeLayout funDownLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (funDownLayout == null) {
                break missingId;
            }

            // No lookup happens here, so id keeps the fun_down_layout value. Since that lookup
            // already succeeded, this step cannot reach the error path.
            RelativeLayout pathLayout = (RelativeLayout) rootView;

            // The id is sniffing_image_btn while its sibling is sniffing_video_button; each must
            // be spelled exactly as in the layout.
            id = R.id.sniffing_image_btn;
            ImageView sniffingImageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sniffingImageButton == null) {
                break missingId;
            }

            id = R.id.sniffing_video_button;
            ImageView sniffingVideoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sniffingVideoButton == null) {
                break missingId;
            }

            id = R.id.bro_down_count_text;
            TextView broDownCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (broDownCountText == null) {
                break missingId;
            }

            id = R.id.down_tips_text;
            TextView downTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downTipsText == null) {
                break missingId;
            }

            id = R.id.bar_view;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The root is passed twice: once
            // cast as rootLayout, and once already held as pathLayout.
            return new WebBrowserBinding((RelativeLayout) rootView, appBarLayout, searchEditText,
                    expandButton, frameContainer, iconImage, backButton, downButton, funBackButton,
                    funNextButton, moreButton, refreshButton, barHomeLayout, barWebLayout,
                    downTipLayout, funBackLayout, funHomeLayout, funNextLayout, navigationLayout,
                    barLayout, funDownLayout, pathLayout, sniffingImageButton, sniffingVideoButton,
                    broDownCountText, downTipsText, barView);
        }
        // Example: if search_edit_text is absent, app_bar_layout passes and id is left at
        // search_edit_text. The message then ends with that resource name in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

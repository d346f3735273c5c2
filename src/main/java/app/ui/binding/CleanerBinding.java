/*
 * Gives typed access to the views of the cleaner layout. inflate builds the view tree and hands
 * its root to bind, which looks up 37 required children by id in a fixed order. The found views
 * fill final public fields alongside the root. The first id that cannot be found becomes a
 * NullPointerException naming that resource. The root is stored twice, as rootView and as
 * mainLayout, because bind takes it from the view passed in rather than searching for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.GradientProgressBar;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CleanerBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each looked-up field's declared type is also the type bind casts its view to. Changing a
     * view's class in the layout needs a matching change to the field, the constructor and bind,
     * or binding throws ClassCastException.
     */
    @NonNull
    public final FrameLayout adNativeContainer;

    @NonNull
    public final ImageFilterView appIconView;

    @NonNull
    public final TextView appLockBtn;

    @NonNull
    public final BLConstraintLayout appLockLayout;

    @NonNull
    public final TextView appLockTv1;

    @NonNull
    public final TextView appLockTv2;

    @NonNull
    public final AppCompatTextView appNameTv;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final TextView cacheCleanupBtn;

    @NonNull
    public final BLConstraintLayout cacheCleanupLayout;

    @NonNull
    public final TextView cacheCleanupTv1;

    @NonNull
    public final TextView cacheCleanupTv2;

    @NonNull
    public final BLConstraintLayout deepCleaningLayout;

    @NonNull
    public final TextView deepCleaningProtectBtn;

    @NonNull
    public final TextView deepCleaningTv1;

    @NonNull
    public final TextView deepCleaningTv2;

    @NonNull
    public final AppCompatTextView dsLabel;

    @NonNull
    public final TextView dsValue;

    @NonNull
    public final AppCompatTextView foundTv;

    @NonNull
    public final AppCompatImageView iconView0;

    @NonNull
    public final AppCompatImageView iconView1;

    @NonNull
    public final AppCompatImageView iconView2;

    @NonNull
    public final AppCompatImageView iconView3;

    /**
     * Holds the same object as rootView, since bind fills it by casting the root instead of
     * looking up an id.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView notificationLockBtn;

    @NonNull
    public final BLConstraintLayout notificationLockLayout;

    @NonNull
    public final TextView notificationLockTv1;

    @NonNull
    public final TextView notificationLockTv2;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final GradientProgressBar progressBar;

    @NonNull
    public final AppCompatTextView sizeTv;

    /**
     * Filled from R.id.title_tv_2, so a missing-view error for this field names title_tv_2, not
     * title_tv.
     */
    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final AppCompatImageView topIconView;

    /**
     * The four placeholders are typed as plain View, so their lookups accept a child of any view
     * class.
     */
    @NonNull
    public final View placeholderView0;

    @NonNull
    public final View placeholderView1;

    @NonNull
    public final View placeholderView2;

    @NonNull
    public final View placeholderView3;

    /**
     * Assigns 39 parameters to fields by position. Many parameter names differ from their fields,
     * for example adNative, appLockCL, ds, dsTv, main, nsView, title, iv0 to iv3 and v0 to v3.
     * Swapping two arguments of the same type, such as two icon views or two placeholders, still
     * compiles but crosses the fields, so callers must follow the declared order exactly.
     */
    public CleanerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adNative, @NonNull ImageFilterView appIconIv,
            @NonNull TextView appLockBtn, @NonNull BLConstraintLayout appLockCL,
            @NonNull TextView appLockTv1, @NonNull TextView appLockTv2,
            @NonNull AppCompatTextView appNameTv, @NonNull AppCompatImageView back,
            @NonNull TextView cacheCleanupBtn, @NonNull BLConstraintLayout cacheCleanupCL,
            @NonNull TextView cacheCleanupTv1, @NonNull TextView cacheCleanupTv2,
            @NonNull BLConstraintLayout deepCleaningCL, @NonNull TextView deepCleaningProtectBtn,
            @NonNull TextView deepCleaningTv1, @NonNull TextView deepCleaningTv2,
            @NonNull AppCompatTextView ds, @NonNull TextView dsTv,
            @NonNull AppCompatTextView foundTv, @NonNull AppCompatImageView iv0,
            @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
            @NonNull AppCompatImageView iv3, @NonNull ConstraintLayout main,
            @NonNull TextView notificationLockBtn, @NonNull BLConstraintLayout notificationLockCL,
            @NonNull TextView notificationLockTv1, @NonNull TextView notificationLockTv2,
            @NonNull NestedScrollView nsView, @NonNull GradientProgressBar progressBar,
            @NonNull AppCompatTextView sizeTv, @NonNull TextView title,
            @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatImageView topIv,
            @NonNull View v0, @NonNull View v1,
            @NonNull View v2, @NonNull View v3) {
        this.rootView = rootView;
        this.adNativeContainer = adNative;
        this.appIconView = appIconIv;
        this.appLockBtn = appLockBtn;
        this.appLockLayout = appLockCL;
        this.appLockTv1 = appLockTv1;
        this.appLockTv2 = appLockTv2;
        this.appNameTv = appNameTv;
        this.backView = back;
        this.cacheCleanupBtn = cacheCleanupBtn;
        this.cacheCleanupLayout = cacheCleanupCL;
        this.cacheCleanupTv1 = cacheCleanupTv1;
        this.cacheCleanupTv2 = cacheCleanupTv2;
        this.deepCleaningLayout = deepCleaningCL;
        this.deepCleaningProtectBtn = deepCleaningProtectBtn;
        this.deepCleaningTv1 = deepCleaningTv1;
        this.deepCleaningTv2 = deepCleaningTv2;
        this.dsLabel = ds;
        this.dsValue = dsTv;
        this.foundTv = foundTv;
        this.iconView0 = iv0;
        this.iconView1 = iv1;
        this.iconView2 = iv2;
        this.iconView3 = iv3;
        this.mainLayout = main;
        this.notificationLockBtn = notificationLockBtn;
        this.notificationLockLayout = notificationLockCL;
        this.notificationLockTv1 = notificationLockTv1;
        this.notificationLockTv2 = notificationLockTv2;
        this.nestedScrollView = nsView;
        this.progressBar = progressBar;
        this.sizeTv = sizeTv;
        this.titleTv = title;
        this.toolbarLayout = toolbar;
        this.topIconView = topIv;
        this.placeholderView0 = v0;
        this.placeholderView1 = v1;
        this.placeholderView2 = v2;
        this.placeholderView3 = v3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that mainLayout holds.
        return rootView;
    }

    @NonNull
    public static CleanerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the root is added at most once, by addView
        // below. A non-null parent still supplies the root's layout params. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.cleaner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still set to the resource just tried. Only
        // reaching the return inside the block means all 37 lookups succeeded.
        missingId: {
            id = R.id.ad_native_container;
            // findChildViewById searches only the descendants of rootView. If two children share
            // an id, the match under the earlier child wins. The generic result is cast to this
            // local's type, so a match of another class throws ClassCastException rather than
            // breaking out.
            FrameLayout adNativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (adNativeContainer == null) {
                break missingId;
            }

            id = R.id.app_icon_view;
            ImageFilterView appIconView = ViewBindings.findChildViewById(rootView, id);
            if (appIconView == null) {
                break missingId;
            }

            id = R.id.app_lock_btn;
            TextView appLockBtn = ViewBindings.findChildViewById(rootView, id);
            if (appLockBtn == null) {
                break missingId;
            }

            id = R.id.app_lock_layout;
            // This is the first of four BLConstraintLayout lookups. Each must find that exact
            // class or a subclass under its id for the cast to succeed.
            BLConstraintLayout appLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (appLockLayout == null) {
                break missingId;
            }

            id = R.id.app_lock_tv1;
            TextView appLockTv1 = ViewBindings.findChildViewById(rootView, id);
            if (appLockTv1 == null) {
                break missingId;
            }

            id = R.id.app_lock_tv2;
            TextView appLockTv2 = ViewBindings.findChildViewById(rootView, id);
            if (appLockTv2 == null) {
                break missingId;
            }

            id = R.id.app_name_tv;
            AppCompatTextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            id = R.id.back_view;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.cache_cleanup_btn;
            TextView cacheCleanupBtn = ViewBindings.findChildViewById(rootView, id);
            if (cacheCleanupBtn == null) {
                break missingId;
            }

            id = R.id.cache_cleanup_layout;
            BLConstraintLayout cacheCleanupLayout = ViewBindings.findChildViewById(rootView, id);
            if (cacheCleanupLayout == null) {
                break missingId;
            }

            id = R.id.cache_cleanup_tv1;
            TextView cacheCleanupTv1 = ViewBindings.findChildViewById(rootView, id);
            if (cacheCleanupTv1 == null) {
                break missingId;
            }

            id = R.id.cache_cleanup_tv2;
            TextView cacheCleanupTv2 = ViewBindings.findChildViewById(rootView, id);
            if (cacheCleanupTv2 == null) {
                break missingId;
            }

            id = R.id.deep_cleaning_layout;
            BLConstraintLayout deepCleaningLayout = ViewBindings.findChildViewById(rootView, id);
            if (deepCleaningLayout == null) {
                break missingId;
            }

            id = R.id.deep_cleaning_protect_btn;
            TextView deepCleaningProtectBtn = ViewBindings.findChildViewById(rootView, id);
            if (deepCleaningProtectBtn == null) {
                break missingId;
            }

            id = R.id.deep_cleaning_tv1;
            TextView deepCleaningTv1 = ViewBindings.findChildViewById(rootView, id);
            if (deepCleaningTv1 == null) {
                break missingId;
            }

            id = R.id.deep_cleaning_tv2;
            TextView deepCleaningTv2 = ViewBindings.findChildViewById(rootView, id);
            if (deepCleaningTv2 == null) {
                break missingId;
            }

            // dsLabel is looked up as an AppCompatTextView, but dsValue only as a TextView, so the
            // layout may use any TextView subclass for ds_value.
            id = R.id.ds_label;
            AppCompatTextView dsLabel = ViewBindings.findChildViewById(rootView, id);
            if (dsLabel == null) {
                break missingId;
            }

            id = R.id.ds_value;
            TextView dsValue = ViewBindings.findChildViewById(rootView, id);
            if (dsValue == null) {
                break missingId;
            }

            id = R.id.found_tv;
            AppCompatTextView foundTv = ViewBindings.findChildViewById(rootView, id);
            if (foundTv == null) {
                break missingId;
            }

            // The icon lookups run in index order. If several icons are missing, only the
            // lowest-numbered one is reported, for example icon_view1 when both 1 and 3 are
            // absent.
            id = R.id.icon_view0;
            AppCompatImageView iconView0 = ViewBindings.findChildViewById(rootView, id);
            if (iconView0 == null) {
                break missingId;
            }

            id = R.id.icon_view1;
            AppCompatImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
            if (iconView1 == null) {
                break missingId;
            }

            id = R.id.icon_view2;
            AppCompatImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.icon_view3;
            AppCompatImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
            if (iconView3 == null) {
                break missingId;
            }

            // The root is never searched for, since findChildViewById looks only below it. This
            // cast runs after the first 23 lookups, so a root of the wrong class throws
            // ClassCastException here only if those all succeed. An earlier missing id still
            // yields the NullPointerException.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.notification_lock_btn;
            TextView notificationLockBtn = ViewBindings.findChildViewById(rootView, id);
            if (notificationLockBtn == null) {
                break missingId;
            }

            id = R.id.notification_lock_layout;
            BLConstraintLayout notificationLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLockLayout == null) {
                break missingId;
            }

            id = R.id.notification_lock_tv1;
            TextView notificationLockTv1 = ViewBindings.findChildViewById(rootView, id);
            if (notificationLockTv1 == null) {
                break missingId;
            }

            id = R.id.notification_lock_tv2;
            TextView notificationLockTv2 = ViewBindings.findChildViewById(rootView, id);
            if (notificationLockTv2 == null) {
                break missingId;
            }

            // The nested scroll view is found by id like the other children, so the lookup
            // succeeds at any depth below the root, not only as a direct child.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            GradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.size_tv;
            AppCompatTextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            // The id carries a _2 suffix that the field name lacks, so a rename in the layout must
            // update this line rather than search for title_tv.
            id = R.id.title_tv_2;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.top_icon_view;
            AppCompatImageView topIconView = ViewBindings.findChildViewById(rootView, id);
            if (topIconView == null) {
                break missingId;
            }

            // Because these locals are plain View, the only failure for the placeholders is a
            // missing id, never a class mismatch.
            id = R.id.placeholder_view0;
            View placeholderView0 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView0 == null) {
                break missingId;
            }

            id = R.id.placeholder_view1;
            View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView1 == null) {
                break missingId;
            }

            id = R.id.placeholder_view2;
            View placeholderView2 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView2 == null) {
                break missingId;
            }

            id = R.id.placeholder_view3;
            View placeholderView3 = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView3 == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list. The cast rootView and
            // mainLayout are the same object, so two fields of the result alias one view.
            return new CleanerBinding((ConstraintLayout) rootView, adNativeContainer, appIconView,
                    appLockBtn, appLockLayout, appLockTv1, appLockTv2, appNameTv, backView,
                    cacheCleanupBtn, cacheCleanupLayout, cacheCleanupTv1, cacheCleanupTv2,
                    deepCleaningLayout, deepCleaningProtectBtn, deepCleaningTv1, deepCleaningTv2,
                    dsLabel, dsValue, foundTv, iconView0, iconView1, iconView2, iconView3,
                    mainLayout, notificationLockBtn, notificationLockLayout, notificationLockTv1,
                    notificationLockTv2, nestedScrollView, progressBar, sizeTv, titleTv,
                    toolbarLayout, topIconView, placeholderView0, placeholderView1,
                    placeholderView2, placeholderView3);
        }
        // getResourceName returns package, type and entry, so a missing back view gives "Missing
        // required view with ID: <package>:id/back_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

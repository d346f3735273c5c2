/*
 * Binds the cancel_confirm dialog layout: a RelativeLayout holding two text buttons, a
 * LinearLayout container, seven description text views, two content text views and two images.
 * bind looks up all fourteen children one at a time in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws naming the first missing id. inflate creates the
 * tree from R.layout.cancel_confirm and routes its root through the same bind, so both entry
 * points share one validation path.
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

public final class CancelConfirmBinding implements ViewBinding {
    /**
     * There are fourteen child fields plus rootView. When the binding is built through bind, none
     * of them is null, since bind returns only after every lookup succeeded.
     */
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConform;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView descView1;
    @NonNull
    public final TextView descView2;
    @NonNull
    public final TextView descView3;
    @NonNull
    public final TextView descView4;
    @NonNull
    public final TextView descView5;
    @NonNull
    public final TextView descView6;
    @NonNull
    public final TextView descView7;
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView dialogSubContent;
    @NonNull
    public final ImageView largeImage;
    @NonNull
    public final ImageView maskIcon;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Argument order differs from field order: descView fills descView1, and ivLargeImage and
     * ivMaskView come before the two dialog texts. Eleven of the parameters are TextView, so a
     * swap among them compiles and silently binds the wrong view.
     */
    public CancelConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConform, @NonNull LinearLayout container, @NonNull TextView descView, @NonNull TextView descView2, @NonNull TextView descView3, @NonNull TextView descView4, @NonNull TextView descView5, @NonNull TextView descView6, @NonNull TextView descView7, @NonNull ImageView ivLargeImage, @NonNull ImageView ivMaskView, @NonNull TextView tvDialogContent, @NonNull TextView tvDialogSubContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConform = btnConform;
        this.container = container;
        this.descView1 = descView;
        this.descView2 = descView2;
        this.descView3 = descView3;
        this.descView4 = descView4;
        this.descView5 = descView5;
        this.descView6 = descView6;
        this.descView7 = descView7;
        this.largeImage = ivLargeImage;
        this.maskIcon = ivMaskView;
        this.dialogContent = tvDialogContent;
        this.dialogSubContent = tvDialogSubContent;
    }

    @NonNull
    public static CancelConfirmBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup. For example, if the buttons, the container and
        // desc_view1 to desc_view4 exist but desc_view5 is missing, the chain stops with id equal
        // to R.id.desc_view5, and that is the name in the exception. Later views such as
        // large_image are never checked.
        int id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_conform;
            TextView btnConform = ViewBindings.findChildViewById(rootView, R.id.btn_conform);
            if (btnConform != null) {
                id = R.id.container;
                // container is typed LinearLayout. If the view with this id is some other type,
                // the generic result of findChildViewById fails with ClassCastException at this
                // assignment, before the null check runs.
                LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    id = R.id.desc_view1;
                    TextView descView1 = ViewBindings.findChildViewById(rootView, R.id.desc_view1);
                    if (descView1 != null) {
                        // The seven description ids are consecutive, running from R.id.desc_view1 to
                        // R.id.desc_view7, each one higher than the last.
                        id = R.id.desc_view2;
                        TextView descView2 = ViewBindings.findChildViewById(rootView, R.id.desc_view2);
                        if (descView2 != null) {
                            id = R.id.desc_view3;
                            TextView descView3 = ViewBindings.findChildViewById(rootView, R.id.desc_view3);
                            if (descView3 != null) {
                                id = R.id.desc_view4;
                                TextView descView4 = ViewBindings.findChildViewById(rootView, R.id.desc_view4);
                                if (descView4 != null) {
                                    id = R.id.desc_view5;
                                    TextView descView5 = ViewBindings.findChildViewById(rootView, R.id.desc_view5);
                                    if (descView5 != null) {
                                        id = R.id.desc_view6;
                                        TextView descView6 = ViewBindings.findChildViewById(rootView, R.id.desc_view6);
                                        if (descView6 != null) {
                                            id = R.id.desc_view7;
                                            TextView descView7 = ViewBindings.findChildViewById(rootView, R.id.desc_view7);
                                            if (descView7 != null) {
                                                id = R.id.large_image;
                                                // large_image and mask_icon are the only ImageView
                                                // lookups. mask_icon is also looked up by
                                                // MaskConfirmBinding2 under its own root.
                                                ImageView ivLargeImage = ViewBindings.findChildViewById(rootView, R.id.large_image);
                                                if (ivLargeImage != null) {
                                                    id = R.id.mask_icon;
                                                    ImageView ivMaskView = ViewBindings.findChildViewById(rootView, R.id.mask_icon);
                                                    if (ivMaskView != null) {
                                                        id = R.id.dialog_content;
                                                        TextView tvDialogContent = ViewBindings.findChildViewById(rootView, R.id.dialog_content);
                                                        if (tvDialogContent != null) {
                                                            id = R.id.dialog_sub_content;
                                                            TextView tvDialogSubContent = ViewBindings.findChildViewById(rootView, R.id.dialog_sub_content);
                                                            if (tvDialogSubContent != null) {
                                                                // The fifteen arguments are passed in the
                                                                // constructor's parameter order, with the root cast
                                                                // to RelativeLayout. A root of any other type throws
                                                                // ClassCastException even after all lookups
                                                                // succeeded.
                                                                return new CancelConfirmBinding((RelativeLayout) rootView, btnCancel, btnConform, container, descView1, descView2, descView3, descView4, descView5, descView6, descView7, ivLargeImage, ivMaskView, tvDialogContent, tvDialogSubContent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this point from any failed level of the nested checks. getResourceName
        // converts the stored int into a name like package:id/desc_view5 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no LayoutParams from a parent
        // until a caller adds it somewhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CancelConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that this call returns the inflated root itself. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.cancel_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // getRoot returns the RelativeLayout type, narrowing the View return of ViewBinding, so
        // callers can use RelativeLayout methods without a cast.
        return this.rootView;
    }
}

/*
 * Binds the lockapp_list_activity layout: a RelativeLayout root holding eight text views, two
 * image views, a RecyclerView and a viewBar. bind looks these up in a fixed order, each lookup
 * nested inside the success of the previous one, so the first absent view ends the search and its
 * resource name goes into the thrown NullPointerException. The constructor takes the root followed
 * by the twelve children in the same order bind finds them, and every field is final, so a holder
 * is complete from the moment it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class LockAppListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView btnProtected;
    @NonNull
    public final TextView descFive;
    @NonNull
    public final TextView descFour;
    @NonNull
    public final TextView descOne;
    @NonNull
    public final TextView descParent;
    @NonNull
    public final TextView descThree;
    @NonNull
    public final TextView descTwo;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final ImageView ivBoxIcon;
    @NonNull
    public final TextView lockTxt;
    @NonNull
    public final RecyclerView lockappRc;
    /**
     * viewBar is held as a plain View, so the layout may give that id to any view type without
     * breaking the assignment in bind.
     */
    @NonNull
    public final View viewBar;
    /**
     * Swapping two of the many TextView arguments still compiles, so direct callers of this
     * constructor must follow the order that bind uses.
     */
    public LockAppListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnProtected, @NonNull TextView descFive, @NonNull TextView descFour, @NonNull TextView descOne, @NonNull TextView descParent, @NonNull TextView descThree, @NonNull TextView descTwo, @NonNull ImageView icBack, @NonNull ImageView ivBoxIcon, @NonNull TextView lockTxt, @NonNull RecyclerView lockappRc, @NonNull View viewBar) {
        this.rootView = rootView;
        this.btnProtected = btnProtected;
        this.descFive = descFive;
        this.descFour = descFour;
        this.descOne = descOne;
        this.descParent = descParent;
        this.descThree = descThree;
        this.descTwo = descTwo;
        this.icBack = icBack;
        this.ivBoxIcon = ivBoxIcon;
        this.lockTxt = lockTxt;
        this.lockappRc = lockappRc;
        this.viewBar = viewBar;
    }
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    @NonNull
    public static LockAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LockAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lockapp_list_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @NonNull
    public static LockAppListBinding bind(@NonNull View root) {
        // 每个控件只判定一次；缺失时输出资源名
        int id = R.id.btn_protected;
        // Lookups run alphabetically by id name, which is also the order of the constructor
        // arguments. With btn_protected through desc_three present and desc_two missing, id holds
        // R.id.desc_two at the throw and the remaining five lookups never run.
        TextView btnProtected = ViewBindings.findChildViewById(root, id);
        if (btnProtected != null) {
            id = R.id.desc_five;
            TextView descFive = ViewBindings.findChildViewById(root, id);
            if (descFive != null) {
                id = R.id.desc_four;
                TextView descFour = ViewBindings.findChildViewById(root, id);
                if (descFour != null) {
                    id = R.id.desc_one;
                    TextView descOne = ViewBindings.findChildViewById(root, id);
                    if (descOne != null) {
                        id = R.id.desc_parent;
                        TextView descParent = ViewBindings.findChildViewById(root, id);
                        if (descParent != null) {
                            id = R.id.desc_three;
                            TextView descThree = ViewBindings.findChildViewById(root, id);
                            if (descThree != null) {
                                id = R.id.desc_two;
                                TextView descTwo = ViewBindings.findChildViewById(root, id);
                                if (descTwo != null) {
                                    id = R.id.ic_back;
                                    ImageView icBack = ViewBindings.findChildViewById(root, id);
                                    if (icBack != null) {
                                        id = R.id.iv_box_icon;
                                        ImageView ivBoxIcon = ViewBindings.findChildViewById(root, id);
                                        if (ivBoxIcon != null) {
                                            id = R.id.lock_txt;
                                            TextView lockTxt = ViewBindings.findChildViewById(root, id);
                                            if (lockTxt != null) {
                                                id = R.id.lockapp_rc;
                                                // The generic lookup returns whatever view carries
                                                // lockapp_rc, so a view that is not a RecyclerView
                                                // fails here with a ClassCastException rather than
                                                // the missing-view message.
                                                RecyclerView lockappRc = ViewBindings.findChildViewById(root, id);
                                                if (lockappRc != null) {
                                                    id = R.id.viewBar;
                                                    View viewBar = ViewBindings.findChildViewById(root, id);
                                                    if (viewBar != null) {
                                                        // This line is reached only when all twelve lookups
                                                        // succeed. The cast of the root to RelativeLayout is
                                                        // the last check, so a different root type fails
                                                        // only after every child has been found.
                                                        return new LockAppListBinding((RelativeLayout) root, btnProtected, descFive, descFour, descOne, descParent, descThree, descTwo, icBack, ivBoxIcon, lockTxt, lockappRc, viewBar);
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
        // Leaving any nested if without returning lands here. getResourceName turns the stored id
        // into its full package:type/entry name, for example the name for desc_two in the example
        // above.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

/*
 * Gives typed access to the file list screen: a ConstraintLayout root, its type filter texts, the
 * mask views, two view stubs, a floating menu button and two nested holders. The nested holders
 * cover the tips layout and the toolbar. Both inflate overloads load R.layout.file_list_layout and
 * pass it to bind. bind resolves fifteen required children in a fixed order. It wraps the views at
 * R.id.empty_mask_layout and R.id.file_list_toolbar in ImportTipsBinding and ToolbarBinding as
 * soon as each is found. Construction either returns a holder with every field set or throws,
 * naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.addbutton.AddFloatButton;
import androidx.viewbinding.ViewBinding;

public final class FileListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView allText;

    @NonNull
    public final TextView audiosText;

    /**
     * Holds the stub as it was when bind ran. Inflating a ViewStub replaces it in the hierarchy,
     * so this field still points at the stub, not at the view it becomes.
     */
    @NonNull
    public final ViewStub bottomListStub;

    @NonNull
    public final ViewStub bottomSimpleStub;

    @NonNull
    public final TextView docsText;

    /**
     * A nested holder, not a plain view, built by ImportTipsBinding.bind from the view found at
     * R.id.empty_mask_layout. Its own children are reached through its fields.
     */
    @NonNull
    public final ImportTipsBinding emptyMask;

    @NonNull
    public final RelativeLayout itemBottomLayout;

    @NonNull
    public final AddFloatButton mainMenuButton;

    @NonNull
    public final ProgressBar maskProgress;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final RecyclerView maskRecycler;

    /**
     * A nested holder built by ToolbarBinding.bind from the view at R.id.file_list_toolbar, not
     * from an id named toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final FlexboxLayout typeGroup;

    /**
     * Sixteen positional parameters, several of the same type: five TextViews and two ViewStubs.
     * Swapping two of them still compiles but wires a field to the wrong view, so keep the order
     * in step with bind's call.
     */
    public FileListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all, @NonNull TextView audios,
            @NonNull ViewStub bottomList, @NonNull ViewStub bottomSimple, @NonNull TextView docs,
            @NonNull ImportTipsBinding emptyMask, @NonNull RelativeLayout itemBottom, @NonNull AddFloatButton mainMenu,
            @NonNull ProgressBar maskPicturesLoad, @NonNull TextView other, @NonNull RecyclerView recyclerMaskHandle,
            @NonNull ToolbarBinding toolbar, @NonNull FrameLayout topContainer, @NonNull TextView tvMaskTips,
            @NonNull FlexboxLayout typeGroup) {
        this.root = rootView;
        this.allText = all;
        this.audiosText = audios;
        this.bottomListStub = bottomList;
        this.bottomSimpleStub = bottomSimple;
        this.docsText = docs;
        this.emptyMask = emptyMask;
        this.itemBottomLayout = itemBottom;
        this.mainMenuButton = mainMenu;
        this.maskProgress = maskPicturesLoad;
        this.otherText = other;
        this.maskRecycler = recyclerMaskHandle;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.tipsText = tvMaskTips;
        this.typeGroup = typeGroup;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so that bind runs before the view joins the parent. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.file_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileListBinding bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // The last id written before a failed lookup names the missing view. For example, if
        // mask_progress is absent, id is R.id.mask_progress at the break and later ids are never
        // tried.
        missingId: {
            id = R.id.all_text;
            TextView all = ViewBindings.findChildViewById(rootView, R.id.all_text);
            if (all != null) {
                id = R.id.audios_text;
                TextView audios = ViewBindings.findChildViewById(rootView, R.id.audios_text);
                if (audios != null) {
                    id = R.id.bottom_list_stub;
                    ViewStub bottomList = ViewBindings.findChildViewById(rootView, R.id.bottom_list_stub);
                    if (bottomList != null) {
                        id = R.id.bottom_simple_stub;
                        ViewStub bottomSimple = ViewBindings.findChildViewById(rootView, R.id.bottom_simple_stub);
                        if (bottomSimple != null) {
                            id = R.id.docs_text;
                            TextView docs = ViewBindings.findChildViewById(rootView, R.id.docs_text);
                            if (docs != null) {
                                id = R.id.empty_mask_layout;
                                // The included tips layout is found as a plain View and wrapped
                                // right away. ImportTipsBinding.bind therefore runs before the
                                // later lookups, so it happens even when a view checked afterwards
                                // is missing. Any exception it throws leaves this method directly
                                // and never reaches the missing-id message below.
                                View emptyMaskView = ViewBindings.findChildViewById(rootView, R.id.empty_mask_layout);
                                if (emptyMaskView != null) {
                                    ImportTipsBinding emptyMask = ImportTipsBinding.bind(emptyMaskView);
                                    id = R.id.item_bottom_layout;
                                    RelativeLayout itemBottom = ViewBindings.findChildViewById(rootView, R.id.item_bottom_layout);
                                    if (itemBottom != null) {
                                        id = R.id.main_menu_button;
                                        AddFloatButton mainMenu = ViewBindings.findChildViewById(rootView, R.id.main_menu_button);
                                        if (mainMenu != null) {
                                            id = R.id.mask_progress;
                                            ProgressBar maskPicturesLoad = ViewBindings.findChildViewById(rootView, R.id.mask_progress);
                                            if (maskPicturesLoad != null) {
                                                id = R.id.other_text;
                                                TextView other = ViewBindings.findChildViewById(rootView, R.id.other_text);
                                                if (other != null) {
                                                    id = R.id.recycler_mask_handle;
                                                    RecyclerView recyclerMaskHandle = ViewBindings.findChildViewById(rootView, R.id.recycler_mask_handle);
                                                    if (recyclerMaskHandle != null) {
                                                        id = R.id.file_list_toolbar;
                                                        // Looked up by R.id.file_list_toolbar and wrapped at
                                                        // once. As with the tips layout, an exception from
                                                        // ToolbarBinding.bind propagates unchanged and
                                                        // bypasses the id message.
                                                        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.file_list_toolbar);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                            id = R.id.top_container;
                                                            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
                                                            if (topContainer != null) {
                                                                id = R.id.tv_mask_tips;
                                                                TextView tvMaskTips = ViewBindings.findChildViewById(rootView, R.id.tv_mask_tips);
                                                                if (tvMaskTips != null) {
                                                                    id = R.id.typeGroup;
                                                                    FlexboxLayout typeGroup = ViewBindings.findChildViewById(rootView, R.id.typeGroup);
                                                                    if (typeGroup != null) {
                                                                        // The cast requires the inflated root to be a
                                                                        // ConstraintLayout; otherwise ClassCastException is
                                                                        // thrown here.
                                                                        return new FileListBinding(
                                                                            (ConstraintLayout) rootView, all, audios, bottomList, bottomSimple, docs, emptyMask, itemBottom, mainMenu, maskPicturesLoad, other, recyclerMaskHandle, toolbar, topContainer, tvMaskTips, typeGroup);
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
            }
            break missingId;
        }
        // Converts the failing numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

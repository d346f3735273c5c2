/*
 * Binds the layout_note_editor layout: a LinearLayout root over thirteen child views, among them
 * three LinearLayoutCompat toolbars, a FragmentContainerView, a title TextView, a title EditText
 * and a BL image view select button. bind checks the children in a fixed order and returns an
 * instance only when every one exists. The root is exposed through two fields, rootLayout and
 * noteEditorRoot, which bind fills with the same object. Both inflate overloads create the layout
 * and always go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class NoteEditorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView confirmButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView editMoreButton;
    @NonNull
    public final LinearLayoutCompat editorToolbar;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final LinearLayoutCompat normalToolbar;
    /**
     * Holds the same object as rootLayout when built by bind, since bind passes the cast root for
     * both parameters; changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout noteEditorRoot;
    @NonNull
    public final BLImageView selectButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * The parameter order must match bind's argument list exactly; five parameters are ImageView
     * and three are LinearLayoutCompat, so a swap would still compile and would bind the wrong
     * view to a field.
     */
    public NoteEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                              @NonNull ImageView confirm, @NonNull FragmentContainerView container,
                              @NonNull View divider, @NonNull ImageView edit, @NonNull ImageView editMore,
                              @NonNull LinearLayoutCompat editorToolbar, @NonNull ImageView more,
                              @NonNull LinearLayoutCompat normalToolbar, @NonNull LinearLayout noteEditorRoot,
                              @NonNull BLImageView select, @NonNull TextView title, @NonNull EditText titleInput,
                              @NonNull LinearLayoutCompat toolbar) {
        this.rootLayout = rootView;
        this.backButton = back;
        this.confirmButton = confirm;
        this.fragmentContainer = container;
        this.divider = divider;
        this.editButton = edit;
        this.editMoreButton = editMore;
        this.editorToolbar = editorToolbar;
        this.moreButton = more;
        this.normalToolbar = normalToolbar;
        this.noteEditorRoot = noteEditorRoot;
        this.selectButton = select;
        this.titleText = title;
        this.titleInput = titleInput;
        this.toolbar = toolbar;
    }

    @NonNull
    public static NoteEditorBinding bind(@NonNull View view) {
        // id is updated before every lookup and so always names the check in progress; with
        // edit_button missing, the message names id/edit_button and none of the later lookups run.
        int id = R.id.back_button;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
        if (back != null) {
            id = R.id.confirm_button;
            ImageView confirm = (ImageView) ViewBindings.findChildViewById(view, R.id.confirm_button);
            if (confirm != null) {
                id = R.id.fragment_container;
                // A view under fragment_container that is not a FragmentContainerView throws
                // ClassCastException here rather than the missing-view error.
                FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (container != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        id = R.id.edit_button;
                        ImageView edit = (ImageView) ViewBindings.findChildViewById(view, R.id.edit_button);
                        if (edit != null) {
                            id = R.id.edit_more_button;
                            ImageView editMore = (ImageView) ViewBindings.findChildViewById(view, R.id.edit_more_button);
                            if (editMore != null) {
                                id = R.id.editor_toolbar;
                                LinearLayoutCompat editorToolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.editor_toolbar);
                                if (editorToolbar != null) {
                                    id = R.id.more_button;
                                    ImageView more = (ImageView) ViewBindings.findChildViewById(view, R.id.more_button);
                                    if (more != null) {
                                        id = R.id.normal_toolbar;
                                        LinearLayoutCompat normalToolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.normal_toolbar);
                                        if (normalToolbar != null) {
                                            // Unlike the other bind methods in this package, the
                                            // root cast happens midway through the lookups, so a
                                            // root that is not a LinearLayout throws
                                            // ClassCastException before select_button, title_text,
                                            // title_input and toolbar are checked.
                                            LinearLayout rootView = (LinearLayout) view;
                                            id = R.id.select_button;
                                            // select_button must be a BLImageView; a plain
                                            // ImageView there fails this cast.
                                            BLImageView select = (BLImageView) ViewBindings.findChildViewById(view, R.id.select_button);
                                            if (select != null) {
                                                id = R.id.title_text;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                                if (title != null) {
                                                    id = R.id.title_input;
                                                    // title_input must be an EditText; the TextView
                                                    // under title_text is looked up separately and kept
                                                    // apart.
                                                    EditText titleInput = (EditText) ViewBindings.findChildViewById(view, R.id.title_input);
                                                    if (titleInput != null) {
                                                        id = R.id.toolbar;
                                                        LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // rootView is passed twice, filling both rootLayout
                                                            // and noteEditorRoot with the one root view.
                                                            return new NoteEditorBinding(rootView, back, confirm,
                                                                    container, divider, edit, editMore, editorToolbar, more,
                                                                    normalToolbar, rootView, select, title, titleInput,
                                                                    toolbar);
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
        // Names the first missing ID in check order; with title_input and toolbar both absent, the
        // message names only title_input.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NoteEditorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NoteEditorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with false gives the root that parent's layout params
        // without attaching it; attachToParent true then needs a non-null viewGroup for the
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_note_editor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout and noteEditorRoot, typed as View for the
        // ViewBinding interface.
        return this.rootLayout;
    }
}

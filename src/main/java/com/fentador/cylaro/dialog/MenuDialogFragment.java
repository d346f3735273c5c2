/*
 * Hosts a FloatMenu in a full-screen dialog that cannot be cancelled directly, and toggles the
 * menu open after the first layout pass. A click on an item button maps the view id to an
 * ITEM_ACTION code, collapses the menu, dismisses the dialog and reports the code to
 * MenuActionListener. The back key and taps on the background also collapse and dismiss, and the
 * menu's collapse callback dismisses as well. setMenuListener must be called before the menu is
 * shown, because onToggleMenuClick uses the listener without a null check.
 */
package com.fentador.cylaro.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.addbutton.FloatMenu;

public class MenuDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * These are the codes passed to onMenuItemSelected. Code 1 is also the fallback for ids that
     * onClick does not list, such as btn_version, icon_version and txt_version.
     */
    public static final int ITEM_ACTION_1 = 1;
    public static final int ITEM_ACTION_2 = 2;
    public static final int ITEM_ACTION_3 = 3;
    public static final int ITEM_ACTION_4 = 4;
    public static final int ITEM_ACTION_5 = 5;
    public static final int ITEM_ACTION_6 = 6;
    public static final int ITEM_ACTION_7 = 7;
    public static final int ITEM_ACTION_8 = 8;
    /**
     * Assigned in setupViews. The key and click handlers assume onViewCreated has already run.
     */
    public FloatMenu floatMenu;
    public MenuActionListener menuListener;
    /**
     * Kept in a field so the exact same instance can be removed after its first call.
     */
    public LayoutListener layoutListener;

    // Expands the menu once, after its first layout pass.
    public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public LayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            MenuDialogFragment.this.floatMenu.toggle();
            // Removes the listener after its first call so that later layout passes do not toggle
            // the menu again.
            MenuDialogFragment.this.floatMenu.getViewTreeObserver().removeOnGlobalLayoutListener(MenuDialogFragment.this.layoutListener);
        }
    }

    /**
     * Handles a background tap: it collapses the menu, then dismisses the dialog.
     */
    private void onDismissClick(View v) {
        floatMenu.toggle();
        dismiss();
    }

    /**
     * Reports ITEM_ACTION_5 without dismissing here. It has no null check, so menuListener must
     * already be set.
     */
    private void onToggleMenuClick(View v) {
        floatMenu.toggle();
        menuListener.onMenuItemSelected(ITEM_ACTION_5);
    }

    /**
     * Puts the flag into the arguments bundle so it survives fragment recreation.
     */
    public static MenuDialogFragment newInstance(boolean enableAddFolder) {
        MenuDialogFragment f = new MenuDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("enableAddFolder", enableAddFolder);
        f.setArguments(args);
        return f;
    }

    /**
     * Does nothing when a fragment with this tag already exists or when this instance is already
     * added. An IllegalStateException from show, for example after the state has been saved, is
     * swallowed, and the menu simply does not appear.
     */
    public void showIfNotAdded(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        if (!isAdded()) {
            try {
                show(manager, tag);
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }
    }

    public void setMenuListener(MenuActionListener listener) {
        menuListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Starts at action 1 so that any id not listed below reports ITEM_ACTION_1.
        int action = ITEM_ACTION_1;
        switch (v.getId()) {
            case R.id.btn_backup_install:
            case R.id.btn_backup_xml:
            case R.id.btn_backup_data:
                action = ITEM_ACTION_8;
                break;

            case R.id.btn_settings:
            case R.id.btn_privacy:
            case R.id.txt_backup:
                action = ITEM_ACTION_7;
                break;

            case R.id.btn_backup_album:
            case R.id.btn_restore_image:
            case R.id.btn_encrypted_image:
                action = ITEM_ACTION_3;
                break;

            case R.id.btn_backup_audio:
            case R.id.btn_restore_audio:
            case R.id.btn_encrypted_audio:
                action = ITEM_ACTION_4;
                break;

            case R.id.btn_backup_folder:
            case R.id.btn_restore_music:
            case R.id.txt_restore:
                action = ITEM_ACTION_2;
                break;

            case R.id.btn_extra:
                action = ITEM_ACTION_5;
                break;
        }

        // Without a listener, a click changes nothing and the menu stays open. Otherwise it
        // collapses, dismisses, and only then notifies.
        if (menuListener != null) {
            floatMenu.toggle();
            dismiss();
            menuListener.onMenuItemSelected(action);
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_menu, container, false);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Handles the back key because the dialog is non-cancelable. Returning true consumes the
        // key, while other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            floatMenu.toggle();
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window;
        // Taps outside and the back key cannot close the dialog directly, so every close goes
        // through a handler that also collapses the menu. setLayout(-1, -1) stretches the window
        // to full width and height.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(this);
            if ((window = getDialog().getWindow()) != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_menu_dashes);
                window.setLayout(-1, -1);
            }
        }
        setupViews(view);
    }

    private void setupViews(@NonNull View view) {
        Dialog dialog = getDialog();
        Resources resources = dialog.getContext().getResources();
        // Looks up the platform title divider by name at run time. getIdentifier returns 0 when
        // the name is not found, findViewById then returns null, and the null check skips it. When
        // the divider exists, colour 0 makes it transparent.
        @SuppressLint("DiscouragedApi") int id = resources.getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(id);
        if (divider != null) {
            divider.setBackgroundColor(0);
        }
        view.findViewById(R.id.btn_backup_install).setOnClickListener(this);
        view.findViewById(R.id.btn_version).setOnClickListener(this);
        view.findViewById(R.id.txt_restore).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy).setOnClickListener(this);
        view.findViewById(R.id.btn_restore_image).setOnClickListener(this);
        view.findViewById(R.id.btn_restore_audio).setOnClickListener(this);
        view.findViewById(R.id.btn_backup_xml).setOnClickListener(this);
        view.findViewById(R.id.btn_backup_data).setOnClickListener(this);
        view.findViewById(R.id.btn_backup_folder).setOnClickListener(this);
        view.findViewById(R.id.btn_restore_music).setOnClickListener(this);
        view.findViewById(R.id.icon_version).setOnClickListener(this);
        view.findViewById(R.id.txt_version).setOnClickListener(this);
        view.findViewById(R.id.btn_settings).setOnClickListener(this);
        view.findViewById(R.id.txt_backup).setOnClickListener(this);
        view.findViewById(R.id.btn_backup_album).setOnClickListener(this);
        view.findViewById(R.id.btn_encrypted_image).setOnClickListener(this);
        view.findViewById(R.id.btn_backup_audio).setOnClickListener(this);
        view.findViewById(R.id.btn_encrypted_audio).setOnClickListener(this);
        // The btn_extra view is the FloatMenu itself, and onClick maps its own click to action 5.
        floatMenu = view.findViewById(R.id.btn_extra);
        floatMenu.setOnClickListener(this);
        // Collapsing the menu dismisses the fragment through this callback.
        floatMenu.setOnFloatingActionsMenuUpdateListener(new FloatMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {
                MenuDialogFragment.this.dismiss();
            }
            @Override
            public void onMenuExpanded() { }
        });
        // The inner add button gets its own handler instead of the shared onClick.
        floatMenu.mAddButton.setOnClickListener(v -> onToggleMenuClick(v));
        layoutListener = new LayoutListener();
        floatMenu.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // A click on the root view counts as a tap outside the menu items.
        view.setOnClickListener(v -> onDismissClick(v));
    }

    /**
     * Receives one of the ITEM_ACTION constants.
     */
    public interface MenuActionListener {
        void onMenuItemSelected(int action);
    }
}

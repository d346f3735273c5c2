/*
 * Shows a full-screen floating action menu as a dialog fragment whose buttons import a file, open
 * a create-folder dialog or invoke the importApp callback, each closing the dialog and sending an
 * analytics event. click() is the entry point and toggles the dialog unless storage is low.
 * Arguments set before showing drive the rest: action_type picks photo or video wording, icons and
 * event names, DIALOG_ACTION_LIST selects which buttons appear, and CURRENT_DIR_NAME is passed to
 * the import. onCreateView inflates the layout, onViewCreated makes the window transparent and
 * full screen and configures the buttons, then initView wires the listeners and expands the menu.
 */
package com.fentador.cylaro.widget.addbutton

import T9.PictureConstant
import app.hider.AnalyticsHolder
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import app.ui.binding.FloatMenuBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.tool.getNameRes
import com.fentador.cylaro.tool.getBadgeIcon
import com.fentador.cylaro.tool.getSummaryRes
import com.fentador.cylaro.tool.getThumbnailIcon
import com.fentador.cylaro.tool.getSecondaryIcon
import com.fentador.cylaro.tool.getTitleRes
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.picture.importFile

/**
 * Both constructor callbacks are optional; when null, the matching button still closes the dialog
 * and logs its event.
 */
@Deprecated("没用了")
class AddFloatDialog  constructor(
    private val showCreateFolderDialog: (() -> Unit)? = null,
    private val importApp: (() -> Boolean)? = null
) : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Kept in a field so the folder dialog's own button listeners can dismiss it.
     */
    private var mVaultFolderDialog: BuildDirDialog? = null

    /**
     * Read once on first access and then cached, so arguments must be set before onViewCreated
     * first touches it; any value other than ACTION_TYPES[0] is logged with the video event names.
     */
    private val actionType: String by lazy {
        arguments?.getString("action_type") ?: ""
    }
    private var _binding: FloatMenuBinding? = null
    private var rootView: View? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FloatMenuBinding
        get() = _binding!!

    private fun initView() {
        binding.floatMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatMenu.OnFloatingActionsMenuUpdateListener {

            override fun onMenuExpanded() {

            }

            // Whenever the menu reports collapsed, the dialog is dismissed and a "close" event is
            // sent.
            override fun onMenuCollapsed() {
                dismiss()
                EventHelp.upload(
                    activity,
                    if (actionType == PictureConstant.ACTION_TYPES[0]) "vault_photo_import_click" else "vault_video_import_click",
                    mapOf(Pair("type", "close"))
                )
            }
        })
        // Posted so the menu expands after the view is attached and laid out, giving the opening
        // animation.
        binding.floatMenu.post { binding.floatMenu.toggle() }
        binding.secondButton.setOnClickListener {
            dismiss()
            // The import and its event run only while an activity is attached; a missing
            // CURRENT_DIR_NAME becomes an empty directory name.
            activity?.let { safeActivity ->
                importFile(
                    safeActivity,
                    actionType,
                    arguments?.getString(CURRENT_DIR_NAME, "") ?: ""
                )
                EventHelp.upload(
                    activity,
                    if (actionType == PictureConstant.ACTION_TYPES[0]) "vault_photo_import_click" else "vault_video_import_click",
                    mapOf(
                        Pair(
                            "type",
                            if (actionType == PictureConstant.ACTION_TYPES[0]) "photo" else "video"
                        )
                    )
                )
            }
        }
        binding.firstButton.setOnClickListener {
            dismiss()

            // With no context, the handler returns before uploading, so no "new_folder" event is
            // sent.
            context?.also { context ->
                showCreateFolder(actionType, context = context)
            } ?: return@setOnClickListener
            EventHelp.upload(
                activity,
                if (actionType == PictureConstant.ACTION_TYPES[0]) "vault_photo_import_click" else "vault_video_import_click",
                mapOf(
                    Pair(
                        "type",
                        "new_folder"
                    )
                )
            )
        }
        // The Boolean result of importApp is not checked; the event type depends only on
        // actionType.
        binding.thirdButton.setOnClickListener {
            dismiss()
            importApp?.invoke()
            EventHelp.upload(
                activity,
                if (actionType == PictureConstant.ACTION_TYPES[0]) "vault_photo_import_click" else "vault_video_import_click",
                mapOf(
                    Pair(
                        "type",
                        if (actionType == PictureConstant.ACTION_TYPES[0]) {
                            "take_photo"
                        } else {
                            "take_video"
                        }
                    )
                )
            )
        }
        // Because the window fills the screen and outside touches are not cancelable, a tap on the
        // root view outside the menu is what closes the dialog.
        rootView?.setOnClickListener {
            dismiss()
        }
    }

    private fun showCreateFolder(
        c: String,
        context: Context,
    ) {
        // The positive listener closes the folder dialog first and then calls
        // showCreateFolderDialog, which receives no folder name from here.
        val builder = BuildDirDialog.Builder(context)
        builder.setActionType(c)
        PictureConstant.isPhotoOrVideo(c)
        builder.setTitle(context.getString(R.string.vault_folder_create))
        PictureConstant.isPhotoOrVideo(c)
        builder.setMessage(context.getString(R.string.vault_enter_folder_name))
        builder.setNegativeListener { _, _ ->
            mVaultFolderDialog?.dismiss()
        }
        builder.setPositiveListener { _ ->
            mVaultFolderDialog?.dismiss()
            showCreateFolderDialog?.invoke()
        }
        // The field is assigned before the dialog is shown, so it is set before either listener
        // can run.
        mVaultFolderDialog = builder.create().apply {
            AnalyticsHolder.showDialog(context, this)
        }
    }

    /**
     * Does nothing when low space is reported; otherwise it dismisses a dialog that is showing, or
     * shows it under the given tag.
     */
    fun click(
        context: Context,
        supportFragmentManager: FragmentManager,
        dialogFragment: String
    ) {
        if (PictureConstant.checkLowSpace(context)) {
            return
        }
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            dismiss()
        } else {
            show(supportFragmentManager, dialogFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The root view is kept so initView can attach the tap-to-dismiss listener to it.
        rootView = inflater.inflate(R.layout.float_menu, container, false)
        _binding = FloatMenuBinding.bind(rootView!!)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the view is gone; the binding getter must not be used
        // after this.
        _binding = null
    }

    /**
     * Only the back key is consumed and closes the dialog; other keys return false so default
     * handling continues. This is needed because setCancelable(false) stops back from cancelling
     * the dialog.
     */
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            false
        } else {
            dismiss()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        context.resources.getIdentifier("android:id/titleDivider", null, null)
            .also { titleDividerId ->
                dialog!!.findViewById<View>(titleDividerId)?.let {
                    it.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        dialog?.window?.also { window ->
            // Toggle showsDialog off and back to its previous value
            val savedShowsDialog = showsDialog
            showsDialog = false
            showsDialog = savedShowsDialog
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(this)
            context.resources?.getIdentifier("android:id/titleDivider", null, null)
                ?.also { titleDividerId ->
                    dialog?.findViewById<View>(titleDividerId)?.let {
                        it.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // With an action list, all three buttons are hidden and then shown per entry; without
            // one they keep their layout visibility. Entries with no branch, such as
            // "action_import_app", are ignored.
            arguments?.getStringArrayList(DIALOG_ACTION_LIST)
                ?.let { stringArrayList ->
                    binding.secondButton.setGone()
                    binding.firstButton.setGone()
                    binding.thirdButton.setGone()

                    stringArrayList.forEach { it: String ->
                        when (it) {
                            DIALOG_ARRAY_LIST[0] -> {
                                binding.secondButton.setVisible()
                                binding.secondButton.title = context.resources?.getString(
                                    getNameRes(actionType)
                                )
                                binding.secondButton.icon = getBadgeIcon(actionType)
                            }

                            // "action_take_photo" and "action_take_video" both configure
                            // thirdButton with the same title, so the later entry's icon wins; for
                            // example ["action_take_photo", "action_take_video"] leaves
                            // thirdButton showing the secondary icon.
                            DIALOG_ARRAY_LIST[1] -> {
                                binding.thirdButton.setVisible()
                                binding.thirdButton.title = context.resources?.getString(
                                    getSummaryRes(actionType)
                                )
                                binding.thirdButton.icon = getThumbnailIcon(actionType)
                            }

                            DIALOG_ARRAY_LIST[2] -> {
                                binding.thirdButton.setVisible()
                                binding.thirdButton.title = context.resources?.getString(
                                    getSummaryRes(actionType)
                                )
                                binding.thirdButton.icon = getSecondaryIcon(actionType)
                            }

                            DIALOG_ARRAY_LIST[3] -> {
                                binding.firstButton.setVisible()
                                binding.firstButton.title = context.resources?.getString(
                                    getTitleRes(actionType)
                                )
                            }
                        }
                    }
                    // Defaults to true, so firstButton is hidden only when the flag is explicitly
                    // false, even if "action_add_album" was in the list.
                    if (arguments?.getBoolean(DIALOG_FRAGMENT_FROM_MAIN, true) == false) {
                        binding.firstButton.setGone()
                    }
                }
        }
        // Runs after the button setup so listeners are attached to the configured views.
        initView()
    }

    companion object {
        const val DIALOG_FRAGMENT = "dialogFragment"
        const val DIALOG_FRAGMENT_FROM_MAIN = "dialogFragmentFromMain"
        const val CURRENT_DIR_NAME = "currentDirName"
        const val DIALOG_ACTION_LIST = "dialogActionList"
        /**
         * Matched by position in onViewCreated, so reordering entries changes which button each
         * action configures.
         */
        val DIALOG_ARRAY_LIST = arrayListOf(
            "action_import_file",
            "action_take_photo",
            "action_take_video",
            "action_add_album",
            "action_import_app",
        )
    }
}

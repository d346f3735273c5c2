/*
 * Shows a full-screen, swipeable preview of the items in data, with one ViewPager2 page per item,
 * a "current/total" title, a back button and an optional select button. The caller's onBindView
 * runs with each PreviewHolder as its receiver, so it decides what a page shows, usually by
 * calling loadImage. The adapter and the page callback read data directly, so updateData changes
 * that same list in place and then notifies the adapter. All pages share one toolbar: tapping a
 * picture toggles it and zooming hides it. Image loads and zooms are reported through EventHelp.
 */
package com.fentador.cylaro.importfile

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.StatusBarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.fentador.cylaro.R
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.widget.picture.PictureView
import java.io.File

/**
 * initialIndex must be a valid index into data, because onViewCreated reads data[initialIndex] to
 * set the select button's state.
 */
class ImagePreviewDialog<T>(
    val data: MutableList<T>,
    val initialIndex: Int,
    val isSelect: (T) -> Boolean = { _ -> false },
    val onItemClick: ((T) -> Unit)? = null,
    val onBindView: PreviewHolder.(T) -> Unit,
) : DialogFragment() {

    private var binding: StatusBarBinding? = null
    // Throws while binding is still null, that is, before onCreateView has run.
    private val requireBinding: StatusBarBinding
        get() = this.binding!!

    private lateinit var adapter: ImagePreviewAdapter

    // Reads the current page before the new adapter replaces the old one, then moves the pager
    // back to that page without animation and refreshes the title.
    private fun initPager() {
        val position = requireBinding.viewPager.currentItem
        adapter = ImagePreviewAdapter(requireContext())
        requireBinding.viewPager.adapter = adapter
        requireBinding.viewPager.setCurrentItem(position, false)
        requireBinding.titleText.text = "${position + 1}/${data.size}"
    }

    // Lets the caller change the current item's selection, then reads it back through isSelect, so
    // the button shows the caller's resulting state rather than a local toggle.
    private fun onSelectClick(view: View) {
        onItemClick?.invoke(data[requireBinding.viewPager.currentItem])
        requireBinding.selectButton.isSelected =
            isSelect(data[requireBinding.viewPager.currentItem])
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    fun updateData(data: List<T>) {
        // Returns early, leaving the list untouched, unless the dialog is added and visible with a
        // live activity and binding, since requireBinding would throw on a null binding.
        if (!isAdded || !isVisible || activity == null || activity?.isFinishing == true || binding == null) {
            return
        }

        this.data.clear()
        this.data.addAll(data)

        // The current page is kept across the refresh, or the last page if the list got shorter.
        val position = requireBinding.viewPager.currentItem.coerceAtMost(data.size - 1)
        adapter.notifyDataSetChanged()
        // An empty list gives position -1, so the pager, title and button are left alone. If the
        // list shrinks from 6 to 3 items while index 5 is shown, position becomes 2 and the title
        // becomes "3/3".
        if (position < 0) return

        requireBinding.viewPager.setCurrentItem(position, false)
        requireBinding.titleText.text = "${position + 1}/${data.size}"
        requireBinding.selectButton.isSelected = isSelect(data[position])
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 配置变化后重建页面适配器
        requireBinding.rootView.postDelayed({
            initPager()
        }, 50)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StatusBarBinding.inflate(inflater, container, false)
        return requireBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .statusBarView(requireBinding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // 创建适配器
        adapter = ImagePreviewAdapter(requireContext())
        requireBinding.viewPager.adapter = adapter
        requireBinding.viewPager.setCurrentItem(initialIndex, false)
        requireBinding.titleText.text = "${initialIndex + 1}/${data.size}"
        // Keeps the title and the select button in step with swipes; position indexes the same
        // data list that the adapter shows.
        requireBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                requireBinding.titleText.text = "${position + 1}/${data.size}"
                requireBinding.selectButton.isSelected = isSelect(data[position])
            }
        })

        requireBinding.backImage.setOnClickListener(::dismissDialog)
        requireBinding.selectButton.setOnClickListener(::onSelectClick)
        // Without onItemClick the button would do nothing, so it is hidden.
        requireBinding.selectButton.visibility =
            if (onItemClick == null) View.GONE else View.VISIBLE
        requireBinding.selectButton.isSelected = isSelect(data[initialIndex])

        // The theme set in onCreate is fullscreen; clearing that flag on the window lets the
        // status bar show.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    inner class ImagePreviewAdapter(
        val mContext: Context
    ) : RecyclerView.Adapter<PreviewHolder>() {

        override fun getItemCount(): Int = data.size

        /**
         * The scale listener set here comes after the one that bindItem sets, so zooming a bound
         * page hides the toolbar and logs a zoom event.
         */
        override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
            holder.bindItem(data[position])
            holder.picture.setScaleListener {
                requireBinding.toolbarLayout.visibility = View.GONE
                trackZoom()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
            return PreviewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.preview_item, parent, false)
            )
        }

        private fun trackZoom() {
            logZoomEvent()
        }
    }

    inner class PreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var picture: PictureView = itemView.findViewById(R.id.picture_view)

        /**
         * Calls picture.enable() and then the caller's onBindView, then attaches the toolbar
         * listeners. A holder can be rebound to other items as the pager recycles pages.
         */
        fun bindItem(item: T) {
            picture.enable()
            this.onBindView(item);

            picture.setScaleListener {
                hideToolbar()
            }
            picture.setOnClickListener { view: View ->
                this.toggleToolbar(view)
            }
        }

        private fun hideToolbar() {
            requireBinding.toolbarLayout.visibility = View.GONE
        }

        /**
         * Flips the toolbar that all pages share between visible and gone.
         */
        private fun toggleToolbar(view: View) {
            requireBinding.toolbarLayout.visibility =
                if (requireBinding.toolbarLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /**
         * Loads path into the picture, using the folder drawable as both placeholder and error
         * image and caching both source and decoded data on disk. PreviewLoadListener reports the
         * outcome.
         */
        fun loadImage(path: String) {
            Glide.with(picture)
                .load(path)
                .error(R.drawable.folder_normal)
                .placeholder(R.drawable.folder_normal)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(PreviewLoadListener(path))
                .into(picture)
        }
        inner class PreviewLoadListener(private val path: String) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // runCatching stops a failure while building or sending the event from escaping
                // Glide's callback.
                kotlin.runCatching {
                    // The result tells a file that exists but could not be shown apart from a
                    // missing file. The file type is the text after the last dot, so "a/b.jpeg"
                    // gives "jpeg", and a path with no dot gives the whole path.
                    val result = if (File(path).exists()) "fail_no_support" else "fail_no_file"
                    val filetype = path.split(".").last()
                    EventHelp.uploadWithAppContext(
                        "vault_browse_img_show",
                        mapOf(
                            "from" to "import",
                            "result" to result,
                            "file_type" to filetype
                        )
                    )
                }
                return false // 返回 false 表示不消费该事件，会继续执行默认的错误处理
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Each successful load sends a "suc" result with no file type.
                EventHelp.uploadWithAppContext(
                    "vault_browse_img_show",
                    mapOf(
                        "from" to "import",
                        "result" to "suc"
                    )
                )
                return false // 返回 false 表示不消费该事件，会继续执行默认的显示操作
            }
        }

    }

    // Sends the click event with a "type" set to "zoom".
    private fun logZoomEvent() {
        EventPairSender.postEventPair(
            "type",
            "zoom",
            EventHelp,
            "vault_browse_img_click"
        )
    }


}

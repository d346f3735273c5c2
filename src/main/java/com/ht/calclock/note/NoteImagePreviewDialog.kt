/*
 * Shows a full-screen, swipeable preview of a note's image items, one page per item, with an
 * "n/total" counter, a back button and an optional bottom bar that rotates or deletes the current
 * image. The dialog keeps its own mutable copy of the items. Rotate and delete change that copy,
 * notify the adapter, then pass the changed or removed item to onEdit or onDelete. Each page loads
 * its image with Glide, applying the stored rotation, and watches its zoom state to hide the
 * shared toolbar. Nearly every method reads binding, so it must run after onCreateView has set it.
 */
package com.ht.calclock.note

import com.fentador.cylaro.R
import app.ui.binding.PhotoEditBinding
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.github.panpf.zoomimage.GlideZoomImageView
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.RotateBitmapTransformation
import com.fentador.cylaro.tool.isHttpUrl
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class NoteImagePreviewDialog(
    val mediaPath: String,
    list: List<NoteItem>,
    val initialIndex: Int,
    val showBottomBar: Boolean,
    val showDelete: Boolean,
    val onDelete: (NoteItem) -> Unit,
    val onEdit: (NoteItem) -> Unit
) : DialogFragment() {

    private var binding: PhotoEditBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView sets binding.
     */
    val requireBinding get() = binding!!

    /**
     * The adapter reads only this copy, so deletes and rotations never alter the caller's list.
     */
    private val items = list.toMutableList()
    private lateinit var adapter: PreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, in onCreate, before the dialog is built, or the fullscreen
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // 配置变化后重建翻页适配器
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs on the main thread after a 50 ms delay. It uses binding!!, so it throws if the view
        // is gone by then.
        binding!!.root.postDelayed({
            setupPager()
        }, 50)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bar insets so content clears the status and navigation bars.
        // It returns the insets unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        adapter = PreviewAdapter(requireContext())
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.setCurrentItem(initialIndex, false)
        // The counter is 1-based: initialIndex 2 with 5 items shows "3/5".
        binding!!.titleText.text = "${initialIndex + 1}/${items.size}"

        binding!!.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding!!.titleText.text = "${position + 1}/${items.size}"
            }
        })

        binding!!.bottomBar.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        binding!!.backButton.setOnClickListener {
            dismiss()
        }
        binding!!.itemRotate.setOnClickListener {
            val position = binding!!.viewPager.currentItem
            val item = items[position]
            val media = item.media!!
            // Steps through 0, 90, 180 and 270, then wraps: 270 + 90 = 360, and 360 % 360 = 0.
            // Throws if the item has no media.
            val rotated = (media.rotation + 90) % 360
            val rotatedItem = item.copy(media = media.copy(rotation = rotated))
            items[position] = rotatedItem
            // Rebinding reloads the page through Glide with the new rotation.
            adapter.notifyItemChanged(position)
            onEdit(rotatedItem)
        }
        binding!!.itemDelete.setOnClickListener {
            val position = binding!!.viewPager.currentItem
            val item = items[position]
            onDelete(item)
            // onDelete has already fired. Removing the only item would leave an empty pager, so
            // the dialog closes instead.
            if (items.size == 1) {
                dismiss()
            } else {
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Re-reads the pager's position after the removal instead of reusing position,
                // because the pager may have moved to a neighbouring page.
                val newPos = binding!!.viewPager.currentItem
                binding!!.titleText.text = "${newPos + 1}/${items.size}"
            }
        }
        // Clears fullscreen so the system bars stay visible behind the inset padding.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.navigationBarColor = Color.WHITE
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    private fun setupPager() {
        // Saves the current page before the adapter is replaced, so the user stays on the same
        // image.
        val currentItem = binding!!.viewPager.currentItem
        adapter = PreviewAdapter(requireContext())
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.setCurrentItem(currentItem, false)
        binding!!.titleText.text = "${currentItem + 1}/${items.size}"
    }

    /**
     * Item count and positions come straight from the outer items list, so every change to that
     * list must be followed by a matching notify call.
     */
    inner class PreviewAdapter(val mContext: Context) :
        RecyclerView.Adapter<PreviewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_image_preview, parent, false)
            return PreviewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onViewRecycled(holder: PreviewHolder) {
            super.onViewRecycled(holder)
            // Stops this page's collectors once its holder is recycled; the scope stays usable, so
            // binding it again starts them again.
            holder.scope.coroutineContext.cancelChildren()
        }
    }

    inner class PreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One main-thread scope per holder. bind launches collectors into it, and onViewRecycled
         * cancels them.
         */
        val scope = MainScope()

        var imageView: GlideZoomImageView = itemView.findViewById(R.id.imageView)!!

        fun bind(data: NoteItem) {
            val name = data.media!!.path.substringAfterLast("/")
            val media = data.media!!
            var filepath = media.path
            // URLs and absolute paths load as they are. A relative path such as "img/a.jpg" with
            // mediaPath "/data/notes" becomes "/data/notes/img/a.jpg".
            if (filepath.isHttpUrl() ||
                filepath.startsWith(File.separator)
            ) {
                // 网络地址或绝对路径，直接使用
            } else {
                filepath = mediaPath + File.separator + filepath
            }
            val context = requireContext()
            // With both memory and disk caching off, each bind decodes from the source. A changed
            // rotation therefore cannot be served from a cached, unrotated bitmap.
            Glide.with(context)
                .load(filepath)
                .transform(RotateBitmapTransformation(context, media.rotation.toFloat()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(PreviewRequestListener())
                .error(R.drawable.image_error)
                .into(imageView)

            scope.launch {
                // debounce waits for 100 ms without a change before it emits. collectLatest
                // cancels any still-running block. A scale of exactly 1 on both axes leaves the
                // toolbar alone; any other scale hides it. Nothing here shows the toolbar again.
                imageView.zoomable.transformState.debounce(100).collectLatest {
                    LogUtils2.logMessage(it.toString())
                    if (it.scale.scaleX == 1f && it.scale.scaleY == 1f) {
                        //未放大，所以不隐藏工具栏
                    } else {
                        requireBinding.toolbarLayout.visibility = View.GONE
                    }
                }
            }
            // Tapping toggles the toolbar: VISIBLE becomes GONE, and GONE (or INVISIBLE) becomes
            // VISIBLE.
            imageView.setOnClickListener {
                val bgVisible = requireBinding.toolbarLayout.visibility
                requireBinding.toolbarLayout.visibility =
                    if (bgVisible == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Both callbacks return false, so Glide still delivers the image, or the error drawable, to
     * the view itself.
     */
    class PreviewRequestListener : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: com.bumptech.glide.load.engine.GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}

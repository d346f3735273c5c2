/*
 * Lists the device's photo or video folders for import and shows a native banner ad beneath them.
 * The activity-scoped view model's isVideo flag picks the title, the folder flow that is
 * collected, and the page value and ImportType used on clicks. Tapping a folder hands it to
 * viewModel.selectFolder, while the find-more entry opens ImportFromFileActivity; both log a click
 * event first. About one second after the view is created, a banner is loaded into adBanner. Its
 * measured height is written to bannerHeight and viewModel.totalCount, and both are set to 0 if
 * loading fails.
 */
package com.fentador.cylaro.importfile.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fentador.cylaro.tool.setGone
import app.ui.binding.AdContentBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.manager.FolderInfo
import com.fentador.cylaro.importfile.other.ImportFromFileActivity
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.event.EventHelp
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.nativead.TPNativeBanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImportMediaIndexFragment :Fragment() {
    private var binding: AdContentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned binding.
     */
    val requireBinding: AdContentBinding
        get() = binding!!

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its isVideo flag.
     */
    private val viewModel: ImportMediaViewModel by activityViewModels()

    /**
     * Built on first access in onViewCreated, which is after attachment, so requireContext inside
     * createAdapter has a context. The folder list starts empty and is filled by submitState.
     */
    val adapter: FolderAdapter by lazy { createAdapter() }

    private fun createAdapter(): FolderAdapter {
        return FolderAdapter(requireContext(), ArrayList(), scanMore = {
            onFindMoreClick()
        }, onFolderClick = {
            onAlbumClick(it)
        })
    }

    private fun onFindMoreClick() {
        val page = if (viewModel.isVideo) "video" else "photo"
        EventHelp.uploadWithAppContext(
            name = "vault_import_index_click",
            map = mapOf("click" to "find_more","page" to page)
        )
        // When isVideo is true the activity opens with ImportType.VIDEO; otherwise it opens with
        // ImportType.IMAGE.
        ImportFromFileActivity.start(requireContext(), if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE)
    }

    private fun onAlbumClick(it: FolderInfo) {
        viewModel.selectFolder(it)
        val page = if (viewModel.isVideo) "video" else "photo"
        EventHelp.uploadWithAppContext(
            name = "vault_import_index_click",
            map = mapOf<String, String>(
                "click" to "album",
                "foldername" to it.name,
                "page" to page
            ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdContentBinding.inflate(inflater, container, false)
        return requireBinding.rootView
    }

    var nativeBanner: TPNativeBanner? = null
    /**
     * Pixel height of the banner container. It is 0 until an ad loads, and it returns to 0 if
     * loading fails.
     */
    var bannerHeight = 0
        private set
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only if a banner was created. The banner is destroyed and removed from the
        // container, and the field is nulled so a later call does nothing.
        nativeBanner?.let {
            it.onDestroy()
            requireBinding.adBanner.removeAllViews()
            nativeBanner = null
        }
    }

    fun isFragmentGone(): Boolean {
        // The ad callbacks and the delayed load check this, because they can run after the
        // fragment has left its activity.
        return !isAdded || isDetached || isRemoving || activity == null || context == null
    }

    private fun loadBannerAd() {
        if (isFragmentGone()) return
        val bannerId = getString(R.string.ad_native_id)
        // Safe to pass context here, because isFragmentGone above has just confirmed it is
        // non-null.
        nativeBanner = TPNativeBanner(context)

        // The container is cleared first so that it holds at most one banner view.
        binding!!.adBanner.removeAllViews()
        binding!!.adBanner.addView(nativeBanner)
        nativeBanner?.setAdListener(object : BannerAdListener() {

            override fun onAdLoaded(tpAdInfo: TPAdInfo) {
                if (isFragmentGone()) return

                //banner loaded and show
                EventHelp.uploadWithAppContext(name = "ad_banner_load", map = mapOf(
                    "unit_type" to tpAdInfo.adSourceName,
                    "unit_id" to tpAdInfo.adSourceId,
                    "result" to "suc"
                ))
                nativeBanner?.visibility = View.VISIBLE
                // Posting delays the measurement until after the next layout pass; a height read
                // straight away could still be 0.
                nativeBanner?.post {
                    scheduleHeightUpdate(this@ImportMediaIndexFragment)
                }
            }

            private fun scheduleHeightUpdate(self: ImportMediaIndexFragment) {
                updateLayoutHeight(self)
            }

            private fun updateLayoutHeight(self: ImportMediaIndexFragment) {
                // Both values come from the container's height, so a 150-pixel container sets
                // totalCount and bannerHeight to 150.
                self.viewModel.totalCount.value = self.binding!!.adBanner.height
                self.bannerHeight = self.binding!!.adBanner.height
            }

            // Hiding the container and zeroing both heights keeps any layout that depends on
            // totalCount from reserving space for an ad that never appeared.
            override fun onAdLoadFailed(tpAdError: TPAdError) {
                requireBinding.adBanner.setGone()
                EventHelp.uploadWithAppContext(name = "ad_banner_load", map = mapOf(
                    "result" to "err-${tpAdError.errorCode} msg:${tpAdError.errorMsg}"
                ))
                bannerHeight = 0
                viewModel.totalCount.value = 0
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo) {
                //banner ad showed
                EventHelp.uploadWithAppContext(name = "ad_banner_import_show", map = mapOf(
                    "unit_type" to tpAdInfo.adSourceName,
                    "unit_id" to tpAdInfo.adSourceId,
                    "result" to "suc"
                ))
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo) {
                //banner ad clicked
                EventHelp.uploadWithAppContext(name = "ad_banner_click", map = mapOf(
                    "unit_type" to tpAdInfo.adSourceName,
                    "unit_id" to tpAdInfo.adSourceId
                ))
                // After a banner click, the shared interstitial manager is set to pending and
                // records the current time, and ReceiverState is flagged.
                InterstitialAdManager.getInstance().setPending(true)
                InterstitialAdManager.getInstance().recordShowTime()
                ReceiverState.getInstance().adClicked = true
            }

            override fun onAdClosed(tpAdInfo: TPAdInfo) {
                //banner ad closed
                val adContent = tpAdInfo.adSourceName
            }
        })

        nativeBanner?.setAutoDestroy(true)
        // The load is requested and then shown immediately; the listener above reports the result.
        nativeBanner?.loadAd(bannerId)
        nativeBanner?.showAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.contentList.adapter = adapter
        binding!!.backButton.setOnClickListener {
            onBackClick(it)
        }
        if (viewModel.isVideo) {
            binding!!.titleView.text = getString(R.string.import_page_title_video)
        } else {
            binding!!.titleView.text = getString(R.string.import_page_title_photo)
        }
        // Exactly one flow is collected, chosen by viewModel.isVideo; collecting suspends until
        // the view lifecycle's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only one of the two flows is collected for the life of the view; changing isVideo
            // later does not switch flows.
            if (!viewModel.isVideo) {
                viewModel.imageStateFlow().collect { state ->
                    submitState(state)
                }
            } else {
                viewModel.videoStateFlow().collect { state ->
                    submitState(state)
                }
            }
        }
        // This uses the fragment's scope, not the view's, so the delayed call can run after the
        // view is gone. loadBannerAd returns early only once the fragment itself is detached or
        // removed.
        lifecycleScope.launch {
            delay(1000)
            loadBannerAd()
        }
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    fun submitState(state: DataState<List<FolderInfo>>) {
        // Non-success states leave the current list unchanged. A success replaces the whole list,
        // so an empty result clears every row, and notifyDataSetChanged redraws all items.
        if (state is DataState.Success) {
            adapter.folders.clear()
            adapter.folders.addAll(state.data)
            adapter.notifyDataSetChanged()
        }
    }

}

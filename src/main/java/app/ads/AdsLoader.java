/*
 * Declares the contract for an ad loader bound to a player. A factory builds one from an H_2.b_2
 * value, and setPlayer attaches or clears the player. Per-AdPlaybackSource callbacks report when
 * ad loading starts, when an ad loads or plays, and load errors. Results flow back through an
 * AdsEventListener.
 */
package app.ads;

import androidx.annotation.Nullable;
import androidx.media3.common.H_2;
import androidx.media3.common.W_2;
import androidx.media3.common.d_2;

import java.io.IOException;

import annotations.ApiMarker;

public interface AdsLoader {

    interface AdsLoaderFactory {
        /**
         * May return null when no loader can be made for this config, so every caller has to check
         * the result before use.
         */
        @Nullable AdsLoader createAdsLoader(H_2.b_2 config);
    }

    @ApiMarker
    interface AdsEventListener {
        void onAdError(androidx.media3.common.b_2 error);
        void onAdPrepared(AdPlaybackSource.AdPlaybackSourceListener sourceListener, androidx.media3.datasource.b_2 dataSpec);
        void onAdClicked();
        void onAdTapped();
    }

    void setPlayer(@Nullable W_2 player);

    void release();

    @ApiMarker
    void setSupportedContentTypes(int... contentTypes);

    @ApiMarker
    void onAdLoadingStarted(AdPlaybackSource source, int adGroupIndex, int adIndex);

    @ApiMarker
    void onAdLoaded(
            AdPlaybackSource source,
            androidx.media3.datasource.b_2 adTagDataSpec,
            Object adsId,
            d_2 adMediaInfo,
            AdsEventListener listener);

    @ApiMarker
    void onAdPlayed(AdPlaybackSource source, AdsEventListener listener);

    @ApiMarker
    void onAdLoadError(AdPlaybackSource source, int adGroupIndex, int adIndex, IOException exception);

}

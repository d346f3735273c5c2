/*
 * Groups final, stateless static notify methods, one per ad event; each takes the
 * AdsLoader.AdsEventListener to notify plus that event's arguments.
 */
package app.ads;

public final class AdEventHelper {
    public static void notifyAdEnded(AdsLoader.AdsEventListener listener) {
    }

    public static void notifyAdLoaded(AdsLoader.AdsEventListener listener) {
    }

    public static void notifyAdError(AdsLoader.AdsEventListener listener, androidx.media3.common.b_2 error) {
    }

    public static void notifyAdPrepared(AdsLoader.AdsEventListener listener, AdPlaybackSource.AdPlaybackSourceListener sourceListener, androidx.media3.datasource.b_2 dataSpec) {
    }
}

/*
 * Declares the player contract that a host screen drives. The host hands over a list of Video
 * entries with a starting position, starts and stops playback, forwards its pause, resume, destroy
 * and configuration changes, and may attach an event listener and a five-level logger. Video is
 * the Parcelable entry holding a URL, a title and a string map of headers, so a list of them can
 * travel inside a Bundle.
 */
package com.fentador.cylaro.proxy;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VideoPlayController {

    String TAG = "PlayerVideoPresneter";

    void play();

    void setVideos(@NonNull List<Video> videos, int position);

    void stop();

    boolean isPlaying();

    void setPlayerListener(PlayerListener listener);

    void setPlayerLogger(PlayerLogger logger);

    void onConfigurationChanged(Configuration configuration);

    /**
     * 对主程序 onPause 代理
     */
    void onPause();
    /**
     * 对主程序 onResume 代理
     */
    void onResume();
    /**
     * 对主程序 onDestory 代理
     */
    void onDestroy();

    interface PlayerListener {

        /**
         * 播放器的状态回调
         */
        void onPlayerEvent();

    }

    interface PlayerLogger {

        void logDebug(String msg, Object... args);
        void logInfo(String msg, Object... args);
        void logWarning(String msg, Object... args);
        void logError(String msg, Object... args);
        void logVerbose(String msg, Object... args);

    }

    class Video implements Parcelable {
        public String url;
        public String title;
        /**
         * Starts as an empty map, and the Parcel constructor replaces it with a fresh one, so it
         * is non-null after either constructor; putHeader overwrites the value for a key that
         * already exists.
         */
        public Map<String, String> headers = new HashMap<>();

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void putHeader(String key, String header) {
            headers.put(key, header);
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public String toString() {
            return "Video{" +
                    "mUrl='" + url + '\'' +
                    ", mTitle='" + title + '\'' +
                    ", mHeader=" + headers +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.title);
            // The headers are written as a count followed by key and value pairs. For example, two
            // headers produce 2, k1, v1, k2, v2 after the url and title.
            dest.writeInt(this.headers.size());
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }

        //Empty Constructor
        public Video() {
        }

        public Video(Parcel in) {
            this.url = in.readString();
            this.title = in.readString();
            // The count read first sizes the map and bounds the loop; the order must mirror
            // writeToParcel.
            int headersSize = in.readInt();
            this.headers = new HashMap<String, String>(headersSize);
            for (int i = 0; i < headersSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.headers.put(key, value);
            }
        }

        public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }
}

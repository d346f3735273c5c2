/*
 * Describes one download task as a mutable record and lets it be passed between Android components
 * as a Parcelable. writeToParcel flattens the 33 fields in a fixed sequence, and
 * DownloaderInfo(Parcel), reached through CREATOR, reads them back in that same sequence. The two
 * must always be edited together, because parcel values carry no field names and one mismatch
 * shifts every later read. The 33-argument constructor and the setters fill the object directly,
 * and toString lists every field except reqHeaders for logging.
 */
package com.fentador.cylaro.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloaderInfo implements Parcelable {
    private Long id;

    private long taskId;

    private String download_link;

    private String cover;

    private String website_links;

    private String show_name;

    private String current_dir;

    private String original_name;

    private String original_dir;

    /**
     * The raw numeric size is kept apart from the String convert_file_size; nothing in this class
     * derives one from the other, so callers must keep both in step.
     */
    private long file_size;

    private String convert_file_size;


    private long download_size;

    /**
     * percent is set on its own by setPercent and is not recomputed here from download_size or
     * download_progress.
     */
    private long download_progress;

    //显示5MB/576B
    private String current_size;

    //下载速度
    private long download_rate;

    //下载进度
    private int percent;

    //合并速度
    private String convert_speed;

    //创建时间
    private long create_timestamp;

    //结束时间
    private long completion_timestamp;

    //MP4
    private String file_suffix;

    //时间00:00:10
    private String duration;

    //下载状态
    private int download_status;

    //缓存次数 默认0
    private int download_count;

    //分辨率 720P 1920*1080
    private String definition;

    //是选中
    private boolean is_selected;

    //是否删除
    private boolean is_delete;

    //是否暴露
    private boolean is_export;

    //Header
    public String reqHeaders;

    //是否重新下载
    private boolean is_re_down;

    /**
     * The only float field; it is written with writeFloat and read with readFloat, between the
     * is_re_down byte and the is_image byte.
     */
    private float conversion_progress;

    //是否是图片
    private Boolean is_image;

    //是否是复制
    private Boolean is_copy;

    /**
     * The last value in the parcel stream, written and read after is_copy.
     */
    private String cache_url;


    public String getCache_url() {
        return cache_url;
    }

    public long getCompletion_timestamp() {
        return completion_timestamp;
    }

    public float getConversion_progress() {
        return conversion_progress;
    }

    public String getConvert_file_size() {
        return convert_file_size;
    }

    public String getConvert_speed() {
        return convert_speed;
    }

    public String getCover() {
        return cover;
    }

    public long getCreate_timestamp() {
        return create_timestamp;
    }

    public String getCurrent_dir() {
        return current_dir;
    }

    public String getCurrent_size() {
        return current_size;
    }

    public String getDefinition() {
        return definition;
    }

    public int getDownload_count() {
        return download_count;
    }

    public String getDownload_link() {
        return download_link;
    }

    public long getDownload_progress() {
        return download_progress;
    }

    public long getDownload_rate() {
        return download_rate;
    }

    public long getDownload_size() {
        return download_size;
    }

    public int getDownload_status() {
        return download_status;
    }

    public String getDuration() {
        return duration;
    }

    public long getFile_size() {
        return file_size;
    }

    public String getFile_suffix() {
        return file_suffix;
    }

    public Long getId() {
        return id;
    }

    /**
     * Unlike getIs_image, this returns the boxed value, so it is null on an object built by the
     * no-argument constructor or given null. After a parcel round trip it is never null.
     */
    public Boolean getIs_copy() {
        return is_copy;
    }

    public boolean getIs_delete() {
        return is_delete;
    }

    public boolean getIs_export() {
        return is_export;
    }

    /**
     * The return type is primitive, so a null is_image is returned as false.
     */
    public boolean getIs_image() {
        return Boolean.TRUE.equals(is_image);
    }

    public boolean getIs_re_down() {
        return is_re_down;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    public String getOriginal_dir() {
        return original_dir;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public int getPercent() {
        return percent;
    }

    /**
     * reqHeaders is also a public field, so it can change without going through setReqHeaders.
     */
    public String getReqHeaders() {
        return reqHeaders;
    }

    public String getShow_name() {
        return show_name;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getWebsite_links() {
        return website_links;
    }

    public void setCache_url(String cache_url) {
        this.cache_url = cache_url;
    }

    public void setCompletion_timestamp(long completion_timestamp) {
        this.completion_timestamp = completion_timestamp;
    }

    public void setConversion_progress(float conversion_progress) {
        this.conversion_progress = conversion_progress;
    }

    public void setConvert_file_size(String convert_file_size) {
        this.convert_file_size = convert_file_size;
    }

    public void setConvert_speed(String convert_speed) {
        this.convert_speed = convert_speed;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_timestamp(long create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public void setCurrent_dir(String current_dir) {
        this.current_dir = current_dir;
    }

    public void setCurrent_size(String current_size) {
        this.current_size = current_size;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setDownload_progress(long download_progress) {
        this.download_progress = download_progress;
    }

    public void setDownload_rate(long download_rate) {
        this.download_rate = download_rate;
    }

    public void setDownload_size(long download_size) {
        this.download_size = download_size;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setFile_suffix(String file_suffix) {
        this.file_suffix = file_suffix;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_copy(Boolean is_copy) {
        this.is_copy = is_copy;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_export(boolean is_export) {
        this.is_export = is_export;
    }

    /**
     * null is accepted here. getIs_image then reports false, and a parcel round trip turns the
     * field into Boolean.FALSE.
     */
    public void setIs_image(Boolean is_image) {
        this.is_image = is_image;
    }

    public void setIs_re_down(boolean is_re_down) {
        this.is_re_down = is_re_down;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setOriginal_dir(String original_dir) {
        this.original_dir = original_dir;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setReqHeaders(String reqHeaders) {
        this.reqHeaders = reqHeaders;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setWebsite_links(String website_links) {
        this.website_links = website_links;
    }

    /**
     * Strings are shown in quotes and numbers bare. A null string prints as, for example,
     * cover='null', because string concatenation turns null into the text null. reqHeaders is left
     * out of the output.
     */
    @Override
    public String toString() {
        return "DownloaderInfo{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", download_link='" + download_link + '\'' +
                ", cover='" + cover + '\'' +
                ", website_links='" + website_links + '\'' +
                ", show_name='" + show_name + '\'' +
                ", current_dir='" + current_dir + '\'' +
                ", original_name='" + original_name + '\'' +
                ", original_dir='" + original_dir + '\'' +
                ", file_size=" + file_size +
                ", convert_file_size='" + convert_file_size + '\'' +
                ", download_size=" + download_size +
                ", download_progress=" + download_progress +
                ", current_size='" + current_size + '\'' +
                ", download_rate=" + download_rate +
                ", percent=" + percent +
                ", convert_speed='" + convert_speed + '\'' +
                ", create_timestamp=" + create_timestamp +
                ", completion_timestamp=" + completion_timestamp +
                ", file_suffix='" + file_suffix + '\'' +
                ", duration='" + duration + '\'' +
                ", download_status=" + download_status +
                ", download_count=" + download_count +
                ", definition='" + definition + '\'' +
                ", is_selected=" + is_selected +
                ", is_delete=" + is_delete +
                ", is_export=" + is_export +
                ", is_re_down=" + is_re_down +
                ", conversion_progress=" + conversion_progress +
                ", is_image=" + is_image +
                ", cache_url='" + cache_url + '\'' +
                ", is_copy=" + is_copy +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is boxed, so a marker byte comes first: 0 means null and nothing else is written,
        // while 1 is followed by the long value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // From here, each field is written unconditionally in a fixed sequence. Parcel.writeString
        // accepts null and readString gives it back, so String fields need no marker.
        dest.writeLong(taskId);
        dest.writeString(download_link);
        dest.writeString(cover);
        dest.writeString(website_links);
        dest.writeString(show_name);
        dest.writeString(current_dir);
        dest.writeString(original_name);
        dest.writeString(original_dir);
        dest.writeLong(file_size);
        dest.writeString(convert_file_size);
        // current_size is written right after convert_file_size, earlier than its place in the
        // field list and the constructor. The Parcel constructor reads it at the same point, and
        // only that match matters.
        dest.writeString(current_size);
        dest.writeLong(download_size);
        dest.writeLong(download_progress);
        dest.writeLong(download_rate);
        dest.writeInt(percent);
        dest.writeString(convert_speed);
        dest.writeLong(create_timestamp);
        dest.writeLong(completion_timestamp);
        dest.writeString(file_suffix);
        dest.writeString(duration);
        dest.writeInt(download_status);
        dest.writeInt(download_count);
        dest.writeString(definition);
        // Booleans are written as single bytes, 1 for true and 0 for false. The reader maps any
        // non-zero byte back to true.
        dest.writeByte((byte) (is_selected ? 1 : 0));
        dest.writeByte((byte) (is_delete ? 1 : 0));
        dest.writeByte((byte) (is_export ? 1 : 0));
        // reqHeaders sits between the is_export and is_re_down bytes. Moving it on one side only
        // would shift every read that follows.
        dest.writeString(reqHeaders);
        dest.writeByte((byte) (is_re_down ? 1 : 0));
        dest.writeFloat(conversion_progress);
        // same order as read in DownloaderInfo(Parcel)
        dest.writeByte((byte) (Boolean.TRUE.equals(is_image) ? 1 : 0));
        // Both is_image and is_copy are boxed. A null value is written as 0, the same as false.
        dest.writeByte((byte) (Boolean.TRUE.equals(is_copy) ? 1 : 0));
        // Any new field appended after cache_url must also be read after cache_url in
        // DownloaderInfo(Parcel).
        dest.writeString(cache_url);
    }

    @Override
    public int describeContents() {
        // 0 declares that no special objects such as file descriptors are flattened. Every field
        // written is a primitive or a String.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array whose slots are null.
     */
    public static final Creator<DownloaderInfo> CREATOR = new Creator<DownloaderInfo>() {
        @Override
        public DownloaderInfo createFromParcel(Parcel in) {
            return new DownloaderInfo(in);
        }

        @Override
        public DownloaderInfo[] newArray(int size) {
            return new DownloaderInfo[size];
        }
    };

    /**
     * Must mirror writeToParcel step by step, with the same type at the same position, or every
     * following field receives the wrong value.
     */
    public DownloaderInfo(Parcel in) {
        // The marker byte decides whether a long follows. When it is 0, nothing more is read for
        // id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        taskId = in.readLong();
        download_link = in.readString();
        cover = in.readString();
        website_links = in.readString();
        show_name = in.readString();
        current_dir = in.readString();
        original_name = in.readString();
        original_dir = in.readString();
        file_size = in.readLong();
        convert_file_size = in.readString();
        current_size = in.readString();
        download_size = in.readLong();
        download_progress = in.readLong();
        download_rate = in.readLong();
        percent = in.readInt();
        convert_speed = in.readString();
        create_timestamp = in.readLong();
        completion_timestamp = in.readLong();
        file_suffix = in.readString();
        duration = in.readString();
        download_status = in.readInt();
        download_count = in.readInt();
        definition = in.readString();
        is_selected = in.readByte() != 0;
        is_delete = in.readByte() != 0;
        is_export = in.readByte() != 0;
        reqHeaders = in.readString();
        is_re_down = in.readByte() != 0;
        conversion_progress = in.readFloat();
        // The boolean result is autoboxed into Boolean, so after unparceling is_image and is_copy
        // are never null, even when they were null before writing.
        is_image = in.readByte() != 0;
        is_copy = in.readByte() != 0;
        cache_url = in.readString();
    }

    /**
     * Takes cache_url before is_copy, the reverse of their parcel order. Each argument, boxed ones
     * included, is stored as given without null checks.
     */
    public DownloaderInfo(Long id, long taskId, String download_link, String cover,
                          String website_links, String show_name, String current_dir,
                          String original_name, String original_dir, long file_size,
                          String convert_file_size, long download_size, long download_progress,
                          String current_size, long download_rate, int percent, String convert_speed,
                          long create_timestamp, long completion_timestamp, String file_suffix,
                          String duration, int download_status, int download_count, String definition,
                          boolean is_selected, boolean is_delete, boolean is_export,
                          String reqHeaders, boolean is_re_down, float conversion_progress,
                          Boolean is_image, String cache_url, Boolean is_copy) {
        this.id = id;
        this.taskId = taskId;
        this.download_link = download_link;
        this.cover = cover;
        this.website_links = website_links;
        this.show_name = show_name;
        this.current_dir = current_dir;
        this.original_name = original_name;
        this.original_dir = original_dir;
        this.file_size = file_size;
        this.convert_file_size = convert_file_size;
        this.download_size = download_size;
        this.download_progress = download_progress;
        this.current_size = current_size;
        this.download_rate = download_rate;
        this.percent = percent;
        this.convert_speed = convert_speed;
        this.create_timestamp = create_timestamp;
        this.completion_timestamp = completion_timestamp;
        this.file_suffix = file_suffix;
        this.duration = duration;
        this.download_status = download_status;
        this.download_count = download_count;
        this.definition = definition;
        this.is_selected = is_selected;
        this.is_delete = is_delete;
        this.is_export = is_export;
        this.reqHeaders = reqHeaders;
        this.is_re_down = is_re_down;
        this.conversion_progress = conversion_progress;
        this.is_image = is_image;
        this.cache_url = cache_url;
        this.is_copy = is_copy;
    }

    /**
     * This leaves id, is_image and is_copy null and all numbers at 0. A null is_image or is_copy
     * is treated as false by writeToParcel and getIs_image.
     */
    public DownloaderInfo() {
    }

}

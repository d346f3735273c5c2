/*
 * Pairs a key with a long timestamp, plus a nullable id, as a plain mutable record.
 */
package com.fentador.cylaro.dao;

public class ScanPrint {
    private Long id;

    private String key;//记录文件的标识

    private long timeStamp;//记录文件上次刷新时间

    /**
     * A column-name constant exposed for callers; nothing in this class reads it.
     */
    public static final String COLUMN_TIME_STAMP = "time_stamp";

    public ScanPrint() {
    }

    public ScanPrint(Long id, String key, long timeStamp) {
        this.id = id;
        this.key = key;
        this.timeStamp = timeStamp;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}

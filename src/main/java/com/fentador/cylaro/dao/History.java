/*
 * Holds one visited-page record: an id, a title, a URL, an icon string and a last-time value, each
 * of which may be null. Fields are set either all at once by the five-argument constructor or one
 * by one through setters after the empty constructor.
 */
package com.fentador.cylaro.dao;

public class History {
    private Long id;
    private String historyTitle;
    private String historyUrl;
    private String historyIcon ;
    /**
     * A boxed Long, so it is null until set, and comparing or sorting by it needs a null check.
     */
    private Long historyLastTime;

    public History(Long id, String historyTitle, String historyUrl, String historyIcon, Long historyLastTime) {
        this.id = id;
        this.historyTitle = historyTitle;
        this.historyUrl = historyUrl;
        this.historyIcon = historyIcon;
        this.historyLastTime = historyLastTime;
    }

    public String getHistoryIcon() {
        return historyIcon;
    }

    public Long getHistoryLastTime() {
        return historyLastTime;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public Long getId() {
        return id;
    }

    public void setHistoryIcon(String historyIcon) {
        this.historyIcon = historyIcon;
    }

    public void setHistoryLastTime(Long historyLastTime) {
        this.historyLastTime = historyLastTime;
    }

    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public History() {
    }
}

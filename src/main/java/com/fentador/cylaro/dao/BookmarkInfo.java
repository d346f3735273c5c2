/*
 * Holds one bookmark record as plain mutable fields: an id, title, URL, icon string, a last-time
 * value, a topping-time value and a click count. The seven-argument constructor sets every field
 * at once, while the no-argument constructor keeps the field defaults so setters can fill the
 * record step by step.
 */
package com.fentador.cylaro.dao;

public class BookmarkInfo {
    private Long id;
    private String bookmarkTitle;
    private String bookmarkUrl;
    private String bookmarkIcon;
    private Long bookmarkLastTime;
    /**
     * Starts at 0L only on the no-argument path; the full constructor overwrites it with whatever
     * is passed, null included, so getBookmarkToppingTime can still return null.
     */
    private Long bookmarkToppingTime=0L;
    /**
     * A primitive int, so it can never be null and would be 0 even without this initializer.
     */
    private int bookmarkNumberOfClicks=0;

    /**
     * Stores each argument as given, with no checks, so a null id, title, URL, icon or time stays
     * null.
     */
    public BookmarkInfo(Long id, String bookmarkTitle, String bookmarkUrl, String bookmarkIcon, Long bookmarkLastTime, Long bookmarkToppingTime, int bookmarkNumberOfClicks) {
        this.id = id;
        this.bookmarkTitle = bookmarkTitle;
        this.bookmarkUrl = bookmarkUrl;
        this.bookmarkIcon = bookmarkIcon;
        this.bookmarkLastTime = bookmarkLastTime;
        this.bookmarkToppingTime = bookmarkToppingTime;
        this.bookmarkNumberOfClicks = bookmarkNumberOfClicks;
    }

    public String getBookmarkIcon() {
        return bookmarkIcon;
    }

    public Long getBookmarkLastTime() {
        return bookmarkLastTime;
    }

    public int getBookmarkNumberOfClicks() {
        return bookmarkNumberOfClicks;
    }

    public String getBookmarkTitle() {
        return bookmarkTitle;
    }

    public Long getBookmarkToppingTime() {
        return bookmarkToppingTime;
    }

    public String getBookmarkUrl() {
        return bookmarkUrl;
    }

    public Long getId() {
        return id;
    }

    public void setBookmarkIcon(String bookmarkIcon) {
        this.bookmarkIcon = bookmarkIcon;
    }

    public void setBookmarkLastTime(Long bookmarkLastTime) {
        this.bookmarkLastTime = bookmarkLastTime;
    }

    public void setBookmarkNumberOfClicks(int bookmarkNumberOfClicks) {
        this.bookmarkNumberOfClicks = bookmarkNumberOfClicks;
    }

    public void setBookmarkTitle(String bookmarkTitle) {
        this.bookmarkTitle = bookmarkTitle;
    }

    public void setBookmarkToppingTime(Long bookmarkToppingTime) {
        this.bookmarkToppingTime = bookmarkToppingTime;
    }

    public void setBookmarkUrl(String bookmarkUrl) {
        this.bookmarkUrl = bookmarkUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * With this constructor, id, title, URL, icon and last time start as null, topping time as 0L
     * and the click count as 0.
     */
    public BookmarkInfo() {
    }
}

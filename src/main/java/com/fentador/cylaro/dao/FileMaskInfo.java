/*
 * Records one masked file as a Serializable bean: its name, its original and current full paths
 * and folders, a suffix, a rotation, a delete path, a crop path, a MIME type, a size, a duration,
 * width and height, and an icon resource id. Values enter either all at once through the
 * 17-argument constructor or one by one through setters, and no field is derived from another
 * here. toString prints every field, some under labels that differ from the field names.
 */
package com.fentador.cylaro.dao;

import java.io.Serializable;

//原来的路径和名称等等
//隐藏后的路径和名称  并增加   旋转角度
public class FileMaskInfo implements Serializable {
    /**
     * Java serialization compares this value with the one stored in a stream. Changing it makes
     * previously serialized FileMaskInfo objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 11L;

    /**
     * Boxed, so it stays null until a constructor or setId supplies a value.
     */
    private Long id;

    private String fileName;

    //原始的路径   包含了文件名称
    private String originalPath;

    //目前的路径   包含了文件名称
    private String currentPath;

    //最后修改时间
    private long updateTime;

    /**
     * Stored as given; it is not extracted from fileName or currentPath, so the three can disagree
     * if callers set them separately.
     */
    private String suffix;

    //原始的文件夹 路径
    private String originalDir;
    //目前的文件夹 路径
    private String currentDir;
    //旋转角度
    private Float rotate;

    private String deletePath;

    private String mimeType;

    //Size
    private long size;
    //Duration
    private long duration;

    //宽
    private int width;
    //高
    private int height;

    private String cropPath;

    /**
     * A plain int that defaults to 0 when no constructor argument or setter supplies it.
     */
    private int iconRes;

    public String getCropPath() {
        return this.cropPath;
    }

    public String getCurrentDir() {
        return this.currentDir;
    }

    public String getCurrentPath() {
        return this.currentPath;
    }

    public String getDeletePath() {
        return this.deletePath;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getHeight() {
        return this.height;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public Long getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getOriginalDir() {
        return this.originalDir;
    }

    public String getOriginalPath() {
        return this.originalPath;
    }

    /**
     * Returns the boxed Float, which is null when no rotation was set. Unboxing it into a float
     * without a check would throw NullPointerException.
     */
    public Float getRotate() {
        return this.rotate;
    }

    public long getSize() {
        return this.size;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int getWidth() {
        return this.width;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public void setDeletePath(String deletePath) {
        this.deletePath = deletePath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginalDir(String originalDir) {
        this.originalDir = originalDir;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setRotate(Float rotate) {
        this.rotate = rotate;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The labels do not all match the field names: currentPath appears as currentFilePath,
        // suffix as fileSuffix, originalDir as originalFileDir, currentDir as currentFileDir,
        // deletePath as deleteFilePath and mimeType as dataMimeType.
        return "FileMaskInfo{id=" + this.id + ", fileName='" + this.fileName + "', originalPath='" + this.originalPath + "', currentFilePath='" + this.currentPath + "', updateTime=" + this.updateTime + ", fileSuffix='" + this.suffix + "', originalFileDir='" + this.originalDir + "', currentFileDir='" + this.currentDir + "', rotate=" + this.rotate + ", deleteFilePath='" + this.deletePath + "', dataMimeType='" + this.mimeType + "', size=" + this.size + ", duration=" + this.duration + ", width=" + this.width + ", height=" + this.height + ", cropPath='" + this.cropPath + "', iconRes=" + this.iconRes + '}';
    }

    /**
     * Assigns each argument directly. Nothing checks that currentPath lies inside currentDir or
     * that originalPath lies inside originalDir.
     */
    public FileMaskInfo(Long id, String fileName, String originalPath,
            String currentPath, long updateTime, String suffix, String originalDir,
            String currentDir, Float rotate, String deletePath, String mimeType,
            long size, long duration, int width, int height, String cropPath,
            int iconRes) {
        this.id = id;
        this.fileName = fileName;
        this.originalPath = originalPath;
        this.currentPath = currentPath;
        this.updateTime = updateTime;
        this.suffix = suffix;
        this.originalDir = originalDir;
        this.currentDir = currentDir;
        this.rotate = rotate;
        this.deletePath = deletePath;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.cropPath = cropPath;
        this.iconRes = iconRes;
    }

    /**
     * Leaves every String and boxed field null, rotate included, and every number at 0.
     */
    public FileMaskInfo() {
    }


}

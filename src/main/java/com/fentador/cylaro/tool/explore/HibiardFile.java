/*
 * Pairs a path string with an OpenMode and answers file queries by wrapping that path in a new
 * java.io.File on each call, so results follow the current disk state and any later setPath.
 */
package com.fentador.cylaro.tool.explore;

import android.content.Context;

import java.io.File;

/**
 * File path paired with the mode it was opened in
 *
 */
public class HibiardFile {

	String path;
	OpenMode mode;

	public HibiardFile(OpenMode mode, String smbPath) {
		path = smbPath;
		this.mode = mode;
	}

	public String getName(Context c) {
		return new File(path).getName();
	}

	public String getPath() {
		return path;
	}

	public boolean isDirectory(Context c) {
		return new File(path).isDirectory();
	}



	public long length(Context c) {
		return new File(path).length();
	}

	public OpenMode getMode() {
		return mode;
	}

	public int getFileCount()
	{
		// listFiles gives null when the path is not a readable directory, and that case counts as
		// 0 children.
		File[] children = new File(path).listFiles();
		try {
			return children == null ? 0 : children.length;
		}catch (Exception e){
			e.printStackTrace();
			return 0;
		}
	}

	public File getFile()
	{
		return new File(path);
	}
	public boolean isDirectory()
	{
		return new File(path).isDirectory();
	}
	public String getName() {
		return new File(path).getName();
	}

	public void setMode(OpenMode mode) {
		this.mode = mode;
	}


	public void setPath(String path) {
		this.path = path;
	}
}

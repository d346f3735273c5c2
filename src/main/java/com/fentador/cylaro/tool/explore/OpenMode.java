/*
 * Lists storage kinds; getOpenMode maps an ordinal back, so constant order matters.
 */
package com.fentador.cylaro.tool.explore;

public enum OpenMode{
	UNKNOWN, FILE, SMB, SFTP, CUSTOM, ROOT, OTG, GDRIVE, DROPBOX, BOX, ONEDRIVE;

	public static OpenMode getOpenMode(int ordinal){
		return OpenMode.values()[ordinal];
	}
}

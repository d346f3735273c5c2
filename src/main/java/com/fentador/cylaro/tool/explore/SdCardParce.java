/*
 * Immutable description of a storage volume (its path, label, drawable icon and removable flag)
 * that can be sent through a Parcel. Fields are written in the order path, name, icon, removable
 * byte, and both reading constructors read the first three in that same order. CREATOR uses the
 * constructor that also reads the flag.
 */
package com.fentador.cylaro.tool.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

public class SdCardParce implements Parcelable {
    public final String path;
    public final String name;
    @DrawableRes
    public final int icon;
    public final boolean removeable;

    public SdCardParce(String path, String name, int icon, boolean removeable) {
        this.path = path;
        this.name = name;
        this.icon = icon;
        this.removeable = removeable;
    }

    @Override
    public String toString() {
        return "SdCardParce{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", iconRes=" + icon +
                ", isRemovable=" + removeable +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(icon);
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (removeable ? 1 : 0));
    }

    // Reads path, name and icon from the parcel and takes the removable flag from the caller
    public SdCardParce(Parcel in, boolean removeable) {
        path = in.readString();
        name = in.readString();
        icon = in.readInt();
        this.removeable = removeable;
    }

    /**
     * Must mirror writeToParcel; any nonzero byte reads as removable.
     */
    public SdCardParce(Parcel in) {
        path = in.readString();
        name = in.readString();
        icon = in.readInt();
        removeable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SdCardParce> CREATOR = new Parcelable.Creator<SdCardParce>() {
        @Override
        public SdCardParce createFromParcel(Parcel in) {
            return new SdCardParce(in);
        }

        @Override
        public SdCardParce[] newArray(int size) {
            return new SdCardParce[size];
        }
    };


}

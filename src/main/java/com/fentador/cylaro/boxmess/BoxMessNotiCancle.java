/*
 * Carries the identifiers of one posted notification (key, tag, package name and id) through a
 * Parcel. writeToParcel and the Parcel constructor use the same order. The version field is not
 * part of the parcel, so it reads back as 0.
 */
package com.fentador.cylaro.boxmess;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxMessNotiCancle implements Parcelable {

    public String key;

    public String tag;

    public String packageName;

    public int version;

    public int notificationId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.tag);
        dest.writeString(this.packageName);
        dest.writeInt(this.notificationId);
    }

    /**
     * Leaves every string null and every int 0; callers fill the public fields directly.
     */
    public BoxMessNotiCancle() {
    }

    public BoxMessNotiCancle(String key, String tag, String packageName, int notificationId) {
        this.key = key;
        this.tag = tag;
        this.packageName = packageName;
        this.notificationId = notificationId;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * value.
     */
    public BoxMessNotiCancle(Parcel in) {
        this.key = in.readString();
        this.tag = in.readString();
        this.packageName = in.readString();
        this.notificationId = in.readInt();
    }

    public static final Creator<BoxMessNotiCancle> CREATOR = new Creator<BoxMessNotiCancle>() {
        @Override
        public BoxMessNotiCancle createFromParcel(Parcel source) {
            return new BoxMessNotiCancle(source);
        }

        @Override
        public BoxMessNotiCancle[] newArray(int size) {
            return new BoxMessNotiCancle[size];
        }
    };
}

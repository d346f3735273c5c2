package com.fentador.cylaro.widget.caclute;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One calculator history entry: the typed expression and its result.
 */
public class CalcuItem implements Parcelable {
    public StringBuilder expression;
    public StringBuilder result;

    public CalcuItem() {
    }

    protected CalcuItem(Parcel in) {
        String exp = in.readString();
        String res = in.readString();
        expression = exp == null ? null : new StringBuilder(exp);
        result = res == null ? null : new StringBuilder(res);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expression == null ? null : expression.toString());
        dest.writeString(result == null ? null : result.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalcuItem> CREATOR = new Creator<CalcuItem>() {
        @Override
        public CalcuItem createFromParcel(Parcel in) {
            return new CalcuItem(in);
        }

        @Override
        public CalcuItem[] newArray(int size) {
            return new CalcuItem[size];
        }
    };
}

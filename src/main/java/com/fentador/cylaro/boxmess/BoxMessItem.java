/*
 * Turns a posted Android Notification into a flat record of package, tag, id, title, text,
 * timestamp and content intent, which can then be sorted, checked for duplicates and sent through
 * a Parcel. Both notification constructors set the identity fields and then call
 * parseNotification. That method first runs extractTexts over the notification's content
 * RemoteViews, and this pass may set hasProgress; if it does, parsing stops with title, text and
 * timestamp left unset. Otherwise the extras title and text are used first, and up to two texts
 * read from the views fill whatever is still empty.
 */
package com.fentador.cylaro.boxmess;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.notification.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

public class BoxMessItem implements Parcelable,Comparable<BoxMessItem> {

    /**
     * Serves as the initial type and, plus one, as the limit of two texts that extractTexts keeps.
     */
    public static final int DEFAULT_VALUE = 1;

    /**
     * Checked with String.matches, so the whole text must be a 24-hour clock time: "09:45" and
     * "23:59" match, while "24:00" and "at 09:45" do not.
     */
    public static final String TIME_REGEX = "([01][0-9]|[2][0-3]):[0-5][0-9]$";

    public String packageName;
    public String tag;
    public String key;

    public int notificationId;
    public int type = DEFAULT_VALUE;    //通知类型


    public String title;            //标题
    public String text;           //描述信息
    public long timestamp;        //消息的时间戳
    public PendingIntent contentIntent;


    /**
     * Set only by extractTexts when it finds a setProgress action. It is not written to the
     * Parcel, so an item read back has it false.
     */
    public boolean hasProgress = false;

    public BoxMessItem(String packageName, Notification notification, String tag, int id) {
        this.packageName = packageName;
        this.tag = tag;
        this.notificationId = id;

        parseNotification(notification);
    }

    /**
     * Always false below Lollipop; otherwise true only for the single hard-coded package when the
     * tag is null or empty.
     */
    public boolean isWhatsAppSummary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        return ("com.whatsapp".equals(packageName) && TextUtils.isEmpty(tag));
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void parseNotification(Notification notification) {

        // Must run before the extras are read, because it is what sets hasProgress, and the early
        // return below depends on that.
        List<String> textList = extractTexts(notification.contentView);
        if (hasProgress) {
            return;
        }

        Bundle extras = notification.extras;

        if (extras != null && extras.containsKey(Notification.EXTRA_TITLE)) {
            CharSequence extraTitle = extras.getCharSequence(Notification.EXTRA_TITLE);

            if (extraTitle != null) {
                this.title = extraTitle.toString();
            }
        }


        if (extras != null && extras.containsKey(Notification.EXTRA_TEXT)) {
            CharSequence extraText = extras.getCharSequence(Notification.EXTRA_TEXT);
            if (extraText != null) {
                this.text = extraText.toString();
            }
        }


        // Fallback example: extras without a title and views that yield ["Alice", "See you"] give
        // title "Alice", and also text "See you" if the text is still empty.
        if (TextUtils.isEmpty(title)) {
            if (textList.size() > 0) {
                this.title = textList.get(0);
            }
        }

        if (TextUtils.isEmpty(text)) {
            if (textList.size() > 1) {
                this.text = textList.get(1);
            } else if (notification.tickerText != null && notification.tickerText instanceof String) {
                this.text = (String) notification.tickerText;
            }
        }

        // A when of 0 counts as unset, so the parse time is used instead.
        if (notification.when != 0) {
            this.timestamp = notification.when;
        } else {
            this.timestamp = System.currentTimeMillis();
        }

        contentIntent = notification.contentIntent;

    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        BoxMessItem that = (BoxMessItem) o;

        if (notificationId != that.notificationId)
            return false;
        if (!packageName.equals(that.packageName))
            return false;
        return tag != null ? tag.equals(that.tag) : that.tag == null;

    }

    @Override
    public int hashCode() {
        // For a null tag the result is 31 * 31 * packageName.hashCode() + notificationId, which
        // matches the null-aware tag test in equals.
        int result = packageName.hashCode();
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + notificationId;
        return result;
    }

    @Override
    public String toString() {
        return "NotificationWrapper{" +
                "pkg='" + packageName + '\'' +
                ", tag='" + tag + '\'' +
                ", id=" + notificationId +
                ", des='" + text + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Extracts the text content of a {@link android.widget.RemoteViews}.
     *
     * @return a list containing all texts of the notification represented
     * as RemoteViews
     */
    public final List<String> extractTexts(RemoteViews rv) {

        List<String> viewTexts = new ArrayList<>();

        if (rv == null) {
            return viewTexts;
        }

        try {
            List<?> actions = (List<?>) ReflectUtils.getFieldValue(rv, "mActions");
            if (actions == null) {
                return viewTexts;
            }

            for (Object action : actions) {
                String tag = "";
                Object tagObj = ReflectUtils.getFieldValue(action, "methodName");

                if (tagObj == null) {
                    tag = "";
                } else if (tagObj instanceof String) {
                    tag = (String) tagObj;
                } else {
                    tag = tagObj.toString();
                }

                if ("setProgress".equals(tag)) {
                    hasProgress = true;
                    viewTexts.clear();
                    break;
                }

                if (!"setText".equals(tag)) {
                    continue;
                }
                Integer viewId = null;

                try {
                    viewId = (Integer) ReflectUtils.getFieldValue(action, "viewId");
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }

                if (viewId == null)
                    continue;

                // at most two texts are kept
                if (viewTexts.size() >= DEFAULT_VALUE + 1)
                    break;

                Object valueObj = ReflectUtils.getFieldValue(action, "value");
                String value = "";

                if (valueObj == null) {
                    value = "";
                } else if (valueObj instanceof String) {
                    value = (String) valueObj;
                } else {
                    value = valueObj.toString();
                }

                //过滤掉时间
                if (TextUtils.isEmpty(value) || value.matches(TIME_REGEX))
                    continue;

                viewTexts.add(value);
            }

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return viewTexts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.tag);
        dest.writeString(this.key);
        dest.writeInt(this.notificationId);
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.contentIntent, flags);
    }

    @Override
    public int compareTo(BoxMessItem another) {

        // A null argument sorts after this item.
        if(another == null)
            return -1;

        // Newest first. Equal timestamps give 0.
        if (this.timestamp > another.timestamp)
            return -1;

        if (this.timestamp == another.timestamp)
            return 0;

        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * True for progress notifications and for items that have neither a title nor a text.
     */
    public boolean isEmptyContent() {
        return hasProgress || (TextUtils.isEmpty(text) && TextUtils.isEmpty(title));
    }

    /**
     * 判断是否于同一个通知
     */
    public boolean isDuplicate(BoxMessItem that) {

        if (!this.equals(that))
            return false;

        if (!TextUtils.equals(this.title, that.title))
            return false;

        if (!TextUtils.equals(this.text, that.text))
            return false;

        return this.timestamp == that.timestamp;

    }

    public static final Parcelable.Creator<BoxMessItem> CREATOR = new Parcelable.Creator<BoxMessItem>() {
        @Override
        public BoxMessItem createFromParcel(Parcel source) {
            return new BoxMessItem(source);
        }

        @Override
        public BoxMessItem[] newArray(int size) {
            return new BoxMessItem[size];
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BoxMessItem(StatusBarNotification sbn) {
        this.packageName = sbn.getPackageName();
        this.notificationId = sbn.getId();
        this.tag = sbn.getTag();
        // Field initializers run before this body, so type is still 1 here and the key is the
        // package name followed by "1", for example "com.example.app1".
        this.key = this.packageName + this.type;

        Notification notification = sbn.getNotification();
        parseNotification(notification);
    }

    public BoxMessItem(Parcel in) {
        this.packageName = in.readString();
        this.tag = in.readString();
        this.key = in.readString();
        this.notificationId = in.readInt();
        this.type = in.readInt();
        this.text = in.readString();
        this.title = in.readString();
        this.timestamp = in.readLong();
        // PendingIntent's class loader is passed so that the nested Parcelable can be
        // instantiated.
        this.contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }
}

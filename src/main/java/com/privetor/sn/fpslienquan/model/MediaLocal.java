/*
 * Carries a media entry's name, url, two time values and size between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.privetor.sn.fpslienquan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaLocal implements Parcelable {

    public String mediaName;
    public String mediaUrl;
    public long mediaTime;
    public long mediaSize;
    public long mediaTimeCreate;

    public MediaLocal() {
    }

    /**
     * Android looks up this static field to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MediaLocal> CREATOR = new Parcelable.Creator<MediaLocal>() {
        @Override
        public MediaLocal createFromParcel(Parcel source) {
            return new MediaLocal(source);
        }

        @Override
        public MediaLocal[] newArray(int size) {
            return new MediaLocal[size];
        }
    };

    @Override
    public String toString() {
        return "MediaLocal{" +
                "mediaName='" + mediaName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaTime=" + mediaTime +
                ", mediaSize=" + mediaSize +
                ", mediaTimeCreate=" + mediaTimeCreate +
                '}';
    }

    /**
     * Writes the two strings and then the three longs. A Parcel stores no field names, so the
     * constructor must read back in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mediaName);
        parcel.writeString(mediaUrl);
        parcel.writeLong(mediaTime);
        parcel.writeLong(mediaSize);
        parcel.writeLong(mediaTimeCreate);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel wrote: mediaName, mediaUrl, then mediaTime, mediaSize and
     * mediaTimeCreate.
     */
    public MediaLocal(Parcel in) {
        mediaName = in.readString();
        mediaUrl = in.readString();
        mediaTime = in.readLong();
        mediaSize = in.readLong();
        mediaTimeCreate = in.readLong();
    }
}

/*
 * Carries a place's long name, short address, reference and optional coordinates between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because CREATOR rebuilds each instance by reading the fields back in sequence.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class GoogleAddress implements Parcelable {
    private static final String TAG=GoogleAddress.class.getName();
    public String LongName;
    public String ShortAddresses;
    public String reference;
    /**
     * Boxed so the coordinates can be null; the three-string constructor leaves both null.
     */
    public Double latitude;
    public Double longitude;

    public GoogleAddress(Parcel in)
    {
        this.LongName=in.readString();
        this.ShortAddresses=in.readString();
        this.reference=in.readString();
        // writeValue records a type tag with each value, so a null coordinate reads back as null
        // and a Double reads back as a Double.
        this.latitude=(Double) in.readValue(null);
        this.longitude=(Double) in.readValue(null);
    }


    public GoogleAddress(String longName, String shortAddresses, String placeid) {
        LongName = longName;
        ShortAddresses = shortAddresses;
        this.reference = placeid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(LongName);
        parcel.writeString(ShortAddresses);
        parcel.writeString(reference);
        parcel.writeValue(latitude);
        parcel.writeValue(longitude);
    }

    public static final Parcelable.Creator<GoogleAddress> CREATOR = new Parcelable.Creator<GoogleAddress>(){

        @Override
        public GoogleAddress createFromParcel(Parcel in){
            Log.d(TAG,"createFromParcel");
            return new GoogleAddress(in);
        }

        @Override
        public GoogleAddress[] newArray(int size) {
            return new GoogleAddress[size];
        }
    };
}

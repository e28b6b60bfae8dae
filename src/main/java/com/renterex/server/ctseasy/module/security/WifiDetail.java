/*
 * Holds one Wi-Fi network's details as strings plus an active flag, and carries them between
 * components as a Parcelable. writeToParcel writes the six strings and then active as 1 or 0.
 * CREATOR rebuilds an instance through the Parcel constructor, which reads the values in that same
 * order. Any change to the field order on one side must be mirrored on the other, or values land
 * in the wrong fields.
 */
package com.renterex.server.ctseasy.module.security;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Metadata;

@Metadata
public final class WifiDetail implements Parcelable {

    public String name;

    public String signal;

    public String encrypt;

    public String maxSpeed;

    public String ip;

    public String macAddress;

    public boolean active;

    public static final WifiDetailCreator CREATOR = new WifiDetailCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.signal);
        parcel.writeString(this.encrypt);
        parcel.writeString(this.maxSpeed);
        parcel.writeString(this.ip);
        parcel.writeString(this.macAddress);
        parcel.writeInt(this.active ? 1 : 0);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final String getSignal() {
        return this.signal;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getEncrypt() {
        return this.encrypt;
    }

    public final void setMacAddress(String s) {
        this.macAddress = s;
    }

    public final void setMaxSpeed(String s) {
        this.maxSpeed = s;
    }

    public final void setEncrypt(String s) {
        this.encrypt = s;
    }

    public final void setSignal(String s) {
        this.signal = s;
    }

    public final void setIp(String s) {
        this.ip = s;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String s) {
        this.name = s;
    }

    /**
     * Strings start empty rather than null, and active starts false.
     */
    public WifiDetail() {
        this.name = "";
        this.signal = "";
        this.encrypt = "";
        this.maxSpeed = "";
        this.ip = "";
        this.macAddress = "";
    }

    @Metadata
    public static final class WifiDetailCreator implements Parcelable.Creator<WifiDetail> {

        public WifiDetailCreator() {
        }

        @Override
        public WifiDetail createFromParcel(Parcel parcel) {
            return new WifiDetail(parcel);
        }

        @Override
        public WifiDetail[] newArray(int size) {
            return new WifiDetail[size];
        }
    }

    /**
     * Calls this() first but then assigns the arguments as given, so a null argument is stored as
     * null.
     */
    public WifiDetail(String name, String signal, String encrypt, String maxSpeed, String ip, String macAddress, int activeFlag) {
        this();
        this.name = name;
        this.signal = signal;
        this.encrypt = encrypt;
        this.ip = ip;
        this.maxSpeed = maxSpeed;
        this.macAddress = macAddress;
        // Any positive flag counts as active, while writeToParcel only ever writes 1 or 0.
        this.active = activeFlag > 0;
    }

    private static String readStringOrEmpty(Parcel parcel) {
        String it = parcel.readString();
        // readString can return null; turning it into "" keeps a parcel-built instance free of
        // null strings.
        if (it == null) {
            it = "";
        }
        return it;
    }

    public WifiDetail(Parcel parcel) {
        // Java evaluates arguments left to right, so the six reads and the readInt happen in the
        // order writeToParcel wrote them: name, signal, encrypt, maxSpeed, ip, macAddress, active.
        this(readStringOrEmpty(parcel), readStringOrEmpty(parcel), readStringOrEmpty(parcel), readStringOrEmpty(parcel), readStringOrEmpty(parcel), readStringOrEmpty(parcel), parcel.readInt());
    }
}

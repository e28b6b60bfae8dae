package com.jalritec.wifi_defense.engine.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A device found on the LAN. [type]: 1 = this device, 0 = another device.
 */
class DevInfo(
    val mac: String,
    val ip: String?,
    val vendor: String,
    val type: Int,
    val name: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(ip)
        dest.writeString(vendor)
        dest.writeInt(type)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "DevInfo(ip=$ip, mac=$mac, vendor=$vendor, name=$name)"

    companion object CREATOR : Parcelable.Creator<DevInfo> {
        override fun createFromParcel(parcel: Parcel): DevInfo = DevInfo(parcel)
        override fun newArray(size: Int): Array<DevInfo?> = arrayOfNulls(size)
    }
}

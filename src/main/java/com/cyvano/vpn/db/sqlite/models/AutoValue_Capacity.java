/*
 * Makes Capacity parcelable. writeToParcel writes the server, the protocol and the capacity in
 * that order, and CREATOR reads them back in the same order into the constructor, so the two
 * methods must change together.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Capacity extends $AutoValue_Capacity {
  public static final Parcelable.Creator<AutoValue_Capacity> CREATOR = new Parcelable.Creator<AutoValue_Capacity>() {
    @Override
    public AutoValue_Capacity createFromParcel(Parcel in) {
      // If readString yields null, the superclass constructor throws NullPointerException rather
      // than building a Capacity with no server.
      return new AutoValue_Capacity(
      in.readString(),
      in.readInt(),
      in.readInt()
      );
    }

    @Override
    public AutoValue_Capacity[] newArray(int size) {
      return new AutoValue_Capacity[size];
    }
  };

  AutoValue_Capacity(
      String server,
      int protocol,
      int capacity) {
    super(server, protocol, capacity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getServer());
    dest.writeInt(getProtocol());
    dest.writeInt(getCapacity());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

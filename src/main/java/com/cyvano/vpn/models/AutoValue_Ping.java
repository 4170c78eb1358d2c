/*
 * Makes the ping value parcelable: writeToParcel writes the name and then the ping int, and
 * CREATOR reads them in that same order to rebuild an equal object through the constructor.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Ping extends $AutoValue_Ping {

  AutoValue_Ping(
      String name,
      int ping) {
    super(name, ping);
  }

  public static final Parcelable.Creator<AutoValue_Ping> CREATOR
      = new Parcelable.Creator<AutoValue_Ping>() {
    @Override
    public AutoValue_Ping createFromParcel(Parcel in) {
      return new AutoValue_Ping(
          in.readString(),
          in.readInt()
      );
    }

    // Lets the parcel framework allocate typed arrays; every slot starts as null.
    @Override
    public AutoValue_Ping[] newArray(int size) {
      return new AutoValue_Ping[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeInt(getPing());
  }
}

/*
 * Adds Parcelable support to ServerJoin. writeToParcel writes the Server as a parcelable, then the
 * average capacity as an int, then the Ping as a parcelable. CREATOR reads the same sequence with
 * ServerJoin's class loader and passes it straight to the constructor. The int sits between the
 * two nested objects in both places, so reordering either side alone would misread the parcel.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

final class AutoValue_ServerJoin extends $AutoValue_ServerJoin {
  public static final Parcelable.Creator<AutoValue_ServerJoin> CREATOR = new Parcelable.Creator<AutoValue_ServerJoin>() {
    @Override
    public AutoValue_ServerJoin createFromParcel(Parcel in) {
      return new AutoValue_ServerJoin(
      (Server) in.readParcelable(ServerJoin.class.getClassLoader()),
      in.readInt(),
      (Ping) in.readParcelable(ServerJoin.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ServerJoin[] newArray(int size) {
      return new AutoValue_ServerJoin[size];
    }
  };

  AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    super(server, capacityAverage, ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getServer(), flags);
    dest.writeInt(getCapacityAverage());
    dest.writeParcelable(getPing(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Adds Parcelable support to PopJoin. writeToParcel writes the Pop and the Ping as nested
 * parcelables followed by the server count as an int. CREATOR reads them back in that order, using
 * PopJoin's class loader to rebuild the nested objects, so both sides must keep the same sequence.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

final class AutoValue_PopJoin extends $AutoValue_PopJoin {
  public static final Parcelable.Creator<AutoValue_PopJoin> CREATOR = new Parcelable.Creator<AutoValue_PopJoin>() {
    @Override
    public AutoValue_PopJoin createFromParcel(Parcel in) {
      return new AutoValue_PopJoin(
      (Pop) in.readParcelable(PopJoin.class.getClassLoader()),
      (Ping) in.readParcelable(PopJoin.class.getClassLoader()),
      in.readInt()
      );
    }

    @Override
    public AutoValue_PopJoin[] newArray(int size) {
      return new AutoValue_PopJoin[size];
    }
  };

  AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    super(pop, ping, serverCount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The caller's flags are passed on unchanged to each nested write.
    dest.writeParcelable(getPop(), flags);
    dest.writeParcelable(getPing(), flags);
    dest.writeInt(getServerCount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

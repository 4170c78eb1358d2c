/*
 * Makes the server value parcelable by writing each field as one parcel entry and rebuilding the
 * object through the constructor, with the two flags encoded as ints.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Server extends $AutoValue_Server {

  AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists) {
    super(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
  }

  public static final Parcelable.Creator<AutoValue_Server> CREATOR
      = new Parcelable.Creator<AutoValue_Server>() {
    @Override
    public AutoValue_Server createFromParcel(Parcel in) {
      // A flag comes back true only when the stored int is exactly 1, matching the 1 or 0 written
      // by writeToParcel; any other int reads as false.
      return new AutoValue_Server(
          in.readString(),
          in.readString(),
          in.readString(),
          (in.readInt() == 1),
          in.readLong(),
          (in.readInt() == 1)
      );
    }

    @Override
    public AutoValue_Server[] newArray(int size) {
      return new AutoValue_Server[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because only strings and primitives are written, with no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must match the read order in createFromParcel: three strings, the maintenance flag, the
    // scheduled maintenance time, then the exists flag.
    dest.writeString(getName());
    dest.writeString(getPop());
    dest.writeString(getHost());
    dest.writeInt(isMaintenance() ? 1 : 0);
    dest.writeLong(getScheduledMaintenance());
    dest.writeInt(isExists() ? 1 : 0);
  }
}

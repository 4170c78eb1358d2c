/*
 * Makes Protocol parcelable: writeToParcel writes the nine fields in a fixed order, and CREATOR
 * reads them back in that same order through the constructor, which hands them to the superclass.
 * Reads and writes match only by position, so adding or reordering a field means changing both
 * sides together.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Protocol extends $AutoValue_Protocol {

  AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord,
      String hostname,
      String remoteId) {
    super(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
  }

  public static final Parcelable.Creator<AutoValue_Protocol> CREATOR
      = new Parcelable.Creator<AutoValue_Protocol>() {
    @Override
    public AutoValue_Protocol createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, so each read takes the next value in the
      // order writeToParcel wrote it; the fourth read, for example, is the port.
      return new AutoValue_Protocol(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readString(),
          (in.readInt() == 1),
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_Protocol[] newArray(int size) {
      return new AutoValue_Protocol[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname,
    // remoteId.
    dest.writeInt(getId());
    dest.writeString(getName());
    dest.writeString(getCipher());
    dest.writeInt(getPort());
    dest.writeString(getProtocol());
    // The flag travels as an int, and createFromParcel treats only 1 as true.
    dest.writeInt(isScrambleEnabled() ? 1 : 0);
    dest.writeString(getScrambleWord());
    dest.writeString(getHostname());
    dest.writeString(getRemoteId());
  }
}

/*
 * Makes the place value parcelable: writeToParcel writes the four strings and then both
 * coordinates, and CREATOR reads them back in the same order and passes them to the constructor.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Pop extends $AutoValue_Pop {

  AutoValue_Pop(
      String name,
      String city,
      String country,
      String countryCode,
      double latitude,
      double longitude) {
    super(name, city, country, countryCode, latitude, longitude);
  }

  public static final Parcelable.Creator<AutoValue_Pop> CREATOR
      = new Parcelable.Creator<AutoValue_Pop>() {
    @Override
    public AutoValue_Pop createFromParcel(Parcel in) {
      // Reads the values in exactly the order writeToParcel writes them; swapping two of the
      // strings would silently mix fields up, since they all share one type.
      return new AutoValue_Pop(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readDouble(),
          in.readDouble()
      );
    }

    @Override
    public AutoValue_Pop[] newArray(int size) {
      return new AutoValue_Pop[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getCity());
    dest.writeString(getCountry());
    dest.writeString(getCountryCode());
    // Doubles are written at full precision, so the coordinates read back compare equal under the
    // bit-pattern equals.
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
  }
}

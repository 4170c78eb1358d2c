/*
 * Adds Android parcel support to the favorite value. writeToParcel writes the name, the favorite
 * name and the protocol in that order, and CREATOR reads them back in the same order through the
 * constructor, so the two must change together.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Favorite extends $AutoValue_Favorite {

  AutoValue_Favorite(
      String name,
      String favoriteName,
      int protocol) {
    super(name, favoriteName, protocol);
  }

  public static final Parcelable.Creator<AutoValue_Favorite> CREATOR
      = new Parcelable.Creator<AutoValue_Favorite>() {
    @Override
    public AutoValue_Favorite createFromParcel(Parcel in) {
      // If the parcel yields a null string, the superclass constructor throws
      // NullPointerException.
      return new AutoValue_Favorite(
          in.readString(),
          in.readString(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_Favorite[] newArray(int size) {
      return new AutoValue_Favorite[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getFavoriteName());
    dest.writeInt(getProtocol());
  }
}

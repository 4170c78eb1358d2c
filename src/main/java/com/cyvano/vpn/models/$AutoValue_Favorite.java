/*
 * Holds an immutable favorite of two non-null strings and an int protocol, with equality and
 * hashing based on all three values. Objects come either straight from the constructor or from the
 * nested Builder. The Builder keeps its own mutable fields, and build() collects every unset
 * property before failing. Otherwise it passes the values to the AutoValue_Favorite subclass, so
 * each build() call yields a new object from the builder's current settings.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Favorite extends Favorite {

  private final String name;

  private final String favoriteName;

  private final int protocol;

  $AutoValue_Favorite(
      String name,
      String favoriteName,
      int protocol) {
    // These null checks run in the constructor as well as in the builder setters because the
    // parcel creator in AutoValue_Favorite calls this constructor directly with whatever strings
    // it reads.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (favoriteName == null) {
      throw new NullPointerException("Null favoriteName");
    }
    this.favoriteName = favoriteName;
    this.protocol = protocol;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getFavoriteName() {
    return favoriteName;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public String toString() {
    return "Favorite{"
        + "name=" + name
        + ", favoriteName=" + favoriteName
        + ", protocol=" + protocol
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Favorite implementation can compare equal, not only this class, because the other side
    // is read through its public accessors.
    if (o instanceof Favorite) {
      Favorite that = (Favorite) o;
      return (this.name.equals(that.getName()))
           && (this.favoriteName.equals(that.getFavoriteName()))
           && (this.protocol == that.getProtocol());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and then XORing in the
    // field's hash, so field order matters; int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= favoriteName.hashCode();
    h *= 1000003;
    h ^= protocol;
    return h;
  }

  static final class Builder extends Favorite.Builder {
    private String name;
    private String favoriteName;
    /**
     * Boxed so that null can mean protocol was never set; a primitive would default to 0, and
     * build() could not tell that apart from a real 0.
     */
    private Integer protocol;
    Builder() {
    }
    @Override
    public Favorite.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Favorite.Builder setFavoriteName(String favoriteName) {
      if (favoriteName == null) {
        throw new NullPointerException("Null favoriteName");
      }
      this.favoriteName = favoriteName;
      return this;
    }
    @Override
    public Favorite.Builder setProtocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Favorite build() {
      // Missing property names are appended with a leading space each, e.g. a builder with only
      // name set fails with "Missing required properties: favoriteName protocol".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.favoriteName == null) {
        missing += " favoriteName";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Favorite(
          this.name,
          this.favoriteName,
          this.protocol);
    }
  }

}

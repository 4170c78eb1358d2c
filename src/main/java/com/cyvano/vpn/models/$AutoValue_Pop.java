/*
 * Holds an immutable place record of four non-null strings and a latitude/longitude pair, with
 * equals and hashCode covering all six values. The nested Builder stores each value as it is set.
 * build() lists every property still unset and only then hands the values to the AutoValue_Pop
 * subclass, which adds parcel support. Getters return the stored values directly.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Pop extends Pop {

  private final String name;

  private final String city;

  private final String country;

  private final String countryCode;

  private final double latitude;

  private final double longitude;

  $AutoValue_Pop(
      String name,
      String city,
      String country,
      String countryCode,
      double latitude,
      double longitude) {
    // The checks run in order name, city, country, countryCode, and the first null throws, so when
    // several are null only the first is named in the exception.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Pop{"
        + "name=" + name
        + ", city=" + city
        + ", country=" + country
        + ", countryCode=" + countryCode
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pop) {
      Pop that = (Pop) o;
      // Coordinates are compared by their raw bit patterns rather than with ==, so NaN equals NaN
      // while 0.0 and -0.0 differ; this keeps equals consistent with hashCode below.
      return (this.name.equals(that.getName()))
           && (this.city.equals(that.getCity()))
           && (this.country.equals(that.getCountry()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= countryCode.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern by XORing its upper half into its lower half; the compound ^=
    // narrows the long result to int, keeping the low 32 bits.
    h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    return h;
  }

  static final class Builder extends Pop.Builder {
    private String name;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Boxed so an unset coordinate is null and caught by build(); a primitive double would default
     * to 0.0, which is itself a valid coordinate.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    @Override
    public Pop.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Pop.Builder setCity(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public Pop.Builder setCountry(String country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }
    @Override
    public Pop.Builder setCountryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Pop.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Pop.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Pop build() {
      // Missing names accumulate in property order, e.g. setting only name and city gives "Missing
      // required properties: country countryCode latitude longitude".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.country == null) {
        missing += " country";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing latitude and longitude here cannot throw, because the checks above have already
      // ruled out null.
      return new AutoValue_Pop(
          this.name,
          this.city,
          this.country,
          this.countryCode,
          this.latitude,
          this.longitude);
    }
  }

}

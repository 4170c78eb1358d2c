/*
 * Holds an immutable pair of a non-null name and an int ping value, compared and hashed by both
 * fields. The nested Builder records each value, and build() reports every unset property at once
 * before constructing the AutoValue_Ping subclass.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Ping extends Ping {

  private final String name;

  private final int ping;

  $AutoValue_Ping(
      String name,
      int ping) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.ping = ping;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "Ping{"
        + "name=" + name
        + ", ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ping) {
      Ping that = (Ping) o;
      return (this.name.equals(that.getName()))
           && (this.ping == that.getPing());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in name and then ping with the multiply-by-1000003-and-XOR step, so two instances of
    // this class that are equal under equals() get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= ping;
    return h;
  }

  static final class Builder extends Ping.Builder {
    private String name;
    /**
     * Boxed Integer so that an unset ping stays null and is reported by build(), while 0 remains a
     * valid value once set.
     */
    private Integer ping;
    Builder() {
    }
    @Override
    public Ping.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Ping.Builder setPing(int ping) {
      this.ping = ping;
      return this;
    }
    @Override
    public Ping build() {
      // For example, a fresh builder with nothing set throws "Missing required properties: name
      // ping".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Ping(
          this.name,
          this.ping);
    }
  }

}

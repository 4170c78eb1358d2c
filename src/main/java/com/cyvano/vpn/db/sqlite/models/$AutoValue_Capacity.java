/*
 * Holds the immutable server name, protocol id and capacity of a Capacity, with value equality,
 * hashing and a text form. It also provides the Builder that Capacity.builder returns; build
 * checks that all three properties were set before it creates the parcelable AutoValue_Capacity
 * subclass.
 */
package com.cyvano.vpn.db.sqlite.models;

abstract class $AutoValue_Capacity extends Capacity {

  private final String server;
  private final int protocol;
  private final int capacity;

  $AutoValue_Capacity(
      String server,
      int protocol,
      int capacity) {
    // equals and hashCode call methods on server with no null check, so rejecting null here keeps
    // them from failing.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.protocol = protocol;
    this.capacity = capacity;
  }

  @Override
  public String getServer() {
    return server;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public String toString() {
    return "Capacity{"
        + "server=" + server + ", "
        + "protocol=" + protocol + ", "
        + "capacity=" + capacity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on Capacity and comparing through the getters lets any Capacity implementation
    // equal this one when the server, protocol and capacity all agree.
    if (o instanceof Capacity) {
      Capacity that = (Capacity) o;
      return (this.server.equals(that.getServer()))
           && (this.protocol == that.getProtocol())
           && (this.capacity == that.getCapacity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so the position of a field
    // changes its effect: the server hash is mixed in after h has become 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.protocol;
    h *= 1000003;
    h ^= this.capacity;
    return h;
  }

  static final class Builder extends Capacity.Builder {
    private String server;
    /**
     * These are boxed so that null can mark a property that has not been set; the int setters fill
     * them.
     */
    private Integer protocol;
    private Integer capacity;
    Builder() {
    }
    @Override
    public Capacity.Builder setServer(String server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public Capacity.Builder setProtocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Capacity.Builder setCapacity(int capacity) {
      this.capacity = capacity;
      return this;
    }
    @Override
    public Capacity build() {
      // Collects the name of every unset property. For example, a builder with only the server set
      // throws "Missing required properties: protocol capacity".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.capacity == null) {
        missing += " capacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Capacity(
          this.server,
          this.protocol,
          this.capacity);
    }
  }

}

/*
 * Holds the immutable Server, average capacity and Ping of a ServerJoin, with value equality,
 * hashing and a text form. It also provides the Builder behind ServerJoin.builder, which rejects
 * null nested values at once and whose build needs all three values. The field order (server,
 * capacityAverage, ping) is the constructor order that the parcelable subclass also uses.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

abstract class $AutoValue_ServerJoin extends ServerJoin {

  private final Server server;
  private final int capacityAverage;
  private final Ping ping;

  $AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    // The server is checked before capacityAverage is stored and the ping after it, so an instance
    // never exists with a null nested value. This matters because equals and hashCode call their
    // methods without a test.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.capacityAverage = capacityAverage;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
  }

  @Override
  public Server getServer() {
    return server;
  }

  @Override
  public int getCapacityAverage() {
    return capacityAverage;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "ServerJoin{"
        + "server=" + server + ", "
        + "capacityAverage=" + capacityAverage + ", "
        + "ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerJoin) {
      ServerJoin that = (ServerJoin) o;
      // Compares the nested Server and Ping through their own equals and the capacity as a plain
      // int, against any ServerJoin implementation reached through its getters.
      return (this.server.equals(that.getServer()))
           && (this.capacityAverage == that.getCapacityAverage())
           && (this.ping.equals(that.getPing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the order server, capacityAverage, ping: the running value is multiplied
    // by 1000003 and then XORed with each field in turn, so swapping the order would change the
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.capacityAverage;
    h *= 1000003;
    h ^= this.ping.hashCode();
    return h;
  }

  static final class Builder extends ServerJoin.Builder {
    private Server server;
    /**
     * The capacity is boxed so that an unset value stays null and build can report it. Zero is an
     * accepted, set value.
     */
    private Integer capacityAverage;
    private Ping ping;
    Builder() {
    }
    @Override
    public ServerJoin.Builder setServer(Server server) {
      if (server == null) {
        throw new NullPointerException("Null server");
      }
      this.server = server;
      return this;
    }
    @Override
    public ServerJoin.Builder setCapacityAverage(int capacityAverage) {
      this.capacityAverage = capacityAverage;
      return this;
    }
    @Override
    public ServerJoin.Builder setPing(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public ServerJoin build() {
      // Names each missing property. For example, a builder given only a Server throws "Missing
      // required properties: capacityAverage ping".
      String missing = "";
      if (this.server == null) {
        missing += " server";
      }
      if (this.capacityAverage == null) {
        missing += " capacityAverage";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServerJoin(
          this.server,
          this.capacityAverage,
          this.ping);
    }
  }

}

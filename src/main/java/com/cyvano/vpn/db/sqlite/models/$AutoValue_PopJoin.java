/*
 * Holds the immutable Pop, Ping and server count of a PopJoin, with value equality, hashing and a
 * text form. It also provides the Builder behind PopJoin.builder, which rejects a null Pop or Ping
 * as soon as it is set and refuses to build until all three values are present.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

abstract class $AutoValue_PopJoin extends PopJoin {

  private final Pop pop;
  private final Ping ping;
  private final int serverCount;

  $AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    // Both nested objects must be non-null because equals and hashCode call their methods
    // directly. The pop is checked first, so when both are null the error names the pop.
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
    this.serverCount = serverCount;
  }

  @Override
  public Pop getPop() {
    return pop;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public int getServerCount() {
    return serverCount;
  }

  @Override
  public String toString() {
    return "PopJoin{"
        + "pop=" + pop + ", "
        + "ping=" + ping + ", "
        + "serverCount=" + serverCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality delegates to the equals methods of Pop and Ping, so two joins match only when those
    // nested values match and the counts are equal.
    if (o instanceof PopJoin) {
      PopJoin that = (PopJoin) o;
      return (this.pop.equals(that.getPop()))
           && (this.ping.equals(that.getPing()))
           && (this.serverCount == that.getServerCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 before each field and XORs in that field, so the result
    // depends on the hashCode of Pop and Ping and on the order of the fields.
    int h = 1;
    h *= 1000003;
    h ^= this.pop.hashCode();
    h *= 1000003;
    h ^= this.ping.hashCode();
    h *= 1000003;
    h ^= this.serverCount;
    return h;
  }

  static final class Builder extends PopJoin.Builder {
    private Pop pop;
    private Ping ping;
    /**
     * Boxed so that null means serverCount was never set, which build can then detect.
     */
    private Integer serverCount;
    Builder() {
    }
    @Override
    public PopJoin.Builder setPop(Pop pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    @Override
    public PopJoin.Builder setPing(Ping ping) {
      if (ping == null) {
        throw new NullPointerException("Null ping");
      }
      this.ping = ping;
      return this;
    }
    @Override
    public PopJoin.Builder setServerCount(int serverCount) {
      this.serverCount = serverCount;
      return this;
    }
    @Override
    public PopJoin build() {
      // Lists every unset property; a builder holding only a Pop throws "Missing required
      // properties: ping serverCount".
      String missing = "";
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (this.serverCount == null) {
        missing += " serverCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PopJoin(
          this.pop,
          this.ping,
          this.serverCount);
    }
  }

}

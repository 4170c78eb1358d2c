/*
 * Holds an immutable server record of three non-null strings, two flags and a long scheduled
 * maintenance value, all part of equals and hashCode. The nested Builder takes the address through
 * setHost. Its build() checks that all six values are set before creating AutoValue_Server, whose
 * parcel methods write and read the values in constructor order.
 */
package com.cyvano.vpn.models;

/**
 * Accessors map onto the fields of the same name, except getHost, which reads ipAddress. The
 * constructor, builder, equals, hashCode and parcel code all rely on this mapping.
 */
abstract class $AutoValue_Server extends Server {

  private final String name;

  private final String pop;

  private final String ipAddress;

  private final boolean maintenance;

  private final long scheduledMaintenance;

  private final boolean exists;

  $AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    // The exception message and toString use the name ipAddress even though callers see this value
    // as host.
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.maintenance = maintenance;
    this.scheduledMaintenance = scheduledMaintenance;
    this.exists = exists;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPop() {
    return pop;
  }

  @Override
  public String getHost() {
    return ipAddress;
  }

  @Override
  public boolean isMaintenance() {
    return maintenance;
  }

  @Override
  public long getScheduledMaintenance() {
    return scheduledMaintenance;
  }

  @Override
  public boolean isExists() {
    return exists;
  }

  @Override
  public String toString() {
    return "Server{"
        + "name=" + name
        + ", pop=" + pop
        + ", ipAddress=" + ipAddress
        + ", maintenance=" + maintenance
        + ", scheduledMaintenance=" + scheduledMaintenance
        + ", exists=" + exists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      Server that = (Server) o;
      // Compares the other object's getHost against this ipAddress, so equality works against any
      // Server implementation through its public accessors.
      return (this.name.equals(that.getName()))
           && (this.pop.equals(that.getPop()))
           && (this.ipAddress.equals(that.getHost()))
           && (this.maintenance == that.isMaintenance())
           && (this.scheduledMaintenance == that.getScheduledMaintenance())
           && (this.exists == that.isExists());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= pop.hashCode();
    h *= 1000003;
    h ^= ipAddress.hashCode();
    h *= 1000003;
    h ^= maintenance ? 1231 : 1237;
    h *= 1000003;
    // The long is folded by XORing its upper 32 bits into the lower ones and then cast to int,
    // e.g. 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, which casts to 0.
    h ^= (int) ((scheduledMaintenance >>> 32) ^ scheduledMaintenance);
    h *= 1000003;
    h ^= exists ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Server.Builder {
    private String name;
    private String pop;
    private String ipAddress;
    private Boolean maintenance;
    /**
     * Boxed so that 0, a value that can legitimately be set, differs from null, which means unset.
     */
    private Long scheduledMaintenance;
    private Boolean exists;
    Builder() {
    }
    @Override
    public Server.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Server.Builder setPop(String pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }
    /**
     * A null host fails immediately here rather than later at build().
     */
    @Override
    public Server.Builder setHost(String ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException("Null ipAddress");
      }
      this.ipAddress = ipAddress;
      return this;
    }
    @Override
    public Server.Builder setMaintenance(boolean maintenance) {
      this.maintenance = maintenance;
      return this;
    }
    @Override
    public Server.Builder setScheduledMaintenance(long scheduledMaintenance) {
      this.scheduledMaintenance = scheduledMaintenance;
      return this;
    }
    @Override
    public Server.Builder setExists(boolean exists) {
      this.exists = exists;
      return this;
    }
    @Override
    public Server build() {
      // For example, a builder with everything except the two flags set fails with "Missing
      // required properties: maintenance exists".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ipAddress == null) {
        missing += " ipAddress";
      }
      if (this.maintenance == null) {
        missing += " maintenance";
      }
      if (this.scheduledMaintenance == null) {
        missing += " scheduledMaintenance";
      }
      if (this.exists == null) {
        missing += " exists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Server(
          this.name,
          this.pop,
          this.ipAddress,
          this.maintenance,
          this.scheduledMaintenance,
          this.exists);
    }
  }

}

/*
 * Holds an immutable connection setting: an id, a port and a scramble flag, plus five strings. Of
 * those strings, name, cipher, protocol and scrambleWord must be non-null, while hostname and
 * remoteId may be null. equals and hashCode cover all nine values and handle the two nullable
 * strings without dereferencing them. The nested Builder collects values through its setters, and
 * build() rejects any missing required ones before creating an AutoValue_Protocol.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Protocol extends Protocol {

  private final int id;

  private final String name;

  private final String cipher;

  private final int port;

  private final String protocol;

  private final boolean scrambleEnabled;

  private final String scrambleWord;

  private final String hostname;

  private final String remoteId;

  $AutoValue_Protocol(
      int id,
      String name,
      String cipher,
      int port,
      String protocol,
      boolean scrambleEnabled,
      String scrambleWord,
      String hostname,
      String remoteId) {
    // id and port are stored as given with no range check, so any int, including 0 or a negative
    // value, is accepted.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (cipher == null) {
      throw new NullPointerException("Null cipher");
    }
    this.cipher = cipher;
    this.port = port;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    this.scrambleEnabled = scrambleEnabled;
    if (scrambleWord == null) {
      throw new NullPointerException("Null scrambleWord");
    }
    this.scrambleWord = scrambleWord;
    // hostname and remoteId are stored without a null check, so callers of getHostname and
    // getRemoteId must handle null.
    this.hostname = hostname;
    this.remoteId = remoteId;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCipher() {
    return cipher;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public String getRemoteId() {
    return remoteId;
  }

  @Override
  public boolean isScrambleEnabled() {
    return scrambleEnabled;
  }

  @Override
  public String getScrambleWord() {
    return scrambleWord;
  }

  @Override
  public String getHostname() {
    return hostname;
  }

  @Override
  public String toString() {
    return "Protocol{"
        + "id=" + id
        + ", name=" + name
        + ", cipher=" + cipher
        + ", port=" + port
        + ", protocol=" + protocol
        + ", scrambleEnabled=" + scrambleEnabled
        + ", scrambleWord=" + scrambleWord
        + ", hostname=" + hostname
        + ", remoteId=" + remoteId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Protocol) {
      Protocol that = (Protocol) o;
      // Any Protocol implementation may be compared. The last two terms treat two nulls as equal
      // and a null against a non-null value as different.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.cipher.equals(that.getCipher()))
           && (this.port == that.getPort())
           && (this.protocol.equals(that.getProtocol()))
           && (this.scrambleEnabled == that.isScrambleEnabled())
           && (this.scrambleWord.equals(that.getScrambleWord()))
           && (this.hostname == null ? that.getHostname() == null : this.hostname.equals(that.getHostname()))
           && (this.remoteId == null ? that.getRemoteId() == null : this.remoteId.equals(that.getRemoteId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= cipher.hashCode();
    h *= 1000003;
    h ^= port;
    h *= 1000003;
    h ^= protocol.hashCode();
    h *= 1000003;
    // A boolean contributes the fixed value 1231 for true or 1237 for false, the same constants
    // Boolean.hashCode uses.
    h ^= scrambleEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= scrambleWord.hashCode();
    h *= 1000003;
    // A null nullable field contributes 0, so hashing never dereferences it.
    h ^= (hostname == null) ? 0 : hostname.hashCode();
    h *= 1000003;
    h ^= (remoteId == null) ? 0 : remoteId.hashCode();
    return h;
  }

  static final class Builder extends Protocol.Builder {
    /**
     * id and port are boxed so build() can detect that they were never set; as primitives they
     * would silently default to 0.
     */
    private Integer id;
    private String name;
    private String cipher;
    private Integer port;
    private String protocol;
    /**
     * A Boolean, so false set explicitly is distinguishable from never set.
     */
    private Boolean scrambleEnabled;
    private String scrambleWord;
    private String hostname;
    private String remoteId;
    Builder() {
    }
    @Override
    public Protocol.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Protocol.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Protocol.Builder setCipher(String cipher) {
      if (cipher == null) {
        throw new NullPointerException("Null cipher");
      }
      this.cipher = cipher;
      return this;
    }
    @Override
    public Protocol.Builder setPort(int port) {
      this.port = port;
      return this;
    }
    @Override
    public Protocol.Builder setProtocol(String protocol) {
      if (protocol == null) {
        throw new NullPointerException("Null protocol");
      }
      this.protocol = protocol;
      return this;
    }
    @Override
    public Protocol.Builder setRemoteId(String remoteId) {
      // Unlike the required string setters, this one and setHostname accept null, so passing null
      // clears a value set earlier.
      this.remoteId = remoteId;
      return this;
    }
    @Override
    public Protocol.Builder setScrambleEnabled(boolean scrambleEnabled) {
      this.scrambleEnabled = scrambleEnabled;
      return this;
    }
    @Override
    public Protocol.Builder setScrambleWord(String scrambleWord) {
      if (scrambleWord == null) {
        throw new NullPointerException("Null scrambleWord");
      }
      this.scrambleWord = scrambleWord;
      return this;
    }
    @Override
    public Protocol.Builder setHostname(String hostname) {
      this.hostname = hostname;
      return this;
    }
    /**
     * Only seven properties are required. An unset hostname or remote id builds with null.
     */
    @Override
    public Protocol build() {
      // For example, a builder with only id, name and cipher set throws "Missing required
      // properties: port protocol scrambleEnabled scrambleWord".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.cipher == null) {
        missing += " cipher";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.scrambleEnabled == null) {
        missing += " scrambleEnabled";
      }
      if (this.scrambleWord == null) {
        missing += " scrambleWord";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Protocol(
          this.id,
          this.name,
          this.cipher,
          this.port,
          this.protocol,
          this.scrambleEnabled,
          this.scrambleWord,
          this.hostname,
          this.remoteId);
    }
  }

}

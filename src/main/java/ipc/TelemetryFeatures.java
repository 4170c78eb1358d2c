package ipc;

public abstract class TelemetryFeatures {
    /**
     * The name is paired with the long value 1L.
     */
    public static final R0.c_2 CLIENT_TELEMETRY_FEATURE = new R0.c_2("CLIENT_TELEMETRY", 1L);
    /**
     * Single-entry array holding CLIENT_TELEMETRY_FEATURE.
     */
    public static final R0.c_2[] FEATURES = {CLIENT_TELEMETRY_FEATURE};
}

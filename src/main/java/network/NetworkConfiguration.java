package network;

/**
 * Marker for a configuration that CachedObservable emits to the request builders.
 */
public interface NetworkConfiguration {
}

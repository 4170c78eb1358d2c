package network;

public class CachedObservable {
    private final W3.e_2 observable;

    public CachedObservable(NetworkConfiguration configuration) {
        // Built once per instance and reused by every caller of getObservable.
        this.observable = W3.e_2.x(configuration).a();
    }

    public W3.e_2 getObservable() {
        return this.observable;
    }
}

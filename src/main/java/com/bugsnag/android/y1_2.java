/*
 * Chooses, stores and tracks the current user. b() starts from the given user if any field is set;
 * otherwise it tries the data source or the stored JSON file, and failing both builds a user with
 * only the client's id. It wraps that user in an observable whose q_2 events are passed to e().
 * e() writes a user to the file only when persistence is on and the user differs from the last one
 * recorded in g.
 */
package com.bugsnag.android;

import android.util.JsonReader;

import e3.h_2;
import e3.l_2;
import e3.m_2;

import m0.d_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class y1_2 {

    /**
     * Holds the last user passed to e() while persistence is on; it starts as null.
     */
    private final AtomicReference g;
    private final I0_2 e;
    private final boolean a;
    private final d_2 b;
    private final d_2 c;
    private final d_2 d;
    private final k1_2 f;

    private static final void c(y1_2 store, h1_2 event) {
        if (event instanceof h1_2.q_2) {
            store.e(((h1_2.q_2) event).a);
        }
    }

    public y1_2(boolean persistenceEnabled, d_2 isFirstRun, final d_2 clientUserIdsSource, File file, final d_2 userDataSourceProvider, I0_2 logger) {
        this.a = persistenceEnabled;
        this.b = isFirstRun;
        this.c = clientUserIdsSource;
        this.d = userDataSourceProvider;
        this.e = logger;
        this.g = new AtomicReference(null);
        this.f = new k1_2(file);
    }

    // Default-arguments constructor: bit 8 of the mask selects the default "user-info" file.
    public y1_2(boolean persistenceEnabled, d_2 isFirstRun, d_2 clientUserIdsSource, File file, d_2 userDataSourceProvider, I0_2 logger, int mask, h_2 marker) {
        // The default file's parent directory comes from the second argument's get(), not from
        // file.
        this(persistenceEnabled, isFirstRun, clientUserIdsSource, (mask & 8) != 0 ? new File((File) isFirstRun.get(), "user-info") : file, userDataSourceProvider, logger);
    }

    // Takes the user from the data source when it has one (and persists it), else reads the stored file.
    private final v1_2 d() {
        v1_2 user;
        Y_2.c_2 sourceId;
        if (((e1_2) d.get()).c()) {
            e1_2 source = (e1_2) d.get();
            sourceId = (Y_2.c_2) c.get();
            user = source.d(sourceId != null ? sourceId.a() : null);
            e(user);
        } else if (this.f.a().canRead() && this.f.a().length() > 0 && a) {
            try {
                a userReader = new a(v1_2.l);
                user = (v1_2) f.b(userReader);
            } catch (Exception e) {
                this.e.d("Failed to load user info", e);
                user = null;
            }
        } else {
            user = null;
        }
        return user;
    }

    /**
     * A user counts as set when any of its three fields is non-null; with all three null this
     * returns false.
     */
    private final boolean f(v1_2 user) {
        return (user.b() == null && user.c() == null && user.a() == null) ? false : true;
    }

    public final w1_2 b(v1_2 initialUser) {
        w1_2 userObservable;
        if (!f(initialUser)) {
            // With persistence off no stored or sourced user is looked up, so the id-only user
            // below is used.
            initialUser = a ? d() : null;
        }
        if (initialUser != null && f(initialUser)) {
            userObservable = new w1_2(initialUser);
        } else {
            Y_2.c_2 clientUserIds = (Y_2.c_2) c.get();
            userObservable = new w1_2(new v1_2(clientUserIds != null ? clientUserIds.a() : null, null, null));
        }
        final y1_2 store = this;
        // q_2 events from the observable are passed to e(), so later user changes reach the file.
        userObservable.addObserver(event -> c(store, event));
        return userObservable;
    }

    public final void e(v1_2 user) {
        // getAndSet runs only when persistence is on, because && stops at a false flag.
        if (a && !m_2.b(user, this.g.getAndSet(user))) {
            try {
                this.f.c(user);
            } catch (Exception e) {
                this.e.d("Failed to persist user info", e);
            }
        }
    }

    static final class a extends l_2 implements d3.l_2 {
        @Override
        public Object k(Object jsonReader) {
            return n((JsonReader) jsonReader);
        }

        public final v1_2 n(JsonReader reader) {
            return ((v1_2.a_2) j).a(reader);
        }

        a(Object userParser) {
            super(1, userParser, v1_2.a_2.class, "fromReader", "fromReader(Landroid/util/JsonReader;)Lcom/bugsnag/android/User;", 0);
        }
    }
}

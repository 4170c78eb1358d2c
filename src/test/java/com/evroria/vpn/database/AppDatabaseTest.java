package com.evroria.vpn.database;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Connection records in vpn.db, through the app's AppDatabase and its ConnectionDao. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    // Room refuses queries on the main thread, so the DAO is called from a worker as the app would.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @After
    public void stop() {
        worker.shutdown();
    }

    @Test
    public void connectionsAreStoredReadBackByRangeAndDeleted() throws Exception {
        ConnectionDao dao = ((AppDatabase) AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())).connectionDao();
        Connection first = new Connection(new Date(1_000L));
        Connection second = new Connection(new Date(5_000L));
        onWorker(() -> { dao.insertAll(first, second, new Connection(new Date(5_000L))); return null; });

        List<Connection> all = onWorker(dao::getAll);
        assertEquals(2, all.size());  // the same timestamp replaces its row
        assertEquals(List.of(first, second), all);
        // BETWEEN takes both ends
        assertEquals(List.of(second), onWorker(() -> dao.findConnection(new Date(5_000L), new Date(9_000L))));

        onWorker(() -> { dao.delete(first); return null; });
        assertEquals(List.of(second), onWorker(dao::getAll));
    }
}

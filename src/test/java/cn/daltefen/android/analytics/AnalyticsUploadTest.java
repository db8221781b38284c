package cn.daltefen.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import cn.daltefen.android.analytics.body.NewLogObject;
import cn.daltefen.android.analytics.database.AnalyticsDatabase;
import cn.daltefen.android.analytics.database.DataLoggerTable;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Events are stored, posted as one batch once sendLogSize is reached, then marked sent. */
@RunWith(RobolectricTestRunner.class)
// the analytics library alone (its own JVM, see pom.xml): App would start it first with the app's own config
@Config(application = Application.class)
public class AnalyticsUploadTest {
    @Test
    public void batchIsPostedAndStoredRowsMarkedSent() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log/batch", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("analytics.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            AnalyticsConfig config = new AnalyticsConfig();
            config.setSendLogSize(2);
            // opened first, so that init's background reload of stored rows is over before we log
            AnalyticsDatabase.getOrCreate(RuntimeEnvironment.getApplication()).getDao().queryAll();
            AnalyticsManager.INSTANCE.init(RuntimeEnvironment.getApplication(), config);
            Thread.sleep(300);

            AnalyticsManager.INSTANCE.log(event("active"), false);
            waitFor(() -> AnalyticsManager.INSTANCE.getDao().queryAll().size() == 1);
            assertTrue(bodies.isEmpty());
            Thread.sleep(300); // lets the first send attempt (below sendLogSize) finish
            AnalyticsManager.INSTANCE.log(event("inactive"), false);

            waitFor(() -> {
                List<DataLoggerTable> rows = AnalyticsManager.INSTANCE.getDao().queryAll();
                return rows.size() == 2 && rows.get(0).getStatus() == 1 && rows.get(1).getStatus() == 1;
            });
            assertEquals(1, bodies.size());
            assertTrue(bodies.get(0).contains("\"active\"") && bodies.get(0).contains("\"inactive\""));
        } finally {
            server.stop(0);
        }
    }

    private static NewLogObject event(String code) {
        NewLogObject logObject = new NewLogObject();
        logObject.setEvent_code(code);
        return logObject;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}

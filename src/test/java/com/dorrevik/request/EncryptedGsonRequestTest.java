/*
 * Runs EncryptedGsonRequest end to end against a local HttpServer. The server records each
 * request's method, URI, SDK_VERSION header and body, then replies with answer. send() queues one
 * request through Volley and waits for either listener. The tests check that parameters leave
 * encrypted in a single data field and that a reply is decrypted and parsed, or rejected.
 */
package com.dorrevik.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dorrevik.db.DatabaseUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EncryptedGsonRequestTest {

    /**
     * Gson fills these fields by their JSON names.
     */
    static class Player {
        String name;
        int level;
    }

    private HttpServer server;
    /**
     * volatile because the server thread reads answer and writes received while the test thread
     * does the opposite.
     */
    private volatile String answer;
    private volatile String received;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which send() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("SDK_VERSION") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object send(String answer) throws InterruptedException {
        this.answer = answer;
        AtomicReference<Object> result = new AtomicReference<>();
        // The query carries a raw space. The test expects it moved into the encrypted params as
        // "b=x+y", with the query gone from the path.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/user?a=1&b=x y";
        Volley.newRequestQueue(RuntimeEnvironment.getApplication())
                .add(new EncryptedGsonRequest<Player>(url, result::set, result::set, Player.class));
        // This polls for at most 500 × 20 ms, about 10 s. Idling the main looper lets Volley
        // deliver its result there, and a timeout returns null.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void encryptedParamsGoOutAndTheDecryptedAnswerComesBack() throws Exception {
        Player player = (Player) send(DatabaseUtil.encryptBody("{\"name\":\"k\",\"level\":3}"));
        assertEquals("k", player.name);
        assertEquals(3, player.level);

        String[] request = received.split(" ");
        assertEquals(List.of("POST", "/user", "492"), List.of(request[0], request[1], request[2]));
        String[] form = request[3].split("&");
        // Exactly one form field must be sent. Its value is URL-encoded Base64, and substring(5)
        // below skips "data=".
        assertTrue(request[3], form.length == 1 && form[0].startsWith("data="));
        String params = DatabaseUtil.decryptBody(URLDecoder.decode(form[0].substring(5), "UTF-8"));
        // Pair order is not fixed, so both orders are accepted; each pair ends with "&".
        assertTrue(params, params.equals("a=1&b=x+y&") || params.equals("b=x+y&a=1&"));
    }

    @Test
    public void anAnswerThatIsNotEncryptedJsonIsAnError() throws Exception {
        // A reply that decrypts but is not JSON must give ParseError.
        assertTrue(send(DatabaseUtil.encryptBody("not json")) instanceof ParseError);
        // A reply that was never encrypted must fail as some other VolleyError, which keeps it
        // apart from a parse failure.
        Object plain = send("{\"name\":\"k\"}");
        assertTrue(plain instanceof VolleyError && !(plain instanceof ParseError));
    }
}

package com.cynono.admob;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Chat lines wait in the chat table until a request to mp3.php has carried them. */
public class ChatTest extends AppTest {

    @Test
    public void aLineWrittenWhileARequestIsOutStaysForTheNextOne() throws Exception {
        // a slow server: each answer waits for the test, and its record7 game (555, 556, ...) shows it has arrived
        Semaphore answer = new Semaphore(0);
        AtomicInteger game = new AtomicInteger(555);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/ai/renju1600/mp3.php", exchange -> {
            answer.acquireUninterruptibly();
            byte[] body = ("{\"one\":\"ok\",\"chat1\":\"1001#Rival#hi#12-01 10:00#JP#0@\",\"menu1\":\"\",\"record7\":\""
                    + game.getAndIncrement() + "@1001@Rival@JP@@0@me@US@H8@0@@1#\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // the start's request is still out, so the menu sends a second one
            start();
            answer.release();
            waitFor(() -> value("SELECT _id FROM online6 WHERE _id=555") != null);
            activity.edit4.setText("hello");
            click(activity.findViewById(R.id.sub4));
            assertEquals("0", value("SELECT up3 FROM chat WHERE content=?", "hello"));
            answer.release();
            waitFor(() -> value("SELECT _id FROM online6 WHERE _id=556") != null);
            assertEquals("0", value("SELECT up3 FROM chat WHERE content=?", "hello"));
        } finally {
            answer.release(10);
            server.stop(0);
        }
    }
}

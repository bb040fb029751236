// Stand-in for the app's game server (a game's server, not rebuilt): one small in-memory HTTP
// server on 127.0.0.1 answering the five URLs the app builds. Nothing is kept after it stops.
// Run: java stubs/server/gameserver/GameServer.java [port]   (default 8080)
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

    static class Player {
        String uid, name = "", country = "";
        long seen;
    }

    static class Game {
        int id;
        String black, white, moves = "";
        long last = System.currentTimeMillis();
        boolean over;
    }

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Integer, Game> games = new LinkedHashMap<>();
    private final Map<String, String> chats = new HashMap<>();
    private final List<String> chatLines = new ArrayList<>();
    private final List<String> endgames = new ArrayList<>();
    private int nextUid = 1001, nextGame = 100001;

    public static HttpServer start(int port) throws IOException {
        GameServer state = new GameServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String reply;
            synchronized (state) {
                reply = state.answer(exchange.getRequestURI().getPath(), query(exchange));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.isEmpty() ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("game server stand-in on http://127.0.0.1:" + port);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private String answer(String path, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "0");
        switch (path) {
            case "/ai/renju1600/mp3.php":
                seen(uid, q.get("name4"), q.get("cn1"));
                for (String line : q.getOrDefault("chat4", "").split("@")) {
                    int i = line.indexOf("9999");
                    if (i >= 0) {
                        Player p = players.get(uid);
                        chatLines.add(uid + "#" + (p == null ? uid : p.name) + "#" + line.substring(i + 4) + "#"
                                + new SimpleDateFormat("MM-dd HH:mm").format(new Date()) + "#"
                                + (p == null ? "" : p.country) + "#" + line.substring(0, i) + "@");
                    }
                }
                return json("one", "ok", "chat1", String.join("", chatLines), "menu1", menu(), "record7", record(uid));
            case "/ai/renju2401/chat.php":
                chats.put(q.getOrDefault("_id", "0"), q.getOrDefault("chat", ""));
                return json("chat", chats.get(q.getOrDefault("_id", "0")));
            case "/ai/renju1600/insert_endgame.php":
                endgames.add(q.getOrDefault("onend1", ""));
                return json("chat", "ok");
            case "/ai/renju1600/test.php":
                if (uid.equals("0")) {
                    uid = "" + nextUid++;
                }
                seen(uid, q.get("name"), q.get("cn"));
                return json("uid", uid, "invite6", invites(uid));
            case "/ai/renju1600/move.php":
                return move(uid, Integer.parseInt(q.getOrDefault("_id", "0")), q.getOrDefault("id2", "0"), q.getOrDefault("xy0", ""));
            default:
                return "";
        }
    }

    private void seen(String uid, String name, String country) {
        if (uid.equals("0")) {
            return;
        }
        Player p = players.computeIfAbsent(uid, k -> new Player());
        p.uid = uid;
        if (name != null && !name.isEmpty()) p.name = name;
        if (country != null && !country.isEmpty()) p.country = country;
        p.seen = System.currentTimeMillis();
    }

    private String name(String uid) {
        Player p = players.get(uid);
        return p == null ? uid : p.name;
    }

    private String country(String uid) {
        Player p = players.get(uid);
        return p == null ? "" : p.country;
    }

    // players seen in the last 10 minutes
    private String menu() {
        StringBuilder b = new StringBuilder();
        long now = System.currentTimeMillis();
        for (Player p : players.values()) {
            if (now - p.seen > 600000) continue;
            List<String> asBlack = new ArrayList<>(), asWhite = new ArrayList<>();
            int last = 0;
            for (Game g : games.values()) {
                if (g.black.equals(p.uid)) asBlack.add("" + g.id);
                if (g.white.equals(p.uid)) asWhite.add("" + g.id);
                if (g.black.equals(p.uid) || g.white.equals(p.uid)) last = g.id;
            }
            b.append(p.country).append('@').append(p.uid).append('@').append((now - p.seen) / 60000).append('@')
                    .append(p.name).append('@').append(last).append('@').append(String.join(",", asBlack)).append('@')
                    .append(String.join(",", asWhite)).append('#');
        }
        return b.toString();
    }

    private String record(String uid) {
        StringBuilder b = new StringBuilder();
        for (Game g : games.values()) {
            if (g.black.equals(uid) || g.white.equals(uid)) {
                b.append(g.id).append('@').append(g.black).append('@').append(name(g.black)).append('@').append(country(g.black))
                        .append("@@").append(g.white).append('@').append(name(g.white)).append('@').append(country(g.white))
                        .append('@').append(g.moves).append('@').append(g.last).append("@@").append(count(g.moves)).append('#');
            }
        }
        return b.toString();
    }

    private String invites(String uid) {
        StringBuilder b = new StringBuilder();
        for (Game g : games.values()) {
            if (!g.over && (g.black.equals(uid) || g.white.equals(uid))) {
                String other = g.black.equals(uid) ? g.white : g.black;
                b.append(g.id).append('@').append(other).append('@').append(name(other)).append('@').append(country(other))
                        .append('@').append(g.moves).append('@').append(g.black).append('@').append(g.white).append('@')
                        .append((System.currentTimeMillis() - g.last) / 1000).append('#');
            }
        }
        return b.toString();
    }

    private String move(String uid, int id, String id2, String xy0) {
        Game g = games.get(id);
        if (id == 0) {
            g = new Game();
            g.id = nextGame++;
            g.black = id2;
            g.white = uid;
            games.put(g.id, g);
        } else if (g != null && !g.over) {
            int n = count(xy0);
            boolean extends1 = n == count(g.moves) + 1 && (g.moves.isEmpty() ? !xy0.contains(",") : xy0.startsWith(g.moves + ","));
            if (extends1 && uid.equals(n % 2 == 1 ? g.black : g.white)) {
                g.moves = xy0;
                g.last = System.currentTimeMillis();
                g.over = five(xy0);
            }
        }
        if (g == null) {
            return json("_id", "0", "xy0", "", "seconds", "0");
        }
        return json("_id", "" + g.id, "xy0", g.moves, "seconds", "" + (System.currentTimeMillis() - g.last) / 1000);
    }

    private static int count(String moves) {
        return moves.isEmpty() ? 0 : moves.split(",").length;
    }

    // five or more in a row through the last stone, in any of the four directions
    static boolean five(String moves) {
        String[] m = moves.split(",");
        int[][] board = new int[15][15];
        int x = 0, y = 0;
        for (int i = 0; i < m.length; i++) {
            x = m[i].charAt(0) - 'A';
            y = Integer.parseInt(m[i].substring(1)) - 1;
            board[x][y] = i % 2 + 1;
        }
        int colour = board[x][y];
        int[][] dirs = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int[] d : dirs) {
            int run = 1;
            for (int s = -1; s <= 1; s += 2) {
                for (int k = 1; ; k++) {
                    int a = x + d[0] * k * s, b = y + d[1] * k * s;
                    if (a < 0 || b < 0 || a > 14 || b > 14 || board[a][b] != colour) break;
                    run++;
                }
            }
            if (run >= 5) return true;
        }
        return false;
    }

    private static String json(String... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":\"");
            for (char c : kv[i + 1].toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 32) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
        return b.append('}').toString();
    }
}

/*
 * Stand-in for JAKIM's e-solat prayer-time service, so that SolatRepository can run here.
 *
 * It computes no prayer times: it answers e-solat's month query
 * (index.php?r=esolatApi/takwimsolat&period=month&zone=CODE) in e-solat's shape, one entry per day of
 * the current month, each with e-solat's Malay date, the Hijri date and the times of a small table of
 * its own. A zone code that is not three letters and two digits gets "NO_RECORD!" and no days.
 *
 * Start: java stubs/esolat/ESolat.java PORT   (listens on 127.0.0.1)
 */
package esolat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.Map;

public final class ESolat {
    private static final String[] MONTHS = {"Jan", "Feb", "Mac", "Apr", "Mei", "Jun", "Jul", "Ogos", "Sep", "Okt", "Nov", "Dis"};
    private static final String[][] TIMES = {
        {"imsak", "05:48:00"}, {"fajr", "05:58:00"}, {"syuruk", "07:08:00"}, {"dhuhr", "13:09:00"},
        {"asr", "16:33:00"}, {"maghrib", "19:07:00"}, {"isha", "20:21:00"}
    };

    private final HttpServer server;

    /** Starts serving on 127.0.0.1:[port]; 0 takes a free port. */
    public ESolat(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/index.php", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (!"esolatApi/takwimsolat".equals(query.get("r")) || !"month".equals(query.get("period"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String zone = query.getOrDefault("zone", "");
        byte[] body = month(zone, LocalDate.now()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String month(String zone, LocalDate today) {
        boolean known = zone.matches("[A-Za-z]{3}[0-9]{2}");
        StringBuilder days = new StringBuilder();
        for (int d = 1; known && d <= today.lengthOfMonth(); d++) {
            LocalDate date = today.withDayOfMonth(d);
            HijrahDate hijri = HijrahDate.from(date);
            if (d > 1) days.append(',');
            days.append(String.format("{\"date\":\"%02d-%s-%04d\",\"hijri\":\"%04d-%02d-%02d\"",
                d, MONTHS[date.getMonthValue() - 1], date.getYear(), hijri.get(ChronoField.YEAR),
                hijri.get(ChronoField.MONTH_OF_YEAR), hijri.get(ChronoField.DAY_OF_MONTH)));
            // Every day gets the same fixed times, unlike e-solat, whose times shift from day to
            // day.
            for (String[] time : TIMES) days.append(",\"").append(time[0]).append("\":\"").append(time[1]).append('"');
            days.append('}');
        }
        return String.format("{\"status\":\"%s\",\"zone\":\"%s\",\"prayerTime\":[%s]}",
            known ? "OK!" : "NO_RECORD!", known ? zone : "", days);
    }

    public static void main(String[] args) throws IOException {
        ESolat esolat = new ESolat(Integer.parseInt(args[0]));
        System.out.println("e-solat stand-in on http://127.0.0.1:" + esolat.port() + "/index.php");
    }
}

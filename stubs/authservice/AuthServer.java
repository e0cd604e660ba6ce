// Stand-in for the real-name authentication service, which can't be had here: a small HTTP server on
// this machine that checks the name and resident ID number that AuthRequest posts to /auth.
// Start it with: java stubs/authservice/AuthServer.java [port]   (the port of R.string.auth_url)
package authservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.HashMap;
import java.util.Map;

public class AuthServer {
    // GB 11643: weights of the first 17 digits, and the check character for each sum mod 11.
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("AuthServer listening on http://127.0.0.1:" + port + "/auth");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/auth", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            byte[] reply = answer(form.getOrDefault("name", ""), form.getOrDefault("idCard", "")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    static String answer(String name, String idCard) {
        if (name.trim().isEmpty()) {
            return reply(false, false, "姓名不能为空");
        }
        LocalDate today = LocalDate.now();
        LocalDate birth = birthDate(idCard.toUpperCase());
        if (birth == null || birth.isAfter(today)) {
            return reply(false, false, "身份证号无效，请核对后重新输入");
        }
        boolean adult = !birth.plusYears(18).isAfter(today);
        return reply(true, adult, adult ? "实名认证成功" : "实名认证成功，您未满18周岁，将受到防沉迷限制");
    }

    // The birth date of a valid 18-character ID number, or null when it is not valid.
    private static LocalDate birthDate(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECKS.charAt(sum % 11) != id.charAt(17)) {
            return null;
        }
        try {
            return LocalDate.parse(id.substring(6, 14), BIRTH);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String reply(boolean success, boolean adult, String message) {
        return "{\"success\":" + success + ",\"adult\":" + adult + ",\"message\":\"" + message + "\"}";
    }
}

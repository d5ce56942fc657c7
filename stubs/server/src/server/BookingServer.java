package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the booking server the app talks to (ApiService and CoreApiService under
 * ApiHost.BaseHttp = "&lt;api.host&gt;/api/"), which is not rebuilt here. It is a small HTTP server
 * on 127.0.0.1 built on the JDK's com.sun.net.httpserver:
 * <ul>
 * <li>POST /api/&lt;path&gt; answers the file data/&lt;path&gt;.json (path exactly as in the @POST
 * annotation), read at request time; every "{{host}}" in it is replaced by {@link #hostUrl()}, so
 * image and page links point back here, and every "{{date+N}}" or "{{date-N}}" by the date N days
 * from today as "yyyy-MM-dd", so dated data (such as low fares) stays in the calendar's range.
 * Without a file it answers a BaseResp with IsSuccess false.</li>
 * <li>POST /api/Login/UserLogin only answers its data file when the company, user name and
 * SHA-hashed password in the body match data/account.json; otherwise it answers the failure
 * "用户名或密码错误".</li>
 * <li>POST /api/user/modifyPassword only answers its data file when the SHA-hashed OldPassword in
 * the body matches the password in data/account.json; otherwise it answers the failure
 * "原密码错误". The stored password does not change.</li>
 * <li>GET /&lt;file&gt; answers data/&lt;file&gt; as it is (images, pages, an update package).</li>
 * </ul>
 * The data folder is the system property "booking.data", or else stubs/server/data found from the
 * working directory (the project root under Maven). Every request is recorded (method, path, body)
 * for tests to read through {@link #requests()} and {@link #lastBody(String)}.
 */
public final class BookingServer {

    private static final String API_PREFIX = "/api/";
    private static final String LOGIN_PATH = "Login/UserLogin";
    private static final String PASSWORD_PATH = "user/modifyPassword";
    private static final String HOST_MARK = "{{host}}";
    private static final Pattern DATE_MARK = Pattern.compile("\\{\\{date([+-]\\d+)}}");

    /**
     * One request as received: the API path as written in the @POST annotation (for a GET, the
     * file path under data/), and the body text.
     */
    public static final class Request {
        private final String method;
        private final String path;
        private final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String getMethod() {
            return method;
        }

        public String getPath() {
            return path;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final HttpServer http;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private BookingServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, or 0 for any free one
     */
    public static BookingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BookingServer server = new BookingServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * @return "http://127.0.0.1:&lt;port&gt;", the value to give the app as the "api.host" property
     */
    public String hostUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * @return a copy of every request received so far, oldest first
     */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * @param path an API path as in the @POST annotation, e.g. "Login/UserLogin"
     * @return the body of the latest request to that path, or null if none came
     */
    public String lastBody(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().equals(path)) {
                    return requests.get(i).getBody();
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String urlPath = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);

            if ("POST".equals(method) && urlPath.startsWith(API_PREFIX)) {
                String path = urlPath.substring(API_PREFIX.length());
                requests.add(new Request(method, path, body));
                send(exchange, 200, "application/json; charset=utf-8",
                        answer(path, body).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method)) {
                String path = urlPath.startsWith("/") ? urlPath.substring(1) : urlPath;
                requests.add(new Request(method, path, body));
                File file = dataFile(path);
                if (file != null && file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8",
                            ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                requests.add(new Request(method, urlPath, body));
                send(exchange, 405, "text/plain; charset=utf-8",
                        ("method not allowed: " + method).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The JSON text answered for an API path: the login or old-password check first, then the data
     * file, then the no-data failure.
     */
    private String answer(String path, String body) throws IOException {
        if (LOGIN_PATH.equals(path)) {
            String account = readText(dataFile("account.json"));
            if (account == null) {
                return failure("no stand-in data for account.json");
            }
            boolean match = equalsIgnoreCase(jsonString(account, "CmpIdOrShortName"), jsonString(body, "CmpIdOrShortName"))
                    && equalsIgnoreCase(jsonString(account, "UserName"), jsonString(body, "UserName"))
                    && equalsIgnoreCase(jsonString(account, "Password"), jsonString(body, "Password"));
            if (!match) {
                return failure("用户名或密码错误");
            }
        } else if (PASSWORD_PATH.equals(path)) {
            String account = readText(dataFile("account.json"));
            if (account == null || !equalsIgnoreCase(jsonString(account, "Password"), jsonString(body, "OldPassword"))) {
                return failure("原密码错误");
            }
        }
        String json = readText(dataFile(path + ".json"));
        if (json == null) {
            return failure("no stand-in data for " + path);
        }
        return dates(json.replace(HOST_MARK, hostUrl()));
    }

    /**
     * Replaces each "{{date+N}}" / "{{date-N}}" with today plus N days, "yyyy-MM-dd".
     */
    private static String dates(String json) {
        Matcher m = DATE_MARK.matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.now().plusDays(Long.parseLong(m.group(1))).toString());
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String failure(String message) {
        return "{\"IsSuccess\":false,\"ErrorCode\":0,\"ErrMsg\":\"" + escape(message) + "\",\"ResultData\":null}";
    }

    /**
     * @return the file under the data folder, or null when the path leaves that folder
     */
    private static File dataFile(String path) throws IOException {
        File dir = dataDir().getCanonicalFile();
        File file = new File(dir, path).getCanonicalFile();
        return file.getPath().startsWith(dir.getPath() + File.separator) ? file : null;
    }

    private static File dataDir() {
        String configured = System.getProperty("booking.data");
        if (configured != null && configured.length() > 0) {
            return new File(configured);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File data = new File(d, "stubs/server/data");
            if (data.isDirectory()) {
                return data;
            }
        }
        return new File(dir, "stubs/server/data");
    }

    private static String readText(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    /**
     * Reads the string value of a top-level key from flat JSON text such as a login body, undoing
     * JSON escapes (gson writes "=" as \u003d, for example).
     *
     * @return the value, or null when the key is absent or its value is not a string
     */
    static String jsonString(String json, String key) {
        if (json == null) {
            return null;
        }
        String quoted = "\"" + key + "\"";
        int at = json.indexOf(quoted);
        while (at >= 0) {
            int i = skipSpace(json, at + quoted.length());
            if (i < json.length() && json.charAt(i) == ':') {
                i = skipSpace(json, i + 1);
                if (i >= json.length() || json.charAt(i) != '"') {
                    return null;
                }
                StringBuilder value = new StringBuilder();
                for (i++; i < json.length(); i++) {
                    char c = json.charAt(i);
                    if (c == '"') {
                        return value.toString();
                    } else if (c == '\\' && i + 1 < json.length()) {
                        char e = json.charAt(++i);
                        switch (e) {
                            case 'b': value.append('\b'); break;
                            case 'f': value.append('\f'); break;
                            case 'n': value.append('\n'); break;
                            case 'r': value.append('\r'); break;
                            case 't': value.append('\t'); break;
                            case 'u':
                                value.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                                i += 4;
                                break;
                            default: value.append(e);
                        }
                    } else {
                        value.append(c);
                    }
                }
                return null;
            }
            at = json.indexOf(quoted, at + 1);
        }
        return null;
    }

    private static int skipSpace(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Starts the server on the port given as first argument (default 18080) and prints its URL.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BookingServer server = start(port);
        System.out.println(server.hostUrl());
    }
}

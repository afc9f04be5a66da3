/*
 * Plain stand-in for the merchant server, which cannot be had and is not rebuilt: a scriptable
 * local server on okhttp's MockWebServer. A test or run tells it the JSON to answer for a path (the
 * part after the web context, such as "partnerlogin" for /kc-business-web/partnerlogin); it records
 * every request (path, query, form fields) and answers 404 for a path it was not told. client() is
 * an OkHttpClient that sends every request to it (http, 127.0.0.1, its port), keeping path and
 * query: hand it to OkHttpUtils.initClient to point the app at this machine.
 */
package merchantserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class MerchantServer {

    /** One request as the server received it. */
    public static class Received {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Form fields; a file part is recorded under its name with its file name. */
        public final Map<String, String> form = new LinkedHashMap<>();
        public String body;

        /** A query parameter or, failing that, a form field. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + form;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, LinkedList<String>> answers = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    public MerchantServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Received r = record(request);
                received.add(r);
                LinkedList<String> queue = answers.get(r.path);
                if (queue == null || queue.isEmpty()) {
                    return new MockResponse().setResponseCode(404);
                }
                String json;
                synchronized (queue) {
                    json = queue.size() > 1 ? queue.removeFirst() : queue.getFirst();
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
            }
        });
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the path with these JSON texts in turn; the last one stays. */
    public MerchantServer answer(String path, String... json) {
        LinkedList<String> queue = new LinkedList<>();
        for (String j : json) {
            queue.add(j);
        }
        answers.put(path, queue);
        return this;
    }

    public OkHttpClient client() {
        final HttpUrl base = server.url("/");
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The requests for a path, oldest first. */
    public List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The last request for a path, or null. */
    public Received last(String path) {
        List<Received> list = received(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL);

    private static Received record(RecordedRequest request) {
        Received r = new Received();
        r.method = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        StringBuilder path = new StringBuilder();
        for (int i = 1; i < segments.size(); i++) {
            path.append(i > 1 ? "/" : "").append(segments.get(i));
        }
        r.path = path.toString();
        for (String name : url.queryParameterNames()) {
            r.query.put(name, url.queryParameter(name));
        }
        r.body = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        try {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : r.body.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    String[] kv = pair.split("=", 2);
                    r.form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            } else if (type != null && type.startsWith("multipart/")) {
                Matcher m = PART.matcher(r.body);
                while (m.find()) {
                    r.form.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return r;
    }
}

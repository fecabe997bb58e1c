// Stands in for the support chat service (the chat library's /visitor/v2 calls), which can't be
// had. It listens on 127.0.0.1 only, keeps the help articles, the conversations and their
// messages, and answers the library's calls from them.
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Under /visitor/v2/{screen}: GET articles answers {"object":"list","data":[...]} (category_id
 * narrows it), GET articles/count {"data":{"data":[{"categoryid","categoryname","count"}]}}, GET articles/search?query=q the articles whose title or content hold q and then
 * {"res_count":n}, GET articles/{id} {"data":article}. POST conversations starts a conversation
 * with the body's question as its first message and answers {"data":{"id":...}}; POST
 * conversations/{id}/messages keeps the message (text, client_message_id, session_id, meta) and
 * answers 204, GET on it {"data":[messages]}; a multipart/form-data POST there (the chat's attachment upload) keeps
 * its text fields and its "file" part as a message with "file":{"name","size","content_type","url"} and answers 204;
 * GET /visitor/v2/{visitor}/conversations/{id}/download?url=u answers the bytes of the file kept under u (404
 * when none); see {@link #addFile}. POST conversations/{id}/feedback keeps the body (feedback,
 * rating) and answers 204; an unknown conversation answers 400 with
 * {"error":{"code":6001}}. GET /{screen}/fetchvisitorconfigurations.ls answers [{"objString":{"form":{...}}}]
 * with the pre-chat form kept ({} for none, the default; see {@link #visitorForm(String)}). GET
 * /{screen}/getvisitortranscript.ls answers the visitor's transcript: the messages of every conversation (it serves
 * one visitor), oldest first, each {"mtype":12,"msgid","sender","dname","time","msg":text} or, for a file,
 * {"mtype":20,...,"msg":{"fName","size","content","url","time"}}; the visitor's own carry a "$" sender. Anything else
 * answers 404 with {"error":{"code":1002}}.
 */
public final class ChatServerStandIn {

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> conversations = new LinkedHashMap<>();
    private final Map<String, JsonObject> feedback = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private String visitorForm = "{}";

    /** Port 0 takes a free port; see {@link #baseUrl()}. */
    public ChatServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes a help article. */
    public synchronized void addArticle(String id, String categoryId, String categoryName, String title, String content) {
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        JsonObject category = new JsonObject();
        category.addProperty("id", categoryId);
        category.addProperty("name", categoryName);
        article.add("category", category);
        article.addProperty("title", title);
        article.addProperty("content", content);
        article.addProperty("created_time", System.currentTimeMillis());
        article.addProperty("modified_time", System.currentTimeMillis());
        articles.put(id, article);
    }

    /** The pre-chat form (a JSON object) the visitor configuration carries from now on; null answers it with a 500 error. */
    public synchronized void visitorForm(String formJson) {
        visitorForm = formJson;
    }

    /** The feedback (feedback, rating) last posted on a conversation; null before any. */
    public synchronized JsonObject feedback(String conversationId) {
        return feedback.get(conversationId);
    }

    /** The ids of the conversations started, oldest first. */
    public synchronized List<String> conversationIds() {
        return new ArrayList<>(conversations.keySet());
    }

    /** The messages kept for a conversation, oldest first. */
    public synchronized List<JsonObject> messages(String conversationId) {
        return new ArrayList<>(conversations.getOrDefault(conversationId, new ArrayList<>()));
    }

    /**
     * Keeps a file the operator sends into a conversation (a message with its "file") and returns the url the
     * message's file is downloaded by.
     */
    public synchronized String addFile(String conversationId, String sender, String name, String contentType, byte[] bytes) {
        JsonObject message = new JsonObject();
        message.addProperty("sender", sender);
        message.addProperty("time", System.currentTimeMillis());
        message.add("file", keepFile(name, contentType, bytes));
        conversations.get(conversationId).add(message);
        return message.getAsJsonObject("file").get("url").getAsString();
    }

    /** Keeps a text the operator sends into a conversation. */
    public synchronized void addMessage(String conversationId, String sender, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("sender", sender);
        message.addProperty("text", text);
        message.addProperty("time", System.currentTimeMillis());
        conversations.get(conversationId).add(message);
    }

    /** The visitor's transcript, as GET getvisitortranscript.ls answers it. */
    private List<JsonObject> transcript() {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> conversation : conversations.entrySet()) {
            int index = 0;
            for (JsonObject message : conversation.getValue()) {
                JsonObject item = new JsonObject();
                item.addProperty("msgid", message.has("client_message_id") ? message.get("client_message_id").getAsString()
                        : conversation.getKey() + "-" + index);
                index++;
                String sender = message.has("sender") ? message.get("sender").getAsString() : "$visitor";
                item.addProperty("sender", sender);
                item.addProperty("dname", sender);
                item.add("time", message.get("time"));
                if (message.has("file")) {
                    JsonObject file = message.getAsJsonObject("file");
                    JsonObject meta = new JsonObject();
                    meta.add("fName", file.get("name"));
                    meta.add("size", file.get("size"));
                    meta.add("content", file.get("content_type"));
                    meta.add("url", file.get("url"));
                    meta.add("time", message.get("time"));
                    item.addProperty("mtype", 20);
                    item.add("msg", meta);
                } else {
                    item.addProperty("mtype", 12);
                    item.add("msg", message.get("text"));
                }
                items.add(item);
            }
        }
        return items;
    }

    /** The bytes kept under a file's url; null for none. */
    public synchronized byte[] file(String url) {
        return files.get(url);
    }

    private JsonObject keepFile(String name, String contentType, byte[] bytes) {
        String url = "file-" + (files.size() + 1);
        files.put(url, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("size", bytes.length);
        file.addProperty("content_type", contentType);
        file.addProperty("url", url);
        return file;
    }

    /** A multipart/form-data body: its text fields, and its "file" part kept as the message's file. */
    private JsonObject multipartMessage(HttpExchange exchange, String contentType) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
        // ISO-8859-1 keeps each byte as one char, so the file part's bytes come back unchanged
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject message = new JsonObject();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (fileName.find()) {
                message.add("file", keepFile(fileName.group(1), type.find() ? type.group(1) : null, value.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name.find()) {
                message.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return message;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // "", "visitor", "v2", screen, resource ...
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.length == 3 && "fetchvisitorconfigurations.ls".equals(path[2]) && "GET".equals(method)) {
                if (visitorForm == null) {
                    error(exchange, 500, 4);
                } else {
                    answer(exchange, 200, "[{\"objString\":{\"form\":" + visitorForm + "}}]");
                }
            } else if (path.length == 3 && "getvisitortranscript.ls".equals(path[2]) && "GET".equals(method)) {
                answer(exchange, 200, gson.toJson(transcript()));
            } else if (path.length < 5 || !"visitor".equals(path[1]) || !"v2".equals(path[2])) {
                error(exchange, 404, 1002);
            } else if ("articles".equals(path[4]) && "GET".equals(method)) {
                articles(exchange, path, query);
            } else if ("conversations".equals(path[4]) && path.length == 5 && "POST".equals(method)) {
                JsonObject body = JsonParser.parseString(readAll(exchange.getRequestBody())).getAsJsonObject();
                String id = "conv-" + (conversations.size() + 1);
                JsonObject first = new JsonObject();
                first.add("text", body.get("question"));
                first.addProperty("time", System.currentTimeMillis());
                conversations.put(id, new ArrayList<>(List.of(first)));
                JsonObject data = new JsonObject();
                data.addProperty("id", id);
                data.add("chat_id", body.get("client_chat_id"));
                answer(exchange, 200, "{\"data\":" + gson.toJson(data) + "}");
            } else if ("conversations".equals(path[4]) && path.length == 7 && "feedback".equals(path[6]) && "POST".equals(method)) {
                if (!conversations.containsKey(path[5])) {
                    error(exchange, 400, 6001);
                } else {
                    feedback.put(path[5], JsonParser.parseString(readAll(exchange.getRequestBody())).getAsJsonObject());
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                }
            } else if ("conversations".equals(path[4]) && path.length == 7 && "messages".equals(path[6])) {
                List<JsonObject> messages = conversations.get(path[5]);
                if (messages == null) {
                    error(exchange, 400, 6001);
                } else if ("POST".equals(method)) {
                    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                    JsonObject message = contentType != null && contentType.startsWith("multipart/form-data")
                            ? multipartMessage(exchange, contentType) : JsonParser.parseString(readAll(exchange.getRequestBody())).getAsJsonObject();
                    message.addProperty("time", System.currentTimeMillis());
                    messages.add(message);
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                } else {
                    answer(exchange, 200, "{\"data\":" + gson.toJson(messages) + "}");
                }
            } else if ("conversations".equals(path[4]) && path.length == 7 && "download".equals(path[6]) && "GET".equals(method)
                    && conversations.containsKey(path[5]) && files.containsKey(param(query, "url"))) {
                byte[] bytes = files.get(param(query, "url"));
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                error(exchange, 404, 1002);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, 4);
        }
    }

    private void articles(HttpExchange exchange, String[] path, String query) throws IOException {
        if (path.length == 5) {
            String category = param(query, "category_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject article : articles.values()) {
                if (category == null || category.equals(article.getAsJsonObject("category").get("id").getAsString())) {
                    list.add(article);
                }
            }
            answer(exchange, 200, "{\"object\":\"list\",\"data\":" + gson.toJson(list) + "}");
        } else if ("count".equals(path[5])) {
            // the categories with their number of articles: {"data":{"data":[{"categoryid","categoryname","count"}]}}
            Map<String, JsonObject> counts = new LinkedHashMap<>();
            for (JsonObject article : articles.values()) {
                JsonObject category = article.getAsJsonObject("category");
                JsonObject count = counts.computeIfAbsent(category.get("id").getAsString(), id -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("categoryid", id);
                    row.addProperty("categoryname", category.get("name").getAsString());
                    row.addProperty("count", 0);
                    return row;
                });
                count.addProperty("count", count.get("count").getAsInt() + 1);
            }
            answer(exchange, 200, "{\"data\":{\"data\":" + gson.toJson(counts.values()) + "}}");
        } else if ("search".equals(path[5])) {
            String text = String.valueOf(param(query, "query")).toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (JsonObject article : articles.values()) {
                if ((article.get("title").getAsString() + " " + article.get("content").getAsString()).toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(article);
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("res_count", found.size());
            found.add(count);
            answer(exchange, 200, gson.toJson(found));
        } else if (articles.containsKey(path[5])) {
            answer(exchange, 200, "{\"data\":" + gson.toJson(articles.get(path[5])) + "}");
        } else {
            error(exchange, 404, 1002);
        }
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void error(HttpExchange exchange, int status, int code) throws IOException {
        answer(exchange, status, "{\"error\":{\"code\":" + code + ",\"message\":\"" + (code == 6001 ? "conversation not found" : "invalid request") + "\"}}");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java chatserver.ChatServerStandIn [port], 8080 by default. */
    public static void main(String[] args) throws IOException {
        ChatServerStandIn standIn = new ChatServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        standIn.start();
        System.out.println("listening on " + standIn.baseUrl());
    }
}

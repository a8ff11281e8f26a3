// Part of the backend's stand-in: the state it keeps in memory, loaded at start from the files in
// stubs/server/data (setting `stub.data` names another folder), one or more tables a file. Each
// table is a list of JSON objects whose fields are named as the app's beans name them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile (also written to the log). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Signed-in sessions: token → accountId. */
    public final Map<String, String> tokens = new HashMap<>();

    static State load() {
        State state = new State();
        state.reset();
        return state;
    }

    /** Back to the starting state of the data file, as after a restart. */
    public synchronized void reset() {
        State state = this;
        tables.clear();
        smsCodes.clear();
        tokens.clear();
        File folder = new File(System.getProperty("stub.data", "stubs/server/data"));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no stub data in " + folder.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    List<JsonObject> rows = state.table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("stub data " + file, e);
            }
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The signed-in account of the request, or null when its token is unknown. */
    public JsonObject account(StubServer.Request request) {
        String accountId = request.token == null ? null : tokens.get(request.token);
        return accountId == null ? null : find("accounts", "accountId", accountId);
    }

    /** The driver of the signed-in account, or null. */
    public JsonObject driver(StubServer.Request request) {
        JsonObject account = account(request);
        return account == null ? null : find("drivers", "accountId", account.get("accountId").getAsString());
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}

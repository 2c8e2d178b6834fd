// Stand-in for the realtime database server: an in-memory tree read from the JSON file
// named by the system property "database.json" (absent property or file: an empty tree).
package database;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import node.Node;

public class Database {
    private static final Database INSTANCE = new Database();

    public static Database getInstance() {
        return INSTANCE;
    }

    // The file is read anew on each call, so tests can reseed the tree.
    public DatabaseRef getReference() {
        return new DatabaseRef(load(), "");
    }

    private static Node load() {
        String name = System.getProperty("database.json");
        if (name == null || !new File(name).isFile()) {
            return toNode(null);
        }
        try {
            String text = new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
            return toNode(new JSONTokener(text).nextValue());
        } catch (Exception e) {
            throw new RuntimeException("Cannot read database file " + name, e);
        }
    }

    private static Node toNode(Object json) {
        Map<String, Node> children = new LinkedHashMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(children, key, toNode(object.opt(key)));
            }
            return new Node(null, children);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                putChild(children, String.valueOf(i), toNode(array.opt(i)));
            }
            return new Node(null, children);
        }
        if (json == null || json == JSONObject.NULL) {
            return new Node(null, children);
        }
        if (json instanceof Integer) {
            json = ((Integer) json).longValue();
        }
        return new Node(json, children);
    }

    // Empty children (nulls, empty objects) are left out, as the server does.
    private static void putChild(Map<String, Node> children, String key, Node child) {
        if (!child.isEmpty()) {
            children.put(key, child);
        }
    }
}

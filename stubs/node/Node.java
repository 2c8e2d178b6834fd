// Stand-in for the realtime database's node type: a leaf value or a map of named children.
package node;

import java.util.LinkedHashMap;
import java.util.Map;

import path.Path;

public class Node {
    public final Object value;
    public final Map<String, Node> children;

    public Node(Object value, Map<String, Node> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public Node getChild(Path path) {
        Node node = this;
        for (String key : path.keys) {
            node = node.children.get(key);
            if (node == null) {
                return new Node(null, new LinkedHashMap<>());
            }
        }
        return node;
    }

    public Object getValue() {
        if (value != null || children.isEmpty()) {
            return value;
        }
        // Always builds a map, whereas the real database returns a list when the child keys are
        // array indices.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> entry : children.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getValue());
        }
        return map;
    }
}

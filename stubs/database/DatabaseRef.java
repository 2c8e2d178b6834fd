// Stand-in for the realtime database's reference: a path in the in-memory tree.
package database;

import android.os.Handler;
import android.os.Looper;

import node.IndexedNode;
import node.Node;
import path.Path;
import snapshot.DataSnapshot;

public class DatabaseRef {
    private final Node root;
    private final String path;

    DatabaseRef(Node root, String path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseRef child(String name) {
        return new DatabaseRef(root, path + "/" + name);
    }

    /**
     * Delivers one snapshot only, whereas the real listener fires again on every change.
     */
    public void addListener(ValueListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(IndexedNode.from(root.getChild(new Path(path))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}

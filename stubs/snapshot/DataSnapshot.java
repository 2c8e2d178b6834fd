// Stand-in for the realtime database's snapshot: the node read at a reference.
package snapshot;

import database.DatabaseRef;
import node.IndexedNode;

public class DataSnapshot {
    public final IndexedNode node;
    public final DatabaseRef ref;

    public DataSnapshot(IndexedNode node, DatabaseRef ref) {
        this.node = node;
        this.ref = ref;
    }
}

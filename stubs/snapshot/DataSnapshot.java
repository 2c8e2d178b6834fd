// Stand-in for the realtime database's snapshot: the node read at a reference.
package snapshot;

import node.IndexedNode;

public class DataSnapshot {
    public final IndexedNode node;

    public DataSnapshot(IndexedNode node) {
        this.node = node;
    }
}

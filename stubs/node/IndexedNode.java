// Stand-in for the realtime database's indexed node: a wrapper holding a node.
package node;

public class IndexedNode {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }
}

// Stand-in for the realtime database's path type: a '/'-separated path split into its keys.
package path;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public final List<String> keys = new ArrayList<>();

    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}

// Stand-in for the ad SDK's request configuration builder: a list of test device ids.
package o5;

import java.util.ArrayList;
import java.util.List;

public class d2_2 {
    public final List<String> d = new ArrayList<>();
}

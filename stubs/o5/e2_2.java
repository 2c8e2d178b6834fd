// Stand-in for the ad SDK's request configuration: the test device ids taken from its builder.
package o5;

import java.util.ArrayList;
import java.util.List;

public class e2_2 {
    public final List<String> testDeviceIds;

    public e2_2(d2_2 builder) {
        this.testDeviceIds = new ArrayList<>(builder.d);
    }
}

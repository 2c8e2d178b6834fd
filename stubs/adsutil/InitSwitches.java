// Stand-in for the ad SDK's threaded-init switches: both are off.
package adsutil;

public class InitSwitches {
    public static final Switch background = new Switch(Boolean.FALSE);
    public static final Switch secondary = new Switch(Boolean.FALSE);

    public static final class Switch {
        public final Boolean value;

        public Switch(Boolean value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}

// Stand-in for the ad SDK's client configuration: a reader that gives a flag's value.
package adsclient;

import adsutil.AdFlags;

public class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(AdFlags.Flag flag) {
            return flag.value;
        }
    }
}

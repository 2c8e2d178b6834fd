// Stand-in for the ad SDK's ad request and its builder; the request carries no options.
package ads;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }

    public static final class AdRequestBuilder {
        public AdRequestBuilder() {
        }
    }
}

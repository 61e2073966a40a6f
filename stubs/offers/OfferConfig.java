// Stand-in for the CPX offer-wall SDK: plain.
package offers;

public class OfferConfig {
    public OfferConfig(String appId, String userId, String hash, StyleSettings style) {}
}

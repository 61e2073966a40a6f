// Stand-in for the CPX offer-wall SDK: plain.
package offers;

public class OfferRequest {
    public OfferRequest(OfferConfig config) {}
}

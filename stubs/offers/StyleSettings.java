// Stand-in for the CPX offer-wall SDK: plain.
package offers;

public class StyleSettings {
    public StyleSettings(WidgetPosition position, String colorHex) {}
}

// Stand-in for the CPX offer-wall SDK: plain.
package offers;

public enum WidgetStyle {
    DEFAULT
}

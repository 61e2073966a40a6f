// Stand-in for the CPX offer-wall SDK: plain.
package offers;

public class WidgetConfig {
    public final Builder b;

    WidgetConfig(Builder builder) {
        this.b = builder;
    }

    public static class Builder {
        public int textColor;
        public int backgroundColor;
        public int accentColor;
        public int subtitleColor;
        public int hintColor;
        public int linkColor;
        public int height;
        public float cornerRadius;
        public WidgetStyle style = WidgetStyle.DEFAULT;
        public boolean enabled = true;

        public WidgetConfig build() {
            return new WidgetConfig(this);
        }
    }
}

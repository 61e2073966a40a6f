package indicator;

/** How the slider's page indicator moves between dots. */
public enum IndicatorAnimationType {
    WORM
}

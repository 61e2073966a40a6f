package transform;

/** How one slide gives way to the next. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}

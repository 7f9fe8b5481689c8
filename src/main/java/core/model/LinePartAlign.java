package core.model;

/**
 * The side of its width that a LinePart's text keeps to.
 * @see LinePart
 */
public enum LinePartAlign {
    /**
     * LEFT pads after the text and RIGHT pads before it.
     */
    LEFT,
    RIGHT
}

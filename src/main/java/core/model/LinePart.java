package core.model;

/**
 * A piece of a printed line: its text and the width in characters that it fills.<br>
 * It stands RIGHT unless its align is set.
 * @see Line
 * @see LinePartAlign
 */
public class LinePart {

    /* --- Fields --- */
    private final String text;
    private final int length;
    /**
     * RIGHT means the padding goes before the text.
     */
    private LinePartAlign align = LinePartAlign.RIGHT;

    /* --- Constructors --- */

    /**
     * Creates new line part.
     * @param text part's text
     * @param length width in characters that the part fills
     */
    public LinePart(String text, int length) {
        this.text = text;
        // The width is not checked here. Line rejects a part whose text is longer, and a null text
        // fails there on length().
        this.length = length;
    }

    /* --- Getters --- */

    /**
     * Returns part's text.
     * @return part's text
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the width in characters that the part fills.
     * @return part's width
     */
    public int getLength() {
        return length;
    }

    /**
     * Returns the side that the text keeps to.
     * @return part's align
     */
    public LinePartAlign getAlign() {
        return align;
    }

    /* --- Setters --- */

    /**
     * Sets the side that the text keeps to.
     * @param align part's new align
     */
    public void setAlign(LinePartAlign align) {
        // A Line keeps its parts, so changing the align afterwards changes that line's printout.
        this.align = align;
    }
}

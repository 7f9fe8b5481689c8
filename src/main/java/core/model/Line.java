package core.model;

import core.model.exception.TooManyCharInLineException;

/**
 * A printed line made of parts, each padded with spaces to its width.
 * @see LinePart
 */
public class Line {

    /* --- Fields --- */
    private final LinePart[] parts;

    /* --- Constructors --- */

    /**
     * Creates new line.
     * @param parts line's parts, in order
     * @throws TooManyCharInLineException when a part's text is longer than its width
     */
    public Line(LinePart... parts) throws TooManyCharInLineException {
        // Every part is checked before the array is kept, so a Line is never built with text wider
        // than its part. Text exactly as long as its width fits.
        for (LinePart part : parts) {
            if (part.getText().length() > part.getLength()) {
                throw new TooManyCharInLineException("'" + part.getText() + "' is longer than "
                        + part.getLength() + " characters");
            }
        }
        this.parts = parts;
    }

    /* --- Overrides methods --- */

    /**
     * Returns each part padded with spaces to its width, on the side away from its align, joined
     * and ended with '\n'.
     * @return line's text
     */
    @Override
    public String toString() {
        StringBuilder aux = new StringBuilder();
        for (LinePart part : parts) {
            // A LEFT part of width 21 gives "%-21s", so "Milk" is followed by 17 spaces. A RIGHT
            // part of width 10 gives "%10s", with the spaces before the text.
            String format = "%" + (part.getAlign() == LinePartAlign.LEFT ? "-" : "") + part.getLength() + "s";
            aux.append(String.format(format, part.getText()));
        }
        return aux.append('\n').toString();
    }
}

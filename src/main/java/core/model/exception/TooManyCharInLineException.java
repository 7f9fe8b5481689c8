package core.model.exception;

/**
 * Thrown when a line part's text is longer than its width.
 * @see core.model.Line
 */
public class TooManyCharInLineException extends Exception {

    /**
     * Creates new exception.
     * @param message what does not fit
     */
    public TooManyCharInLineException(String message) {
        // This is a checked exception, so every caller that builds a Line must catch or declare
        // it.
        super(message);
    }
}

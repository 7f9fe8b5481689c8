package product.storage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class WriteFileHelper {

    /**
     * Writes <b>text</b> to <b>file</b>, replacing what was there.
     * @param file file to write
     * @param text file's new content
     * @param error printed with the exception's message when writing fails
     * @return true when written, otherwise false
     */
    public static boolean writeFile(File file, String text, String error) {
        // FileWriter empties the file before writing. The writer is closed whether or not the
        // write succeeds.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            // The caller only gets false; the cause goes to stderr.
            System.err.println(error);
            System.err.println(e.getMessage());
            return false;
        }
    }
}

/*
 * Reads a whole text file into a string, one char at a time, through FileReader with the default
 * charset.
 */
package product.storage;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ReadFileHelper {

    public static final int EOF = -1;

    public static String readFile(File file, String error) {
        // Returns null only for a null or missing file; on a read error both messages are printed
        // and the text read so far, possibly empty, is returned.
        if (file != null && file.exists()) {
            StringBuilder aux = new StringBuilder();
            try (FileReader reader = new FileReader(file)) {
                int c = reader.read();
                while (c != EOF) {
                    aux.append((char) c);
                    c = reader.read();
                }
            } catch (IOException e) {
                System.err.println(error);
                System.err.println(e.getMessage());
            }
            return aux.toString();
        }
        return null;
    }
}

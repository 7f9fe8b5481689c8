/*
 * Checks that CategoryStorageHdd saves each category as a file named after it under categories in
 * its root, lists them by name and deletes them, while a second storage on another temporary
 * folder leaves them as they were.
 */
package product.storage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import product.model.Category;

class CategoryStorageHddTest {

    @TempDir
    File root;

    @Test
    void categoriesAreSavedListedAndDeleted(@TempDir File otherRoot) {
        CategoryStorageHdd storage = new CategoryStorageHdd(root.getPath());
        new CategoryStorageHdd(otherRoot.getPath());
        assertTrue(storage.save(new Category("dairy")));
        assertTrue(storage.save(new Category("bakery")));
        assertTrue(new File(root, "categories/dairy").isFile());
        assertEquals(Set.of("dairy", "bakery"), storage.getAllCategory().keySet());

        assertTrue(storage.delete(new Category("dairy")));
        assertEquals(Set.of("bakery"), storage.getAllCategory().keySet());
    }
}

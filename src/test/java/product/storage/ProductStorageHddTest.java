/*
 * Checks ProductStorageHdd, which keeps each product in a folder products/<id> under its root:
 * saving, reading back with categories, saving again, deleting, and skipping or defaulting damaged
 * folders. A second storage built on another temporary folder leaves the first one's contents as
 * they were.
 */
package product.storage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import product.model.Product;

class ProductStorageHddTest {

    @TempDir
    File root;

    @Test
    void productsAreSavedReadAndDeleted(@TempDir File otherRoot) {
        ProductStorageHdd storage = new ProductStorageHdd(root.getPath());
        new ProductStorageHdd(otherRoot.getPath());
        Product milk = new Product("Milk", "p1", 4f, true, null);
        milk.addCategory("dairy");
        milk.addCategory("food");
        assertTrue(storage.save(milk));
        assertTrue(storage.save(new Product("Bread", "p2", 2.5f, false, null)));
        // Categories are stored in categories.txt inside the product's id folder.
        assertTrue(new File(root, "products/p1/categories.txt").isFile());

        Set<Product> products = storage.getAllProducts();
        assertEquals(Set.of(milk, new Product("Bread", "p2", 2.5f, false, null)), products);
        Product read = products.stream().filter(milk::equals).findFirst().orElseThrow();
        assertEquals("Milk", read.getName());
        assertEquals(4f, read.getPrice());
        assertEquals(Set.of("dairy", "food"), read.getCategories().keySet());

        milk.removeCategory(milk.getCategories().get("dairy"));
        milk.removeCategory(milk.getCategories().get("food"));
        // Saving again after removing both categories writes an empty category list, so the
        // product read back has none.
        assertTrue(storage.save(milk));
        read = storage.getAllProducts().stream().filter(milk::equals).findFirst().orElseThrow();
        assertTrue(read.getCategories().isEmpty());

        assertTrue(storage.delete(milk));
        assertFalse(new File(root, "products/p1").exists());
        // Once the folder is gone, a second delete returns false.
        assertFalse(storage.delete(milk));
        assertEquals(1, storage.getAllProducts().size());
    }

    @Test
    void missingPriceFileIsSkippedAndBadPriceReadsAsZero() {
        ProductStorageHdd storage = new ProductStorageHdd(root.getPath());
        File noPrice = new File(root, "products/p1");
        // mkdir succeeds only if products already exists, which the storage constructor has made.
        assertTrue(noPrice.mkdir());
        WriteFileHelper.writeFile(new File(noPrice, ProductStorageHdd.PRODUCT_NAME_FILE), "Milk", "");
        File badPrice = new File(root, "products/p2");
        assertTrue(badPrice.mkdir());
        WriteFileHelper.writeFile(new File(badPrice, ProductStorageHdd.PRODUCT_NAME_FILE), "Bread", "");
        WriteFileHelper.writeFile(new File(badPrice, ProductStorageHdd.PRODUCT_PRICE_FILE), "cheap", "");

        Set<Product> products = storage.getAllProducts();
        // p1 has a name but no price file and is left out; p2's price "cheap" does not parse and
        // reads as 0.
        assertEquals(1, products.size());
        Product read = products.iterator().next();
        assertEquals("p2", read.getProductId());
        assertEquals(0f, read.getPrice());
    }
}

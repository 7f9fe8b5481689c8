/*
 * Checks Product's update, which copies only from a product with the same id, and its category
 * map, keyed by name, with adding, replacing, removing and the MAX_COUNT_CATEGORY limit.
 */
package product.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProductTest {

    @Test
    void updateCopiesOnlyFromSameId() {
        Product product = new Product("Milk", "p1", 4f, false, "milk.png");
        product.update(new Product("Bread", "p2", 2f, true, null));
        assertEquals("Milk", product.getName());
        assertEquals(4f, product.getPrice());

        // With the same id p1, name, price and own flag are copied, while the image path stays
        // milk.png though the new product has none.
        product.update(new Product("Fresh milk", "p1", 5f, true, null));
        assertEquals("Fresh milk", product.getName());
        assertEquals(5f, product.getPrice());
        assertTrue(product.isOwnProduct());
        assertEquals("milk.png", product.getImagePath());
    }

    @Test
    void categoriesAreAddedReplacedAndRemoved() {
        Product product = new Product("Milk", "p1", 4f, false, null);
        Category dairy = new Category("dairy");
        assertTrue(product.addCategory(dairy));
        assertTrue(product.addCategory("food"));
        assertFalse(product.addCategory("dairy"));

        // A new Category with the same name is not the stored object, so removing it fails and the
        // map still holds dairy.
        assertFalse(product.removeCategory(new Category("dairy")));
        assertSame(dairy, product.getCategories().get("dairy"));

        Category newDairy = new Category("dairy");
        // updateCategory replaces the entry of the same name and fails for a name not present.
        assertTrue(product.updateCategory(newDairy));
        assertFalse(product.updateCategory(new Category("fresh")));
        assertTrue(product.removeCategory(newDairy));
        assertEquals(2, product.getCategories().size());
    }

    @Test
    void addCategoryStopsAtMaxCount() {
        Product product = new Product("Milk", "p1", 4f, false, null);
        for (int i = 0; i < Product.MAX_COUNT_CATEGORY; i++) {
            assertTrue(product.addCategory("c" + i));
        }
        assertFalse(product.addCategory("one more"));
        assertEquals(Product.MAX_COUNT_CATEGORY, product.getCategories().size());
    }
}

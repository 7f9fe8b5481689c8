/*
 * Checks ProductList on Milk (p1, 4) and Bread (p2, 2.5): merging and removing counts, setting
 * counts with and without removal allowed, copying, clearing, the id:count text form, the printout
 * and rejected counts, each time with the total price.
 */
package product.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ProductListTest {

    private final Product milk = new Product("Milk", "p1", 4f, false, null);
    private final Product bread = new Product("Bread", "p2", 2.5f, false, null);

    private ProductList listOf(int milkCount, int breadCount) {
        ProductList list = new ProductList();
        list.addProductToList(milk, milkCount);
        list.addProductToList(bread, breadCount);
        return list;
    }

    @Test
    void addingMergesCountsByIdAndKeepsTotal() {
        ProductList list = new ProductList();
        list.addProductToList(milk);
        // Another object with id p1 adds to milk's count, 1 + 2 = 3, instead of making a new
        // entry.
        list.addProductToList(new Product("Milk", "p1", 4f, false, null), 2);
        ProductList source = listOf(1, 2);
        source.updateProductCount(milk, 0);
        // Merging source's zero milk count adds nothing and does not throw, so the total is 3 × 4
        // + 2 × 2.5 = 17.
        list.addProductsToList(source);
        assertEquals(Map.of(milk, 3, bread, 2), list.getProducts());
        assertEquals(17f, list.getPrice());
    }

    @Test
    void removingLowersCountsAndKeepsZero() {
        ProductList list = listOf(3, 2);
        list.removeProductFromList(milk);
        list.removeProductFromList(milk, 2);
        ProductList toRemove = new ProductList();
        toRemove.addProductToList(bread);
        list.removeProductsFromList(toRemove);
        // Milk brought down to 0 stays in the map while removal is not allowed, and the total is 1
        // × 2.5.
        assertEquals(Map.of(milk, 0, bread, 1), list.getProducts());
        assertEquals(2.5f, list.getPrice());
    }

    @Test
    void countsAreUpdatedClearedAndCopied() {
        ProductList list = listOf(1, 3);
        list.updateProductCount(milk, 4);
        list.updateProductCount(bread, 2);
        assertEquals(Map.of(milk, 4, bread, 2), list.getProducts());
        assertEquals(21f, list.getPrice());

        // The copy is taken at milk 4 and bread 2 (4 × 4 + 2 × 2.5 = 21), and later changes to
        // list leave it as it was.
        ProductList copy = (ProductList) list.copy();
        list.updateProductCount(milk, 0);
        assertEquals(Map.of(milk, 0, bread, 2), list.getProducts());
        assertEquals(5f, list.getPrice());
        list.allowRemove(true);
        // Only after allowRemove(true) does a count of 0 drop the entry, and milk, set to 0
        // before, stays.
        list.updateProductCount(bread, 0);
        assertEquals(Map.of(milk, 0), list.getProducts());

        assertEquals(Map.of(milk, 4, bread, 2), copy.getProducts());
        assertEquals(21f, copy.getPrice());
        copy.clearProductList();
        assertTrue(copy.getProducts().isEmpty());
        assertEquals(0f, copy.getPrice());
    }

    @Test
    void textFormIsReadBackForKnownIds() {
        ProductList list = listOf(2, 5);
        assertEquals(Set.of("p1:2", "p2:5"), Set.of(list.convertToString().split(",")));

        // Expects milk 3 and bread 0 back, with no entry for p9, so the total is 3 × 4 = 12.
        ProductList read = (ProductList) list.reverseString("p1:3,p9:1,p2,p2:1:1,p2:0");
        assertEquals(Map.of(milk, 3, bread, 0), read.getProducts());
        assertEquals(12f, read.getPrice());
    }

    @Test
    void printoutHasAlignedLinesForCountsAboveZero() {
        ProductList list = listOf(5, 1);
        list.updateProductCount(bread, 0);
        list.addProductToList(new Product("Name longer than twenty-one", "p3", 1f, false, null));
        // Milk prints as a left name 21 wide and a right price-and-count 10 wide, then its id in
        // 31; bread at 0 gets no line, nor does the 27-character name, wider than 21.
        assertEquals(String.format("%-21s%10s\n%-31s\n\n", "Milk", "4.0$x5", "p1"), list.toString());
    }

    @Test
    void badCountsThrow() {
        ProductList list = listOf(1, 1);
        assertThrows(IllegalArgumentException.class, () -> list.addProductToList(milk, 0));
        assertThrows(IllegalArgumentException.class, () -> list.removeProductFromList(milk, 2));
        assertThrows(IllegalArgumentException.class, () -> list.updateProductCount(bread, -1));
        assertEquals(Map.of(milk, 1, bread, 1), list.getProducts());
        assertEquals(6.5f, list.getPrice());
    }
}

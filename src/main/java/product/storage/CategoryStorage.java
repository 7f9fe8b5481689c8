/*
 * Contract for listing categories keyed by name, and saving or deleting one.
 */
package product.storage;

import java.util.HashMap;

import product.model.Category;

public interface CategoryStorage {
    HashMap<String,Category> getAllCategory();
    boolean save(Category category);
    boolean delete(Category category);
}

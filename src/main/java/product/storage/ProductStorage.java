/*
 * Contract for loading all stored products as a set, and saving or deleting one.
 */
package product.storage;

import java.util.Set;

import product.model.Product;

public interface ProductStorage {
    Set<Product> getAllProducts();
    boolean save(Product product);
    boolean delete(Product product);
}

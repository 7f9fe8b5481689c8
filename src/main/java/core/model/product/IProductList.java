package core.model.product;

import java.util.HashMap;

/**
 * A list of products with their counts.
 */
public interface IProductList {

    /**
     * Returns all products of the list with their count.
     * @return products
     */
    HashMap<IProduct, Integer> getProducts();

    /**
     * Sets the count of <b>product</b> in the list to <b>count</b>.
     * @param product will be updated
     * @param count new count of the product
     * @throws IllegalArgumentException when the count can't be set
     */
    void updateProductCount(IProduct product, int count) throws IllegalArgumentException;
}

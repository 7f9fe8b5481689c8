package core.model.product;

/**
 * A product as the rest of the program sees it: its name, unique id, price and whether it is the
 * company's own.
 */
public interface IProduct {

    /**
     * Returns product's name.
     * @return product's name
     */
    String getName();

    /**
     * Returns product's unique id.
     * @return product's id
     */
    String getProductId();

    /**
     * Returns product's price.
     * @return product's price
     */
    float getPrice();

    /**
     * Returns true if it's product from our company, otherwise false.
     * @return product's type
     */
    boolean isOwnProduct();
}

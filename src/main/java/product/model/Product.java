package product.model;

import core.model.product.IProduct;

import java.util.HashMap;
import java.util.Objects;

/**
 * Products have:<br>
 * - name<br>
 * - productId<br>
 * - categories<br>
 * - price<br>
 * - imagePath<br>
 * - ownProduct<br>
 * It's contain information about product.
 * @see Category
 * @see java.util.HashMap
 * @see IProduct
 */
public class Product implements IProduct {

    /* --- Constants --- */
    public static final int MAX_COUNT_CATEGORY = 5;

    /* --- Properties --- */
    private final String productId;

    /* --- Fields --- */
    private String name;
    /**
     * Keyed by category name, so two categories with the same name cannot both be stored; at most
     * MAX_COUNT_CATEGORY entries are added through addCategory.
     */
    private final HashMap<String, Category> categories = new HashMap<>();
    private float price;
    private String imagePath;
    private boolean ownProduct;

    /* --- Constructors --- */

    /**
     * Creates new product
     * @param name product's name
     * @param productId product's unique id
     * @param price product's price
     * @param ownProduct true if it's product from our company
     * @param imagePath product's image path
     * @see Product
     * @see Category
     * @see HashMap
     */
    public Product(String name, String productId, float price, boolean ownProduct, String imagePath) {
        this.name = name;
        this.productId = productId;
        this.price = price;
        this.ownProduct = ownProduct;
        this.imagePath = imagePath;
    }

    /* --- Methods --- */
    public void update(IProduct product){
        // Only a product with the same id is copied; any other id leaves this object unchanged.
        // Categories and the image path are never copied here.
        if (productId.equals(product.getProductId())){
            this.name = product.getName();
            this.price = product.getPrice();
            this.ownProduct = product.isOwnProduct();
        }
    }

    /* --- Getters --- */

    /**
     * Returns product's name.
     * @return product's name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns product's categories.
     * @return product's categories.
     */
    public HashMap<String, Category> getCategories() {
        // Returns the live map, so changes by callers bypass the MAX_COUNT_CATEGORY limit in
        // addCategory.
        return categories;
    }

    /**
     * Returns product's unique id
     * @return product's id
     */
    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Returns product's price
     * @return product's price
     */
    @Override
    public float getPrice() {
        return price;
    }

    /**
     * Returns true if it's product from our company, otherwise(product from other company) false
     * @return product's type
     */
    @Override
    public boolean isOwnProduct() {
        return ownProduct;
    }

    /**
     * Returns product's image path.
     * @return product's image path
     */
    public String getImagePath() {
        return imagePath;
    }

    /* --- Setters --- */

    /**
     * Sets product's name.
     * @param name product's new name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets product's price
     * @param price product's new price
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Sets product's image path
     * @param imagePath product's new image path
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /* --- Overrides methods --- */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Product)) return false;
        Product product = (Product) o;
        // Equality and hashCode depend only on productId, so two objects with different names or
        // prices count as one key in a HashMap or HashSet.
        return productId.equals(product.productId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId);
    }

    /* --- Category methods --- */

    /**
     * Updates product's category,
     * It's using category's name to put it in HashMap.<br>
     * Returns true if a category with the same name was replaced, otherwise false.
     *
     * @param category updated category
     * @return true if a category with the same name was replaced, otherwise false
     * @see Category
     * @see java.util.HashMap
     */
    public boolean updateCategory(Category category) {
        // Unlike addCategory, this path has no size limit and can push the map past
        // MAX_COUNT_CATEGORY when the name is new.
        return categories.put(category.getName(), category) != null;
    }

    /**
     * Creates category with <b>categoryName</b> then add it to product's categories.<br/>
     * Returns true if category is added, otherwise false.
     * @param categoryName product's categoryName
     * @return true if category is added, otherwise false
     * @see Category
     * @see IProduct
     * @see Product#addCategory(Category)
     */
    public boolean addCategory(String categoryName) {
        return addCategory(new Category(categoryName));
    }

    /**
     * Add <b>category</b> to product's categories if it's not already added.<br/>
     * Max number of product's categories is <b>5</b>.<br/>
     * Returns true if category is added, otherwise false.
     * @param category product's category
     * @return true if category is added, otherwise false
     * @see Category
     * @see IProduct
     */
    public boolean addCategory(Category category) {
        // The limit is checked before the duplicate test, so a full product returns false even for
        // a name it already has.
        if (categories.size() == MAX_COUNT_CATEGORY)
            return false;
        if (!categories.containsKey(category.getName())) {
            categories.put(category.getName(), category);
            return true;
        }
        return false;
    }

    /**
     * Removes <b>category</b> from product's categories.
     * Returns true if category is removed, otherwise false.
     * @param category product's category
     * @return true if category is removed, otherwise false
     * @see Category
     * @see IProduct
     */
    public boolean removeCategory(Category category) {
        // Removes only when the stored value equals the given category, so a different object with
        // the same name may be left in place.
        return categories.remove(category.getName(), category);
    }
}

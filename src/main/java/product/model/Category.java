package product.model;

/**
 * Products' category, known by its name.
 * @see Product
 */
public class Category {

    /* --- Fields --- */
    private final String name;

    /* --- Constructors --- */

    /**
     * Creates new category.
     * @param name category's name
     */
    public Category(String name) {
        // Category defines no equals, so two categories with one name are different objects.
        this.name = name;
    }

    /* --- Getters --- */

    /**
     * Returns category's name.
     * @return category's name
     */
    public String getName() {
        return name;
    }
}

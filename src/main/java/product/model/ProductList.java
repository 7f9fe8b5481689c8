package product.model;

import core.model.Line;
import core.model.LinePart;
import core.model.LinePartAlign;
import core.model.exception.TooManyCharInLineException;
import core.model.product.IProduct;
import core.model.product.IProductList;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * ProductList is witch products and their count(how many times product in list),<br>
 * Also price is sum of all products price in list multiplied with their count.<br>
 * ({@code price = price_of_all_Product * int count})<br>
 * <b>Example:</b> In list are 5 pieces of Product with price 4$<br>
 * - product_price: 4$<br>
 * - count: 5<br>
 * - price = 4$ * 5 = 20$<br>
 * Therefore the price for the list will be 20$.
 * @see HashMap<br>
 * @see IProduct<br>
 * @see IProductList<br>
 */
public class ProductList implements IProductList {
    /* --- Fields --- */

    private final HashMap<IProduct, Integer> products = new HashMap<>();
    /**
     * Running total kept in step with the counts by every add and remove; it is not recomputed
     * from the map, so later product price changes are not reflected.
     */
    private float price = 0f;
    /**
     * When false, a count set to zero keeps the product as a key with value 0; only
     * updateProductCount reads this flag.
     */
    private boolean allowRemove = false;

    /* --- Getters --- */

    /**
     * Returns product list price,
     * ({@code price = price_of_all_Product * int count})
     * @return product list price
     */
    public float getPrice() {
        return price;
    }

    /**
     * Returns all products from ProductList with their count.
     * @return products
     */
    @Override
    public HashMap<IProduct, Integer> getProducts() {
        return products;
    }


    /* --- Methods --- */

    /**
     * Clears {@code products} and {@code price}.
     */
    public void clearProductList() {
        products.clear();
        price = 0f;
    }

    /**
     * Instead of remove product's count to 0, remove product from list
     * @param allowRemove
     */
    public void allowRemove(boolean allowRemove){
        this.allowRemove = allowRemove;
    }

    /* --- Add methods --- */

    /**
     * Add one more <b>product</b> to list<br>
     * Product's count is <b>1</b><br><br>
     *
     * Updates list price.<br>
     * List: - product_id_1: 2<br>
     * {@code this.products} - product_id_2: 3<br><br>
     * New product to add: product_id_3<br>
     * {@code this.products} - product_id_3: 1 <br>
     * List price will be increase with value <br>
     * {@code price = product.getPrice() * 1}
     *
     * @param product              is <b>IProduct</b>.
     * @throws IllegalArgumentException
     * @see ProductList#addProductToList(IProduct, int)
     */
    public void addProductToList(@NotNull IProduct product) throws IllegalArgumentException {
        addProductToList(product, 1);
    }


    /**
     * Add <b>product</b> to list with definite <b>count</b><br>
     * Updates list price.<br>
     * List: - product_id_1: 2<br>
     * {@code this.products} - product_id_2: 3<br><br>
     * New product to add: product_id_3<br>
     * {@code this.products} - product_id_3: count <br>
     * List price will be increase with value <br>
     * {@code price = product.getPrice() * count}
     *
     * @param product              is <b>IProduct</b>.
     * @param count                is product's count<br>
     *                                                             {@code (count > 0)}.
     * @throws IllegalArgumentException {@code (count <= 0)}
     * @see ProductList#addProductToList(IProduct)
     */
    public void addProductToList(IProduct product,
                                 int count) throws IllegalArgumentException {
        if (count <= 0){
            throw new IllegalArgumentException("Can't add product. Count mush be greater than 0");
        }
        // Products are keyed by IProduct equality, so for Product the count is merged by
        // productId. Example: existing 2 plus count 3 gives 5.
        products.put(product, products.getOrDefault(product, 0) + count);
        // count * product_price
        price += product.getPrice() * count;
    }

    /**
     * Add products to list from another product list.<br>
     * New Product <b>count</b> is equal to ProductList <b>count</b>.<br>
     * Updates list price.<br>
     * List: - product_id_1: 2<br>
     * {@code this.products} - product_id_2: 3<br><br>
     * New list to add <b>productList</b>:<br>
     * - product_id_3: 5<br>
     * - product_id_4: 5<br><br>
     * {@code this.products} will become: <br>
     * - product_id_1: 2<br>
     * - product_id_2: 3<br>
     * - product_id_3: 5<br>
     * - product_id_4: 5<br>
     *
     * @param productList products to add.<br>
     * @throws IllegalArgumentException
     */
    public void addProductsToList(@NotNull IProductList productList)
            throws IllegalArgumentException {
        // Entries with count 0 are skipped. A negative count in the source list throws from
        // addProductToList after earlier entries have already been added.
        for (IProduct product :
                productList.getProducts().keySet()) {
            if (productList.getProducts().get(product) != 0)
                addProductToList(product,
                        productList.getProducts().get(product));
        } // update this.products
    }

    /**
     * Parses "id:count" pairs, keeping only ids known in this list; the result gets the counts as
     * given, not added to this list. Entries without exactly one ':' are skipped, and a
     * non-numeric count throws NumberFormatException.
     */
    public IProductList reverseString(@NotNull String productList) {
        // ("id:2,id:5") -> ["id:2", "id:5"]
        String[] aux = productList.split(",");
        HashMap<String, IProduct> ids = new HashMap<>();
        for (IProduct product :
                this.products.keySet()) {
            ids.put(product.getProductId(),product);
        } //{id:product}
        IProductList iProductList = new ProductList();
        for (String s :
                aux) {
            // ["id:2"]
            String[] part = s.split(":");
            if (part.length == 2){
                // product_id = "id"
                String productId = part[0];
                // product_count = 2
                int count = Integer.parseInt(part[1]);
                IProduct product = ids.get(productId);
                if (product != null){
                    // A count of 0 goes through updateProductCount and stores 0 rather than
                    // dropping the entry, since the new list has removal disabled.
                    iProductList.updateProductCount(product, count);
                }
            }
        }
        return iProductList;
    }

    /**
     * Produces "id:count" pairs joined by commas, the format reverseString reads, including
     * entries with count 0. Order follows HashMap iteration and is not fixed.
     */
    public String convertToString(){
        StringBuilder aux = new StringBuilder();
        boolean isFirst = true;
        for (IProduct product :
                products.keySet()) {
            if (!isFirst){
                aux.append(",");
            }
            isFirst = false;
            aux.append(product.getProductId()).append(":").append(products.get(product));
        }
        return aux.toString();
    }

    /* --- Remove methods --- */

    /**
     * Remove one <b>product</b> from list<br>
     *
     * If <b>count</b> is greater than current count, throw exception<br>
     * Updates list price.<br>
     * List:<br>
     * - product_id_1: 2<br>
     * - product_id_2: 3<br>
     * - product_id_3: 2<br><br>
     * {@code this.products} - product_id_2: 3<br>
     * Will be removed one product with id: product_id_2<br>
     * {@code this.products} - product_id_2: 2<br>
     * Price will be reduced with value<br>
     * {@code price -= (product.getPrice() * 1)}
     *
     * @param product should exist in list.
     * @throws IllegalArgumentException
     * @see ProductList#removeProductFromList(IProduct, int)
     */
    public void removeProductFromList(@NotNull IProduct product)
            throws IllegalArgumentException {
        removeProductFromList(product, 1);
    }

    /**
     * Remove <b>product</b> with definite <b>count</b> from list.<br>
     * If <b>count</b> is greater than current count, throw exception<br>
     * Updates list price.<br>
     * List:<br>
     * - product_id_1: 2<br>
     * - product_id_2: 3<br>
     * - product_id_3: 5<br><br>
     * {@code this.products} - product_id_2: 3<br>
     * Will be removed: product_id_2 with <b>count</b>: 3<br>
     * {@code this.products} - product_id_2: 0<br>
     * Price will be reduced with value:<br>
     * {@code price -= (product.getPrice() * 3)}
     *
     * @param product              should exist in list.
     * @param count                of removing product
     * @throws IllegalArgumentException
     * @see ProductList#removeProductFromList(IProduct)
     */
    public void removeProductFromList(@NotNull IProduct product,
                                      int count) {
        // A product not in the list counts as 0, so removing any positive count of it throws. A
        // negative count passes the check and raises both count and price.
        int currentCount = products.getOrDefault(product, 0);
        if (count > currentCount){
            throw new IllegalArgumentException("Can't delete product. Count is greater than currentCount.");
        }
        // currentCount - count
        products.put(product, currentCount - count);
        price -= (product.getPrice() * count);

    }

    /**
     * Remove definite <b>products</b> from list.<br>
     * Updates list price.<br>
     * List: - product_id_1: 2<br>
     * {@code this.products} - product_id_2: 3<br>
     * - product_id_3: 5<br><br>
     * Products to remove:<br>
     * - product_id_1: 2<br>
     * - product_id_3: 5<br><br>
     * This operation will calculate price.<br><br>
     * Result: <b>this.products</b>:<br>
     * - product_id_2: 3<br>
     * - product_id_1: 0<br>
     * - product_id_3: 0<br><br>
     * Will throw illegal argument exception <br>
     * if a count to remove is greater than the current count in this list.
     *
     * @param productList will be removed
     * @throws IllegalArgumentException
     */
    public void removeProductsFromList(@NotNull IProductList productList)
            throws IllegalArgumentException {
        for (IProduct productForRemove : productList.getProducts()
                .keySet()) {
            removeProductFromList(productForRemove,
                    productList.getProducts()
                            .get(productForRemove));
        }
    }


    /**
     * Sets the count of <b>product</b> in the list to <b>count</b>.<br><br>
     *
     * If <b>count</b> is greater than the current count, the difference is added.<br>
     * If <b>count</b> is less than the current count, the difference is removed.<br>
     * If <b>count</b> is 0, the product's count is set to 0,
     * or the product is removed from the list when removal is allowed.
     *
     * @param product              will be updated.
     * @param count                new count of the product.
     * @throws IllegalArgumentException
     */
    @Override
    public void updateProductCount(@NotNull IProduct product,
                                   int count) throws IllegalArgumentException{
        int currentCount = products.getOrDefault(product, 0);
        if (count == 0){
            // Subtracts price times the current count before the entry is dropped or zeroed.
            // Example: 3 items at 2.5 lower the total by 7.5.
            this.price -= currentCount * product.getPrice();
            if (allowRemove) {
                this.products.remove(product);
            } else {
                this.products.put(product, 0);
            }
        } else{
            // A negative count gives a negative dif, so removal of more than the current count
            // throws.
            int dif = count - currentCount; // count=4, currentCount=2 => dif=2
            if (dif > 0){
                // add product
                this.addProductToList(product, dif); // add 2 products
            }else if (dif < 0){
                // remove product
                this.removeProductFromList(product, Math.abs(dif));
            }
            // pass if dif == 0
        }
    }


    /* --- Overrides methods --- */

    public IProductList copy() {
        final ProductList aux = new ProductList();
        // Zero counts are copied as zero entries, and allowRemove is not copied and stays false in
        // the copy.
        for (IProduct product: this.products.keySet() ) {
            aux.updateProductCount(product, this.products.get(product));
        }
        return aux;
    }

    @Override
    public String toString() {
        StringBuilder aux = new StringBuilder();
        for (IProduct product :
                this.products.keySet()) {
            // Entries with count 0 are hidden from the printed list.
            if (this.products.getOrDefault(product, 0) == 0){
                continue;
            }
            LinePart productName = new LinePart(product.getName(), 21);
            productName.setAlign(LinePartAlign.LEFT);
            // Example text: "4.0$x5" for price 4.0 and count 5; it must fit in 10 characters or
            // the Line constructor throws.
            LinePart productPriceCount = new LinePart(product.getPrice() + "$x" + this.products.get(product), 10);

            LinePart productId = new LinePart(product.getProductId(), 31);
            productId.setAlign(LinePartAlign.LEFT);
            try {
                Line firstLine = new Line(productName, productPriceCount);
                Line idLine = new Line(productId);
                aux.append(firstLine).append(idLine).append('\n');
            } catch (TooManyCharInLineException e) {
                // An entry too long for its line is left out of the text, and only a stack trace
                // is printed.
                e.printStackTrace();
            }
        }
        return aux.toString();
    }
}

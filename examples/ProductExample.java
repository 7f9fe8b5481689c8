/*
 * Runs the storage and list classes end to end under the folder named by the first argument. It
 * saves two categories and two products, reads every stored product back and puts each into a
 * ProductList twice. It then prints the list, its total and its text form, deletes one product and
 * prints how many remain.
 */
import java.io.File;

import product.model.Category;
import product.model.Product;
import product.model.ProductList;
import product.storage.CategoryStorageHdd;
import product.storage.ProductStorageHdd;

/**
 * The library's short example: saves categories and products under the root folder given as the
 * only argument, reads the products back into a ProductList and prints it.
 */
public class ProductExample {

    public static void main(String[] args) {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is
        // written.
        File root = new File(args[0]);

        CategoryStorageHdd categoryStorage = new CategoryStorageHdd(root.getPath());
        Category dairy = new Category("dairy");
        Category bakery = new Category("bakery");
        categoryStorage.save(dairy);
        categoryStorage.save(bakery);
        System.out.println("Categories: " + categoryStorage.getAllCategory().keySet());

        ProductStorageHdd productStorage = new ProductStorageHdd(root.getPath());
        Product milk = new Product("Milk", "p1", 4f, true, null);
        milk.addCategory(dairy);
        Product bread = new Product("Bread", "p2", 2.5f, false, null);
        bread.addCategory(bakery);
        productStorage.save(milk);
        productStorage.save(bread);

        ProductList list = new ProductList();
        // getAllProducts reads every product under the root, so products left there by earlier
        // runs are listed and counted too.
        for (Product product : productStorage.getAllProducts()) {
            list.addProductToList(product, 2);
        }
        System.out.print(list);
        // With only Milk and Bread stored, the total is 2 × 4 + 2 × 2.5 = 13.
        System.out.println("Total: " + list.getPrice() + "$");
        System.out.println("As text: " + list.convertToString());

        productStorage.delete(bread);
        System.out.println("Products in storage: " + productStorage.getAllProducts().size());
    }
}

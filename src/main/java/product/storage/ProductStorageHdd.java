/*
 * Stores each product as a folder named by its product id under a products folder. The folder
 * holds name.txt, price.txt and an optional categories.txt with one category name per line. save
 * writes these files through WriteFileHelper, getAllProducts reads every entry back through
 * ReadFileHelper into Product objects, and delete removes the files before the folder. Ownership
 * and image path are not stored, so loaded products get ownProduct false and a null image path.
 */
package product.storage;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import product.model.Category;
import product.model.Product;

public class ProductStorageHdd implements ProductStorage {

    /**
     * Static and overwritten by each constructor, so it holds the folder of the last instance
     * created; the methods use this instance's folder.
     */
    public static String PRODUCTS_FOLDER;
    public static final String PRODUCT_NAME_FILE = "name.txt";
    public static final String PRODUCT_PRICE_FILE = "price.txt";
    public static final String PRODUCT_CATEGORIES_FILE = "categories.txt";

    private final File productsFolder;

    public ProductStorageHdd(String rootFolder) {
        // A null or empty root gives the relative path "products" plus a separator, resolved
        // against the working directory.
        PRODUCTS_FOLDER = (rootFolder == null || rootFolder.isEmpty() ? "" : rootFolder + File.separator) + "products" + File.separator;
        productsFolder = new File(PRODUCTS_FOLDER);

        if (!productsFolder.exists()) {
            if (!productsFolder.mkdirs()) {
                System.err.println("Can't make products directory '" + productsFolder.getAbsolutePath() + "'");
            }
        }
    }

    private File getProductNameFile(File productFolder) {
        return new File(productFolder.getPath(), PRODUCT_NAME_FILE);
    }

    private File getProductPriceFile(File productFolder) {
        return new File(productFolder.getPath(), PRODUCT_PRICE_FILE);
    }

    private File getProductCategoriesFile(File productFolder) {
        return new File(productFolder.getPath(), PRODUCT_CATEGORIES_FILE);
    }

    @Override
    public Set<Product> getAllProducts() {
        Set<Product> products = new HashSet<>();
        File[] productsFiles = productsFolder.listFiles();
        if (productsFiles != null) {
            // Each entry is treated as a product folder; a plain file or a folder without name.txt
            // makes getProduct return null and is skipped.
            for (File productFolder : productsFiles) {
                Product productFromFolder = getProduct(productFolder);
                if (productFromFolder != null) {
                    products.add(productFromFolder);
                }
            }
        }
        return products;
    }

    private Product getProduct(File productFolder) {
        // The folder name is the id, matching the directory that save creates from getProductId.
        String id = productFolder.getName();
        String name =
            ReadFileHelper.readFile(getProductNameFile(productFolder), "Error reading product name file.");
        // A missing name or price file means the folder is not loaded as a product; a missing
        // categories file only means no categories.
        if (name == null)
            return null;
        String price =
            ReadFileHelper.readFile(getProductPriceFile(productFolder), "Error reading product price file.");
        if (price == null)
            return null;
        String strCategories =
            ReadFileHelper.readFile(getProductCategoriesFile(productFolder), "Error reading product categories file.");
        String[] categories = strCategories != null ? strCategories.split("\n") : new String[0];
        float fprice = 0f;
        try {
            // Float.parseFloat trims surrounding whitespace, so "12.5\n" reads as 12.5; unparsable
            // text is printed and the product still loads with price 0.
            fprice = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            System.err.println("Can't convert to float '" + price + "'");
        }

        Product product = new Product(name, id, fprice, false, null);
        for (String categoryName : categories) {
            // addCategory ignores duplicate names and stops at five categories, so further lines
            // in categories.txt are dropped on load.
            product.addCategory(categoryName);
        }
        return product;
    }

    @Override
    public boolean save(Product product) {
        // The product id becomes a directory name.
        File productFolder = new File(productsFolder.getPath(), product.getProductId());

        if (!productFolder.exists()) {
            // mkdir creates only this last level, so it depends on the products folder that the
            // constructor made.
            if (!productFolder.mkdir()) {
                System.err.println("Error creating product directory.");
                return false;
            }
        }

        File productNameFile = new File(productFolder.getPath(), PRODUCT_NAME_FILE);
        // The outcome of writeFile is not consulted; save returns false only when the product
        // folder can't be made.
        WriteFileHelper.writeFile(productNameFile, product.getName(), "Error creating product name file.");

        File productPriceFile = new File(productFolder.getPath(), PRODUCT_PRICE_FILE);
        // String.valueOf gives text that Float.parseFloat reads back, e.g. 4.0f is written as
        // "4.0".
        WriteFileHelper.writeFile(productPriceFile, String.valueOf(product.getPrice()), "Error creating product price file.");

        File productCategoriesFile = new File(productFolder.getPath(), PRODUCT_CATEGORIES_FILE);
        StringBuilder aux = new StringBuilder();
        boolean firstCategory = true;
        // Names are joined with newlines and no trailing one, in HashMap order; for categories a
        // and b the file holds "a\nb", which getProduct splits on "\n".
        for (Category productCategory : product.getCategories().values()) {
            aux.append(firstCategory ? "" : "\n").append(productCategory.getName());
            firstCategory = false;
        }
        // the categories file is only written when the product has categories; else an old one
        // is removed
        if (aux.length() > 0) {
            WriteFileHelper.writeFile(productCategoriesFile, aux.toString(), "Error creating categories file.");
        } else {
            productCategoriesFile.delete();
        }

        return true;
    }

    @Override
    public boolean delete(Product product) {
        File productDir = new File(productsFolder.getPath(), product.getProductId());
        if (productDir.exists() && productDir.isDirectory()) {
            // The name and price files must both be deleted, so if either is missing delete
            // returns false and leaves the rest in place; the categories file is optional, as in
            // save.
            if (!getProductNameFile(productDir).delete()) {
                return false;
            }
            if (!getProductPriceFile(productDir).delete()) {
                return false;
            }
            File productCategoriesFile = getProductCategoriesFile(productDir);
            if (productCategoriesFile.exists() && !productCategoriesFile.delete()) {
                return false;
            }
            // A folder that still holds other files can't be removed; this is only printed, and
            // delete still returns true.
            if(!productDir.delete()){
                System.err.println("Can't delete product folder.");
            }
            return true;
        }
        return false;
    }
}

/*
 * Keeps each category as an empty file in a categories folder under the given root, with the file
 * name as the category name. The constructor builds that folder path and creates the folder if
 * missing. Listing turns each file name back into a Category, saving creates the file, and
 * deleting removes it.
 */
package product.storage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import product.model.Category;

public class CategoryStorageHdd implements CategoryStorage {

    /**
     * Static and set by each constructor, so it holds the folder of the last instance created;
     * the methods use this instance's folder.
     */
    public static String CATEGORY_FOLDER;

    private final File categoriesFolder;

    public CategoryStorageHdd(String rootFolder) {
        // A null or empty root gives the relative path "categories" plus a separator, resolved
        // against the working directory.
        CATEGORY_FOLDER = (rootFolder == null || rootFolder.isEmpty() ? "" : rootFolder + File.separator) + "categories" + File.separator;
        categoriesFolder = new File(CATEGORY_FOLDER);

        if (!categoriesFolder.exists()) {
            // mkdirs also creates a missing root folder; a failure is only printed.
            if (!categoriesFolder.mkdirs()) {
                System.err.println("Can't make categories directory '" + categoriesFolder.getAbsolutePath() + "'");
            }
        }
    }

    @Override
    public HashMap<String, Category> getAllCategory() {
        HashMap<String,Category> categories = new HashMap<>();
        // list() returns null when the folder is missing or unreadable, which leaves the map
        // empty; every entry name, including any subfolder, becomes a category.
        String[] categoriesFilesNames = categoriesFolder.list();
        if (categoriesFilesNames != null) {
            for (String categoryName : categoriesFilesNames) {
                categories.put(categoryName, new Category(categoryName));
            }
        }
        return categories;
    }

    @Override
    public boolean save(Category category) {
        try {
            // Opening a FileWriter creates the file or empties an existing one; nothing is
            // written, because the file's presence is the whole record.
            String categoryFileName = new File(categoriesFolder, category.getName()).getPath();
            FileWriter writer = new FileWriter(categoryFileName);
            writer.close();
            return true;
        } catch (
            IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean delete(Category category) {
        return new File(categoriesFolder, category.getName()).delete();
    }
}

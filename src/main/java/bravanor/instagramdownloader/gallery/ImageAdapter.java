/*
 * Adds an item count over the shared list to the selection state it inherits.
 */
package bravanor.instagramdownloader.gallery;

import java.util.ArrayList;

public class ImageAdapter extends SelectedItems {

    public ImageAdapter(ArrayList<ImageItem> items) {
        super(items);
    }

    public int getItemCount() {
        return items.size();
    }
}

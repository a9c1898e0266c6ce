/*
 * Pairs a caller-owned item list with a list of selected positions that toggleSelection keeps free
 * of duplicates.
 */
package bravanor.instagramdownloader.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Items and the positions selected among them, in the order they were selected.
 */
public class SelectedItems {
    public final ArrayList<? extends ImageItem> items;
    private final ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    public SelectedItems(ArrayList<? extends ImageItem> items) {
        this.items = items;
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void toggleSelection(int position) {
        // Integer.valueOf makes remove match by value, not by index. A position that is found is
        // dropped, otherwise it is appended, so toggling 2, 1, 0, 1 leaves [2, 0].
        if (!selectedPositions.remove(Integer.valueOf(position)))
            selectedPositions.add(position);
    }
}

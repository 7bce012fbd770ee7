/*
 * Ordered list of items with stacking. Stackable items merge into an existing matching entry,
 * while the others each get their own slot at the front. Lookups use Item.match, so class and type
 * decide equality. Depleted entries remain until cleanUp removes them.
 */
package de.seltera.minifarm.lite.item;

import com.badlogic.gdx.utils.Array;

import de.seltera.minifarm.lite.utils.Debug;

public class Inventory {

    public Array<Item> items = new Array<>();

    /**
     * When a stackable match exists, the incoming object is not stored; only its count is added,
     * so 3 seeds into a stack of 5 gives 8. New entries are inserted at index 0.
     */
    public void add(Item item) {

        if (item.stackable) {
            // search for match
            Item mItem = get(item);
            if (mItem == null) {
                _add(0, item);
            } else {
                mItem.add(item.getCount());
            }
        } else {
            _add(0, item);
        }
    }

    /**
     * Appends at the end and returns the new index, or -1 for null.
     */
    public int _add(Item item) {
        int ret;
        if (item == null) {
            ret = -1;
        } else {
            items.add(item);
            ret = items.size - 1;
        }
        return ret;
    }

    /**
     * Returns -1 for a null item or a negative index.
     */
    public int _add(int i, Item item) {
        int ret;
        if (item == null || i < 0) {
            ret = -1;
        } else {
            items.insert(i, item);
            ret = items.size - 1;
        }
        return ret;
    }

    /**
     * Out-of-range indexes return null instead of throwing.
     */
    public Item remove(int index) {
        Item ret = null;
        if (index >= 0 && index < items.size) {
            ret = items.removeIndex(index);
        }
        return ret;
    }

    public void cleanUp() {
        for (int i = 0; i < getSize(); i++) {

            if (items.get(i).depleted()) {
                Debug.log(items.get(i), "removed!");
                items.removeIndex(i);
                // the next item moved into this slot
                i--;
            }
        }
    }

    public int getSize() {
        return items.size;
    }

    public Item get(int i) {
        if (i >= items.size) {
            return null;
        }
        return items.get(i);
    }

    /**
     * Returns the first match in list order, or null.
     */
    public Item get(Item item) {
        Item found = null;
        for (int i = 0; i < items.size; i++) {
            if (items.get(i).match(item)) {
                found = items.get(i);
                break;
            }
        }
        return found;
    }

    /**
     * For stackable items this is the count of the first matching stack, or 0. For others it is
     * the number of matching entries, each counting once whatever its own count.
     */
    public int getCount(Item item) {
        int ret;
        if (item.stackable) {
            Item found = get(item);
            ret = found == null ? 0 : found.getCount();
        } else {
            // count all items that match
            ret = 0;
            for (int i = 0; i < items.size; i++) {
                if (items.get(i).match(item)) ret += 1;
            }
        }
        return ret;
    }
}

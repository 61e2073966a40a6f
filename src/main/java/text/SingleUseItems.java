package text;

import java.util.Iterator;

/** Wraps items so that they can be walked through only once. */
public class SingleUseItems<T> implements Items<T> {
    private Items<T> items;

    public SingleUseItems(Items<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        if (items == null) throw new IllegalStateException("These items can be iterated only once.");
        Iterator<T> iterator = items.iterator();
        items = null;
        return iterator;
    }
}

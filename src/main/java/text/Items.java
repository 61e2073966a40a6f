package text;

import java.util.Iterator;

/** A sequence of items that can be walked through. */
public interface Items<T> {
    Iterator<T> iterator();
}

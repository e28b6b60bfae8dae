package listener;

/**
 * Click on a list item. Written in Java so Kotlin implementers may take the item as nullable or
 * non-null.
 */
public interface ItemClickListener<T> {
    void onItemClick(T t);
}

/*
 * Receives an item, either alone or with the int passed as adPos.
 */
package ui;

public interface ItemCallback<T> {
	void onItem(T item);

	void onItemAt(T item, int adPos);
}

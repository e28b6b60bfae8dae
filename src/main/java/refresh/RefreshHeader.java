/*
 * Marks a refresh component as a header; it adds no members.
 */
package refresh;

public interface RefreshHeader extends RefreshComponent {
}

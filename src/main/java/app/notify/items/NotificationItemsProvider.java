/*
 * Contract for supplying the current NotificationItemList of notification items.
 */
package app.notify.items;

public interface NotificationItemsProvider {

    NotificationItemList getItems();
}

/*
 * Listener with two callbacks, one for an ad's close and one for its click.
 */
package unnamed;

public interface AdEventListener {

    void onClose();

    void onAdClick();
}

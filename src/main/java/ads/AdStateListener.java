/*
 * Callback contract with two signals, ensureShown and onStartEvent. Each implementer decides how
 * to respond.
 */
package ads;

public interface AdStateListener {
    void ensureShown();

    void onStartEvent();
}

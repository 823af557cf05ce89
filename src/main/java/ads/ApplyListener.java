/*
 * Extends listeners.ApplyListener in this package and adds no methods.
 */
package ads;

public interface ApplyListener extends listeners.ApplyListener {
}

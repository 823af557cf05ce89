/*
 * Empty class with no fields or methods, so it has no behavior of its own.
 */
package app.ui.handlers;

public final class PullActivityCompanion {
}

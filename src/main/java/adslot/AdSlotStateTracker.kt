/*
 * Alias for app.slotstate.AdSlotStateTracker, so both package names reach the same tracker object.
 */
package adslot

typealias AdSlotStateTracker = app.slotstate.AdSlotStateTracker

/*
 * Another alias for app.slotstate.AdSlotStateTracker, so it shares the same stored counts.
 */
package app.tracking

typealias AdSlotStateTracker = app.slotstate.AdSlotStateTracker

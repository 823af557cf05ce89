// Stand-in for datatransport's uploader.
package upload

import eventstore.EventStore

interface Uploader {
    val eventStore: EventStore
    val healthStore: EventStore
}

// Stand-in for Firebase sessions' session event.
package sessions

interface SessionRecord

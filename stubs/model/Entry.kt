// Stand-in for Firebase Remote Config's entry and group models.
package model

class Entry

class Group(val entries: Set<String>, val members: Lazy<Map<String, Map<String, Any?>>>, val excluded: Lazy<Set<String>>)

/*
 * Wraps a TopicsList so that two holders are equal when they hold the same topics in any order.
 * The hash code comes from a hash set of the topics, so it agrees with equals.
 */
package app.topics

import com.google.android.gms.internal.ads.TopicsList
import java.util.Objects

class TopicsHolder(val topics: TopicsList) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopicsHolder) {
            return false
        }

        val thisTopics = this.topics
        val otherTopics = other.topics

        // Sizes are checked before building sets, so lists of different lengths fail early. Beyond
        // that, duplicates are ignored: [a, a, b] equals [a, b, b].
        if (thisTopics.size != otherTopics.size) {
            return false
        }

        // Order does not matter when comparing topics
        val thisTopicSet: Set<Any?> = HashSet(thisTopics)
        val otherTopicSet: Set<Any?> = HashSet(otherTopics)

        return thisTopicSet == otherTopicSet
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=" + topics
    }
}

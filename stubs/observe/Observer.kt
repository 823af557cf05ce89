// Stand-in for an observer pair that forwards observations.
package observe

interface Observation

interface Observer {
    fun forwardToBoth(observation: Observation)
}

// Stand-in for Facebook SDK's activity-result callback.
package results

interface ResultCallback

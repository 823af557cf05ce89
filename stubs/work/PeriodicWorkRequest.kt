// Stand-in for WorkManager's PeriodicWorkRequest.
package work

typealias PeriodicWorkRequest = androidx.work.PeriodicWorkRequest

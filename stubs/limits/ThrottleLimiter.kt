// Stand-in for Facebook SDK's request throttle.
package limits

class ThrottleLimiter(val limit: Int)

// Stand-in for Lottie's network fetch result.
package lottie.cache

import java.net.HttpURLConnection

class HttpResponse(val connection: HttpURLConnection)

// Stand-in for a library's message-digest holder.
package digest

import java.security.MessageDigest

class DigestWrapper(val digest: MessageDigest)

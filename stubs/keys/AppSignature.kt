// Stand-in for Glide's Key.
package keys

interface AppSignature

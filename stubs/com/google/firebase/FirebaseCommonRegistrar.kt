// Stand-in for Firebase's FirebaseCommonRegistrar.
package com.google.firebase

class FirebaseCommonRegistrar {
    companion object {
        @JvmStatic
        fun NNYYQY(value: String) = value
    }
}

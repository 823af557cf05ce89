// Stand-in for Firebase's library-version extractor.
package extractors

interface VersionExtractor {
    val kind: Int
}

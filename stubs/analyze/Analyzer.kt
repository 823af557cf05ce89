// Stand-in for zxing-lite's Analyzer.
package analyze

interface Analyzer

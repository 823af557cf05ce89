// Stand-in for Firebase's Provider.
package provide

interface ValueProvider

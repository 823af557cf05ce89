// Stand-in for Firebase component types looked up by class.
package content

interface ContentComponent

interface TagProvider

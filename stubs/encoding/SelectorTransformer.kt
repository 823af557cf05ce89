// Stand-in for datatransport's payload transformer.
package encoding

class SelectorTransformer(kind: Int, owner: Any?)

// Stand-in for emoji2's emoji span.
package androidx.emoji2.text

class YYYYSNQ_2

// Stand-in for emoji2's EmojiSpan.
package androidx.emoji2.text

class EmojiSpan

// Stand-in for a consent SDK's consent source.
package consent;

public enum PolicyValue {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char code;

    PolicyValue(char code) {
        this.code = code;
    }
}

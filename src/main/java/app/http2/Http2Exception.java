/*
 * Checked I/O exception type that adds no members to IOException.
 */
package app.http2;

import java.io.IOException;

public final class Http2Exception extends IOException {}

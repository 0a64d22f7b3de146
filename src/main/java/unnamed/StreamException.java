/*
 * Checked IOException subtype that carries only a detail message.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {

    public StreamException(String detailMessage) {
        super(detailMessage);
    }
}

// Stand-in for a consent SDK's network response listener.
package consent;

import java.io.IOException;
import java.util.Map;

public interface ResponseListener {
    void handleResponse(String url, int code, IOException exception, byte[] body, Map headers);
}

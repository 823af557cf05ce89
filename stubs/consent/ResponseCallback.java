// Stand-in for a consent SDK's network response callback.
package consent;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onLoadFailed(String url, int code, IOException exception, byte[] body, Map headers);
}

// Stand-in for AndroidX core's ContentInfoCompat.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ClipData getClipData();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}

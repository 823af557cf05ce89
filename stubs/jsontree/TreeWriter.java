// Stand-in for Gson's JsonTreeWriter: writes to text and hands on to Gson's parser.
package jsontree;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;

public final class TreeWriter extends JsonWriter {
    private final StringWriter out;

    public TreeWriter() {
        this(new StringWriter());
    }

    private TreeWriter(StringWriter out) {
        super(out);
        this.out = out;
    }

    public JsonElement result() {
        return JsonParser.parseString(out.toString());
    }
}

package b.b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Stand-in for the China Telecom account SDK's log reporter (an internal class of that SDK, kept
 * under its name there): it writes the entries to the log and sends nothing.
 */
public class c_2 {

    public static void a(Context context, String feedback) {
        Log.d("CtAuthLog", feedback);
    }

    public static void a(Context context, List<String> entries) {
        for (String entry : entries) {
            Log.d("CtAuthLog", entry);
        }
    }
}

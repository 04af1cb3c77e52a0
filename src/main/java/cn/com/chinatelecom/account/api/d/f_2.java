package cn.com.chinatelecom.account.api.d;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Per-transaction entries live in openEntries while open. c(String) moves an entry into queuedEntries, and the
 * queue is flushed once, 8 s after the first entry arrives. All shared fields are guarded by the
 * f_2 class lock.
 */
public class f_2 {
    private static final String TAG = "f";
    private static Map<String, e_2> openEntries = new HashMap<>();
    private static List<e_2> queuedEntries = new ArrayList<>();
    private static e_2 heldEntry = null;
    private static int flushScheduled = 0;

    /**
     * Returns the entry for the id, creating and registering it on first use. If that throws, a
     * fresh entry is returned but not stored, so callers chaining on the result never get null,
     * though such data is lost.
     */
    public static synchronized e_2 a(String transactionId) {
        e_2 entry = null;
        try {
            if (openEntries.containsKey(transactionId)) {
                entry = openEntries.get(transactionId);
            }
            if(entry == null) {
                entry = new e_2(transactionId);
                openEntries.put(transactionId, entry);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            entry = new e_2(transactionId);
        }
        return entry;
    }

    public static void a(Context context, String feedback){
            b.b.a.a.a.c_2.a(context,feedback);
    }


    /**
     * An open entry only gets extend appended. An entry already queued in queuedEntries gets the response text
     * and extend, and only when response is not null.
     */
    public static synchronized void a(String transactionId, JSONObject response, String extend) {
        try {
            if (openEntries.containsKey(transactionId)) {
                e_2 entry = openEntries.get(transactionId);
                entry.g(extend);
            }else{
                // Entries already queued for sending still receive the response
                if(queuedEntries.size() > 0){
                    for (e_2 entry : queuedEntries) {
                        if(entry.a() != null && entry.a().equals(transactionId)){
                            if(response != null) {
                                // This removes "data" from the caller's JSONObject itself, so the
                                // caller sees it gone after this call.
                                response.remove("data");
                                entry.g(response.toString());
                                entry.g(extend);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void flush(Context context) {
        if (context == null) {
            return;
        }
        try {
            List<String> array = new ArrayList<>();
            // Entries are copied under the lock and handed to c_2.a after it is released, so that
            // call never holds the class lock.
            synchronized (f_2.class) {
                if (heldEntry != null) {
                    array.add(heldEntry.toString());
                    heldEntry = null;
                }
                for (e_2 entryItem : queuedEntries) {
                    array.add(entryItem.toString());
                }
                // Resetting the flag lets the next c(String) call schedule a fresh flush. Entries
                // queued after this point wait for that next flush.
                flushScheduled = 0;
                queuedEntries.clear();
            }
            // With nothing pending, c_2.a is not called at all.
            if (array.isEmpty()) {
                return;
            }
            b.b.a.a.a.c_2.a(context,array);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike c(String), this keeps the finished entry in heldEntry instead of queueing it. A second call
     * before the next flush overwrites an unsent heldEntry.
     */
    public static synchronized  void b(String transactionId) {
        try {
            if (openEntries.containsKey(transactionId)) {
                heldEntry = openEntries.get(transactionId);
                heldEntry.b();
                openEntries.remove(transactionId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void b(String transactionId, JSONObject response, String extend) {
        try {
            int resultCode = response.optInt("result");
            String resultMsg = response.optString("msg");
            // A zero result records only code and message. Any other result also records extend.
            if (resultCode == 0) {
                a(transactionId).a(resultCode).e(resultMsg);
            } else {
                a(transactionId).a(resultCode).e(resultMsg).d(extend);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: three ids closed within 8 s give one timer, and all three entries go out together
     * in one flush.
     */
    public static void c(String transactionId) {
        try {
            synchronized (f_2.class) {
                if (openEntries.containsKey(transactionId)) {
                    e_2 entry = openEntries.get(transactionId);
                    entry.b();
                    queuedEntries.add(entry);
                    openEntries.remove(transactionId);
                }
                // A value of 1 means a flush is already scheduled, so no second timer is started.
                if (flushScheduled == 1) {
                    return;
                }
                if (queuedEntries.isEmpty()) {
                    return;
                }
                flushScheduled = 1;
            }
            // Pending entries are sent together after a short delay
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        f_2.flush(CtAuth.mContext);
                    } finally {
                        timer.cancel();
                    }
                }
            };
            // Each scheduled flush creates its own Timer and thread, which ends once the flush has
            // run. CtAuth.mContext is read when the task runs, not now, and a null context skips
            // the flush.
            timer.schedule(task, 8000L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

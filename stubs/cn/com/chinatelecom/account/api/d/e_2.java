package cn.com.chinatelecom.account.api.d;

import org.json.JSONObject;

/**
 * Stand-in for one China Telecom account SDK log entry, as its log queue f_2 uses it: a
 * transaction id, a result code and message, extra text, and start and end times.
 */
public class e_2 {
    private final String transactionId;
    private final long startTime = System.currentTimeMillis();
    private long endTime;
    private int resultCode;
    private String msg;
    private String extra;
    private final StringBuilder appended = new StringBuilder();

    public e_2(String transactionId) {
        this.transactionId = transactionId;
    }

    public String a() {
        return transactionId;
    }

    public e_2 a(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public e_2 e(String msg) {
        this.msg = msg;
        return this;
    }

    public e_2 d(String extra) {
        this.extra = extra;
        return this;
    }

    public e_2 g(String append) {
        appended.append(append);
        return this;
    }

    public void b() {
        endTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("transactionId", transactionId).put("startTime", startTime).put("endTime", endTime)
                    .put("resultCode", resultCode).put("msg", msg).put("extra", extra).put("append", appended.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}

/*
 * Finds each key followed by "={" with a regex and cuts out the text between consecutive keys. The
 * constructor remembers the previous key and where its value starts. When the next key or the end
 * of the string arrives, valueOf trims the value back to its last closing brace. Keys may come in
 * any order, and a repeated key keeps its last value.
 */
package com.soldelio.homsomLive.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果。Parses the string that PayTask.pay returns, which has the form
 * {@code resultStatus={9000};memo={...};result={...}}. resultStatus "9000" means paid, "8000"
 * means the payment is still being confirmed; any other code is a failure.
 */
public class PayResult {

    /**
     * Start of each field: its key followed by "={". A field's value runs to the "}" that comes
     * just before the next field's ";" (or the last "}" in the string for the final field), so
     * braces and semicolons inside a value are kept.
     */
    private static final Pattern KEY = Pattern.compile("(resultStatus|memo|result)=\\{");

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            // Null input leaves all three fields null.
            return;
        }
        Matcher matcher = KEY.matcher(rawResult);
        String key = null;
        int valueStart = 0;
        while (matcher.find()) {
            if (key != null) {
                setValue(key, valueOf(rawResult, valueStart, matcher.start()));
            }
            key = matcher.group(1);
            valueStart = matcher.end();
        }
        // Flushes the final field, which has no following key to end it.
        if (key != null) {
            setValue(key, valueOf(rawResult, valueStart, rawResult.length()));
        }
    }

    /**
     * The text between valueStart and the last "}" before end.
     */
    private static String valueOf(String raw, int valueStart, int end) {
        // Example: for "resultStatus={9000};memo={}", end is the start of "memo". Searching back
        // from the ';' finds the '}' before it, giving "9000". For memo, the close brace sits at
        // valueStart, so the value is "".
        int close = raw.lastIndexOf('}', end - 1);
        // If no brace follows valueStart, everything up to end is kept as it is.
        return close >= valueStart ? raw.substring(valueStart, close) : raw.substring(valueStart, end);
    }

    private void setValue(String key, String value) {
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("memo".equals(key)) {
            memo = value;
        } else {
            // Any key not matched above can only be result, since the pattern admits no other
            // names.
            result = value;
        }
    }

    /**
     * 结果码，如 "9000"；原始结果为空时为 null。
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

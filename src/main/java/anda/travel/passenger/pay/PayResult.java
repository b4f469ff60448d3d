/*
 * Wraps the map returned by Alipay's payV2 and keeps only its resultStatus entry, which callers
 * compare against the status codes.
 */
package anda.travel.passenger.pay;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its result map.
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    /**
     * 9000: paid; 8000: being confirmed; anything else (or null) failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}

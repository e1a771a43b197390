/*
 * Parses a payment result string of semicolon-separated key={value} items into a status and a
 * result; a null input leaves both null.
 */
package cn.lorvedex.bean.order;

/**
 * 支付宝支付结果
 * 结果字符串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // This test must come first, because "resultStatus" also starts with "result" and
            // would otherwise fall into the result branch.
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = getValue(item, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // Uses the last closing brace, so braces inside the value survive: result={a{b}} yields
        // a{b}.
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

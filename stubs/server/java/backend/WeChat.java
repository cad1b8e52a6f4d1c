package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for WeChat's sign-in service, which is outside: it turns the code that the WeChat app
 * hands back into that user's openId, deterministically ({@link #openIdFor}: one WeChat user, one
 * code), and counts how often each code was exchanged.
 */
public final class WeChat {
    private final Map<String, Integer> uses = new HashMap<>();

    /** The openId that a sign-in code stands for. */
    public static String openIdFor(String code) {
        return "wx" + Backend.md5("wechat/" + code).substring(0, 20);
    }

    /** How many times the backend exchanged this code. */
    public synchronized int timesUsed(String code) {
        return uses.getOrDefault(code, 0);
    }

    /** The openId for a code, or null for an empty one. */
    synchronized String exchange(String code) {
        if (code.isEmpty()) {
            return null;
        }
        uses.merge(code, 1, Integer::sum);
        return openIdFor(code);
    }

    synchronized void clear() {
        uses.clear();
    }
}

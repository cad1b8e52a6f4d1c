package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the SMS gateway, an outside actor: it "sends" a verification code by keeping it
 * here, where tests and the start read it ({@link #lastCode}). A code is good once, for its
 * mobile and type (1 register, 2 log in, 3 reset), for ten minutes, and until a newer one is sent.
 */
public final class Sms {
    private static final long VALID_SECONDS = 600;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> sent = new HashMap<>();
    private final Map<String, String> last = new HashMap<>();

    synchronized void send(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sent.put(mobile + "/" + type, new String[]{code, String.valueOf(Store.now())});
        last.put(mobile, code);
    }

    /** The last code sent to this mobile (any type), or null. */
    public synchronized String lastCode(String mobile) {
        return last.get(mobile);
    }

    /** True, once, for the latest unexpired code of this mobile and type. */
    synchronized boolean use(String mobile, String type, String code) {
        String[] s = sent.get(mobile + "/" + type);
        if (s == null || code.isEmpty() || !s[0].equals(code) || Store.now() - Long.parseLong(s[1]) > VALID_SECONDS) {
            return false;
        }
        sent.remove(mobile + "/" + type);
        return true;
    }

    synchronized void clear() {
        sent.clear();
        last.clear();
    }
}

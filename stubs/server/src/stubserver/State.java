package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's data, in memory: the seed file's content (handlers read and change it in place)
 * plus what requests add. Requests are handled one at a time while holding this object.
 */
public final class State {
    /** The seed file, relative to the working directory unless the system property stubserver.seed names another. */
    public static final String SEED = "stubs/server/seed.json";
    /** How the records' times are written. */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final Map<String, Object> data;
    /** Uploaded objects by key (the path without its leading "/"). */
    public final Map<String, Blob> objects = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Signed-in sessions: token to orgUserId. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public record Blob(String type, byte[] bytes) {}

    /** The time now, as records are stamped with it. */
    public static String now() { return LocalDateTime.now().format(TIME); }

    @SuppressWarnings("unchecked")
    private State(Object seed) { data = (Map<String, Object>) seed; }

    static State load() {
        Path p = Path.of(System.getProperty("stubserver.seed", SEED)).toAbsolutePath();
        try {
            return new State(Json.parse(Files.readString(p, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the seed " + p, e);
        }
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String key) { return (Map<String, Object>) data.get(key); }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) { return (List<Map<String, Object>>) data.get(key); }

    /** The first record of the list whose field equals value, or null. */
    public Map<String, Object> find(String list, String field, Object value) {
        for (Map<String, Object> m : list(list)) if (value != null && value.toString().equals(String.valueOf(m.get(field)))) return m;
        return null;
    }

    /** Opens a session for the staff member and returns its new token. */
    public String signIn(String orgUserId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, orgUserId);
        return token;
    }

    /** The staff member whose session the token opened, or null. */
    public Map<String, Object> staffOfToken(String token) {
        return token == null ? null : find("staff", "orgUserId", sessions.get(token));
    }

    /** Makes a 6-digit SMS code for the phone, keeps it for {@link #checkSms} and logs it (no SMS is sent). */
    public String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub] SMS " + purpose + " to " + phone + ": " + code);
        return code;
    }

    /** True when code is the last one sent to phone; a matched code is used up. */
    public boolean checkSms(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }
}

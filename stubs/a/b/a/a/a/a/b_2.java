// Stand-in for the ad SDK's value-set builder (not served here), and its bridge d for when none is given.
package a.b.a.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** Answers every call with nothing: false where a boolean is asked, null otherwise. */
    public static final Bridge d = new Bridge() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T call(int code, ValueSet params, Class<T> type) {
            return type == Boolean.TYPE || type == Boolean.class ? (T) Boolean.FALSE : null;
        }
    };

    private final Map<Integer, Object> values;

    private b_2(int n) {
        values = new HashMap<>(n);
    }

    public static b_2 a() {
        return new b_2(16);
    }

    public static b_2 b(int n) {
        return new b_2(n);
    }

    public b_2 g(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public b_2 h(int key, String value) {
        return g(key, value);
    }

    public b_2 e(int key, int value) {
        return g(key, value);
    }

    public ValueSet k() {
        final Map<Integer, Object> set = new HashMap<>(values);
        return new ValueSet() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T objectValue(int key, Class<T> type) {
                return (T) set.get(key);
            }

            @Override
            public int size() {
                return set.size();
            }
        };
    }
}

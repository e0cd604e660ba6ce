/*
 * Tests how a_2.a packs a mediation config into a ValueSet and how c.a packs a user segment. A
 * dynamic proxy stands in for the config: it answers each getter from a map and records the
 * getter's name. That lets the tests see which getters are called during packing and which are
 * called only when a packed value is read.
 */
package com.bytedance.sdk.openadsdk.mediation.init.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigPackTest {
    /**
     * Getter names in call order, shared by every proxy this test instance builds; cleared before
     * each per-key check.
     */
    private final List<String> asked = new ArrayList<>();

    /** The config's answers by getter, in the order of their keys 264101 to 264111. */
    private static Map<String, Object> answers(MediationConfigUserInfoForSegment segment) {
        // Insertion order matters: the first test walks this map alongside keys counting up from
        // 264101, so each entry must sit in its key's position.
        Map<String, Object> answers = new LinkedHashMap<>();
        answers.put("getPublisherDid", "did");
        answers.put("isOpenAdnTest", true);
        answers.put("getMediationConfigUserInfoForSegment", segment);
        answers.put("getLocalExtra", Collections.singletonMap("k", "v"));
        answers.put("getHttps", false);
        answers.put("getCustomLocalConfig", new JSONObject());
        answers.put("getOpensdkVer", "6.0");
        answers.put("isWxInstalled", true);
        answers.put("isSupportH265", false);
        answers.put("isSupportSplashZoomout", true);
        answers.put("wxAppId", "wx1");
        return answers;
    }

    private IMediationConfig config(Map<String, Object> answers) {
        return (IMediationConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMediationConfig.class},
                (proxy, method, args) -> {
                    asked.add(method.getName());
                    return answers.get(method.getName());
                });
    }

    private static MediationConfigUserInfoForSegment segment() {
        MediationConfigUserInfoForSegment segment = new MediationConfigUserInfoForSegment();
        segment.setUserId("u1");
        segment.setChannel("ch");
        segment.setSubChannel("sub");
        segment.setAge(20);
        segment.setGender("m");
        segment.setUserValueGroup("vip");
        segment.setCustomInfos(Collections.singletonMap("a", "b"));
        return segment;
    }

    @Test
    public void configIsPackedAndAskedOnlyOnGet() {
        Map<String, Object> answers = answers(segment());
        ValueSet set = a_2.a(config(answers));

        assertEquals(11, set.size());
        // Packing reads only the segment getter, twice; the other ten answers are left for later.
        assertEquals(Arrays.asList("getMediationConfigUserInfoForSegment", "getMediationConfigUserInfoForSegment"), asked);
        // The segment is already stored as a nested ValueSet, so its user id is readable without a
        // getter.
        assertEquals("u1", set.objectValue(264103, ValueSet.class).objectValue(265001, String.class));
        int key = 264101;
        for (Map.Entry<String, Object> answer : answers.entrySet()) {
            // 264103 is skipped because it holds the eagerly packed segment, not a deferred
            // getter.
            if (key != 264103) {
                asked.clear();
                // Reading a key's ValueGetter must call exactly its own getter once; for example,
                // key 264107 calls getOpensdkVer and returns "6.0".
                assertEquals(answer.getValue(), set.objectValue(key, ValueSet.ValueGetter.class).get());
                assertEquals(Collections.singletonList(answer.getKey()), asked);
            }
            key++;
        }
    }

    @Test
    public void missingSegmentOrConfigPacksNull() {
        ValueSet set = a_2.a(config(answers(null)));
        // A null segment still leaves all 11 keys, with null at the segment's key.
        assertEquals(11, set.size());
        assertNull(set.objectValue(264103, ValueSet.class));
        assertNull(a_2.a(null));
    }

    @Test
    public void segmentIsFlattened() {
        MediationConfigUserInfoForSegment segment = segment();
        ValueSet set = c.a(segment);

        // Seven keys, 265001 to 265007, follow the order in which the segment's fields were set,
        // with age boxed as Integer 20.
        assertEquals(7, set.size());
        assertEquals(Arrays.asList("u1", "ch", "sub", 20, "m", "vip", segment.getCustomInfos()), Arrays.asList(
                set.objectValue(265001, String.class), set.objectValue(265002, String.class), set.objectValue(265003, String.class),
                set.objectValue(265004, Integer.class), set.objectValue(265005, String.class), set.objectValue(265006, String.class),
                set.objectValue(265007, Map.class)));
        assertNull(c.a(null));
    }
}

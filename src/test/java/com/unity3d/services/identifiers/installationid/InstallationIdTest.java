/*
 * Checks that an id written through a_2 reads back only from a store built with the same two
 * strings. A store with either string changed reads as empty, as does one never written.
 */
package com.unity3d.services.identifiers.installationid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdTest {
    @Test
    public void storedIdIsReadBackFromTheSameFileAndKeyOnly() {
        Context context = RuntimeEnvironment.getApplication();
        a_2 store = new c_2(context, "installation", "id");
        assertEquals("", store.a());
        store.a("2f1c-77");
        // A new instance sees the value, so the value is stored and not held in the first object.
        assertEquals("2f1c-77", new c_2(context, "installation", "id").a());
        assertEquals("", new c_2(context, "installation", "other").a());
        assertEquals("", new c_2(context, "other", "id").a());
    }
}

/*
 * Reflects over every public field of each nested class of R, requiring that each id is distinct,
 * has top byte 0x7f, and shares one type byte per nested class that no other nested class uses.
 */
package com.sellerex.books24407;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndEachKindHasItsOwnTypeByte() throws Exception {
        Map<Integer, String> ids = new HashMap<>();
        Map<Integer, Class<?>> kinds = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertNull(name + " repeats an id", ids.put(id, name));
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the kind's type byte, bits 16 to 23; for example,
                    // 0x7f030001 gives 0x03.
                    type = (id >> 16) & 0xff;
                    assertNull(name + " shares its type byte", kinds.put(type, kind));
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
            }
        }
        // Only kinds with at least one field add an entry, so this counts non-empty kinds.
        assertEquals(8, kinds.size());
    }
}

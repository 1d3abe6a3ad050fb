/*
 * Checks two classes of integer ids. Two switch tests prove that chosen ids compile as case labels
 * and hold the expected values. A reflection sweep checks that every declared field carries the
 * expected upper 16 bits and that no two values repeat. One test pins a single id and its order
 * between two neighbours.
 */
package n.b.b.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Reads the ids the way the app does, by name, and checks the numbering rules that reading by
 * name depends on.
 */
public class ResourceIdsTest {

    /** Animator ids are constants: the case label only compiles if the compiler can inline it. */
    @Test
    public void animatorIdsAreConstantsReadByName() {
        assertEquals(0x7f020000, a.design_appbar_state_list_animator);
        switch (0x7f02001d) {
            case a.mtrl_fab_show_motion_spec:
                break;
            default:
                fail("a.mtrl_fab_show_motion_spec is not 0x7f02001d");
        }
    }

    @Test
    public void drawableIdsAreConstantsReadByName() {
        // A wrong value falls through to default and fails; a non-constant field stops the file
        // from compiling.
        switch (0x7f080013) {
            case e.abc_ab_share_pack_mtrl_alpha:
                break;
            default:
                fail("e.abc_ab_share_pack_mtrl_alpha is not 0x7f080013");
        }
    }

    @Test
    public void everyIdHasItsClassTypeAndNoTwoAreEqual() throws IllegalAccessException {
        // The second argument is the expected upper half; for example, 0x7f02001d >>> 16 gives
        // 0x7f02.
        assertIdsOfType(a.class, 0x7f02);
        assertIdsOfType(e.class, 0x7f08);
    }

    /** The one blank final: its value comes from the static initializer, not from the caller. */
    @Test
    public void designPasswordEyeIsSetBetweenItsNeighbours() {
        assertEquals(0x7f0800bf, e.design_password_eye);
        assertTrue(e.design_ic_visibility_off < e.design_password_eye);
        assertTrue(e.design_password_eye < e.design_snackbar_background);
    }

    private static void assertIdsOfType(Class<?> ids, int type) throws IllegalAccessException {
        Map<Integer, String> seen = new HashMap<>();
        for (Field field : ids.getDeclaredFields()) {
            // Passing null reads the field statically, so an instance field would throw here.
            int id = field.getInt(null);
            assertEquals(field.getName(), type, id >>> 16);
            // put returns the name already stored under this id, so a non-null result means a
            // duplicate value.
            String other = seen.put(id, field.getName());
            if (other != null) {
                fail(field.getName() + " and " + other + " share " + Integer.toHexString(id));
            }
        }
        // Fails if the class declares one field or none.
        assertTrue(seen.size() > 1);
    }
}

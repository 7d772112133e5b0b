/*
 * Checks the four drawable ID tables through reflection and constant switch labels. It checks that
 * frame runs sit at fixed offsets from their first frame, and that fields assigned in a static
 * block read the expected values at run time. It also checks that each table's values rise in name
 * order, and that a name in several tables has one value. The tests share only TABLES and need no
 * call order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.e.a.d.DrawableIds;
import f.f.a.DrawableIdsB;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class DrawableTablesTest {
    /**
     * Order matters for sharedNamesHaveOneValue: the first table holding a name supplies the value
     * that later tables are compared with.
     */
    private static final Class<?>[] TABLES = {
        d.r.Drawable.class, DrawableIds.class, DrawableIdsB.class, k.a.a.Drawable.class
    };

    /**
     * Looks the name up in d.r.Drawable only; a missing name throws NoSuchFieldException and fails
     * the test, and getInt(null) reads the static field.
     */
    private static int id(String name) throws ReflectiveOperationException {
        return d.r.Drawable.class.getField(name).getInt(null);
    }

    /** Frames are picked by offset from the first frame of a run; the IDs are switch labels. */
    @Test
    public void drFramesFollowTheirFirstFrame() throws ReflectiveOperationException {
        // Case labels must be compile-time constants, so this compiles only while
        // ic_group_collapse_09 is one; at run time the default branch fails if it is not frame 00
        // plus 9.
        switch (d.r.Drawable.ic_group_collapse_00 + 9) {
            case d.r.Drawable.ic_group_collapse_09:
                break;
            default:
                throw new AssertionError("collapse frame 9 is not ic_group_collapse_09");
        }
        for (int n = 0; n < 16; n++) {
            assertEquals(id(String.format("ic_group_collapse_%02d", n)), d.r.Drawable.ic_group_collapse_00 + n);
            // Expand frames follow the 16 collapse frames, so expand_03 is collapse_00 + 16 + 3 =
            // +19.
            assertEquals(id(String.format("ic_group_expand_%02d", n)), d.r.Drawable.ic_group_collapse_00 + 16 + n);
        }
        int connected = d.r.Drawable.ic_mr_button_connected_00_dark;
        // Dark and light alternate, so connected_05_light is connected + 11; the connecting pairs
        // start 62 later, past the 31 connected pairs.
        for (int n = 0; n <= 30; n++) {
            assertEquals(id(String.format("ic_mr_button_connected_%02d_dark", n)), connected + 2 * n);
            assertEquals(id(String.format("ic_mr_button_connected_%02d_light", n)), connected + 2 * n + 1);
            assertEquals(id(String.format("ic_mr_button_connecting_%02d_dark", n)), connected + 62 + 2 * n);
            assertEquals(id(String.format("ic_mr_button_connecting_%02d_light", n)), connected + 62 + 2 * n + 1);
        }
    }

    @Test
    public void drawableIdsStaticBlockFieldIsReadAtRunTime() {
        // Reading the field loads the class and runs its static block first.
        assertEquals(2131231574, DrawableIds.navigation_empty_icon);
    }

    @Test
    public void drawableIdsBStaticBlockFieldsAreReadAtRunTime() {
        assertEquals(2131231161, DrawableIdsB.ic_fullscreen_24dp);
        assertEquals(2131231163, DrawableIdsB.ic_fullscreen_exit_24dp);
        assertEquals(2131231357, DrawableIdsB.ic_pause_36dp);
        assertEquals(2131231359, DrawableIdsB.ic_play_36dp);
    }

    @Test
    public void kaaStaticBlockFieldIsReadAtRunTime() {
        assertEquals(2131231156, k.a.a.Drawable.ic_fab_complete);
    }

    /** Sorted by name, every table's values strictly rise: distinct, and in name order. */
    @Test
    public void valuesRiseInNameOrder() throws IllegalAccessException {
        for (Class<?> table : TABLES) {
            Field[] fields = table.getFields();
            // getFields promises no order, so fields are sorted by name before neighbours are
            // compared; the strict less-than also fails on duplicate values.
            Arrays.sort(fields, Comparator.comparing(Field::getName));
            for (int i = 1; i < fields.length; i++) {
                assertTrue(table.getName() + ": " + fields[i - 1].getName() + " >= " + fields[i].getName(),
                        fields[i - 1].getInt(null) < fields[i].getInt(null));
            }
        }
    }

    @Test
    public void sharedNamesHaveOneValue() throws IllegalAccessException {
        Map<String, Integer> seen = new HashMap<>();
        for (Class<?> table : TABLES) {
            for (Field field : table.getFields()) {
                // putIfAbsent returns null the first time a name is seen, else the value already
                // stored.
                Integer earlier = seen.putIfAbsent(field.getName(), field.getInt(null));
                if (earlier != null) {
                    assertEquals(table.getName() + "." + field.getName(), earlier.intValue(), field.getInt(null));
                }
            }
        }
    }
}

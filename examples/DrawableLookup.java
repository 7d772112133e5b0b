/**
 * Prints, for each name given, the ID that each of the four drawable tables gives that name, read
 * through the table's public field. Reading the field initializes the class, so the fields that a
 * static block assigns show their values too. Run it against the built classes:
 * java -cp target/classes examples/DrawableLookup.java NAME...
 */
public class DrawableLookup {
    private static final Class<?>[] TABLES = {
        d.r.Drawable.class, f.e.a.d.DrawableIds.class, f.f.a.DrawableIdsB.class, k.a.a.Drawable.class
    };

    public static void main(String[] args) throws IllegalAccessException {
        if (args.length == 0) {
            System.err.println("usage: java -cp target/classes examples/DrawableLookup.java NAME...");
            System.exit(2);
        }
        for (String name : args) {
            for (Class<?> table : TABLES) {
                try {
                    System.out.println(table.getName() + "." + name + " = " + table.getField(name).getInt(null));
                } catch (NoSuchFieldException e) {
                    System.out.println(table.getName() + " has no " + name);
                }
            }
        }
    }
}
